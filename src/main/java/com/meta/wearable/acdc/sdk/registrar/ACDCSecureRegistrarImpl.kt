/*
 * Implements ACDCSecureRegistrar by handing every call to an ACDCSecureRegistrarDelegate built at
 * construction. The delegate gets the store from ACDCStore.getInstance, a new coroutine scope on
 * the Default dispatcher, and the enableBindImportant flag, which defaults to true.
 */
package com.meta.wearable.acdc.sdk.registrar

import android.content.Context
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.store.ACDCStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal open class ACDCSecureRegistrarImpl(
    private val context: Context,
    private val enableBindImportant: Boolean = true,
) :
    ACDCSecureRegistrar by
        ACDCSecureRegistrarDelegate(
            context = context,
            store = ACDCStore.getInstance(context),
            coroutineScope = CoroutineScope(Dispatchers.Default),
            enableBindImportant = enableBindImportant,
        )

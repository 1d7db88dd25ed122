package com.meta.wearable.acdc.sdk.store

import android.content.Context
import android.content.SharedPreferences

/**
 * Storage in the device-protected area, which is readable before the user first unlocks the
 * phone. The legacy record stores live here.
 */
internal fun Context.getWearStorage(): SharedPreferences =
    createDeviceProtectedStorageContext().getSharedPreferences(WEAR_STORAGE, Context.MODE_PRIVATE)

/**
 * Storage in the credential-encrypted area, which the system encrypts with the user's
 * credentials and opens only after unlock. The secured record stores live here.
 */
internal fun Context.getWearEncryptedStorage(): SharedPreferences =
    getSharedPreferences(WEAR_ENCRYPTED_STORAGE, Context.MODE_PRIVATE)

private const val WEAR_STORAGE = "acdc_wear_storage"
private const val WEAR_ENCRYPTED_STORAGE = "acdc_wear_encrypted_storage"

/*
 * A callback that sets the shared BooleanRef to true, so every holder of that Ref sees it.
 */
package com.meta.wearable.acdc.sdk.device

import kotlin.jvm.internal.Ref

internal class MarkLeasesDisposed(private val leasesDisposed: Ref.BooleanRef) :
    (Unit) -> Unit {

    override fun invoke(unused: Unit) {
        leasesDisposed.element = true
    }
}

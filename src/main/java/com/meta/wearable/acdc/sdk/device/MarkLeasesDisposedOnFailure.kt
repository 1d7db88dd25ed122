/*
 * A callback that sets the shared BooleanRef to true, exactly as MarkLeasesDisposed does.
 */
package com.meta.wearable.acdc.sdk.device

import kotlin.jvm.internal.Ref

internal class MarkLeasesDisposedOnFailure(private val leasesDisposed: Ref.BooleanRef) :
    (Unit) -> Unit {

    override fun invoke(unused: Unit) {
        leasesDisposed.element = true
    }
}

/*
 * Holds one nullable, mutable private key field, so a holder can replace the key or set it to null
 * in place; the annotation keeps the generated equals and hashCode.
 */
package com.meta.wearable.acdc.sdk.store

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper
import com.facebook.wearable.airshield.security.PrivateKey

@DataClassGenerate(equalsHashCode = Mode.KEEP, toString_uniqueJvmName = Mode.OMIT)
data class AppRecord(var appPrivateKey: PrivateKey?) : DataClassSuper()

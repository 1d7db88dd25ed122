package com.meta.wearable.acdc.sdk.auth

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.wearable.airshield.security.Hash

/**
 * A data class for the challenges.
 */
@DataClassGenerate(equalsHashCode = Mode.KEEP, toString_uniqueJvmName = Mode.KEEP)
internal data class Challenges(val tx: Hash, val rx: Hash)

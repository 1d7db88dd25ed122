/*
 * Holds on-device language lists split into installed, supported and pending, as reported by a
 * support check.
 */
package com.meta.wearable.dat.mockdevice.internal.speech

internal data class RecognitionSupportSnapshot(
    val installedLanguages: List<String>,
    val supportedLanguages: List<String>,
    val pendingLanguages: List<String>,
)

/*
 * Holds one shared flow, starting at null, that MockSpeechKit's default liveSourceDiagnostic
 * getter returns.
 */
@file:JvmName("MockSpeechKitKt")

package com.meta.wearable.dat.mockdevice.api.speech

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal val EMPTY_LIVE_SOURCE_DIAGNOSTIC: StateFlow<String?> = MutableStateFlow<String?>(null)

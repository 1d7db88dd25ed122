/*
 * Forwards platform speech-recognition callbacks to an AsrCallback, restarting recognition after
 * each result or recoverable error for as long as isListening reports true, so one listening
 * session spans several recognizer runs.
 */
package com.meta.wearable.dat.mockdevice.internal.speech

import android.os.Bundle
import android.speech.RecognitionListener

/**
 * Adapts Android [RecognitionListener] callbacks to an [AsrCallback], re-arming the recognizer
 * while listening is still active.
 */
internal class SpeechRecognitionListenerAdapter(
    private val callback: AsrCallback,
    private val isListening: () -> Boolean,
    private val rearm: () -> Unit,
) : RecognitionListener {
    override fun onReadyForSpeech(params: Bundle?) {
        callback.onListeningStarted()
    }

    override fun onBeginningOfSpeech() {}

    override fun onRmsChanged(rmsdB: Float) {}

    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onEndOfSpeech() {}

    override fun onError(error: Int) {
        // Errors that arrive after listening has stopped are dropped, so a stop neither surfaces
        // as a failure nor triggers a restart.
        if (!isListening()) return
        if (error.isRecoverableRecognitionError()) {
            rearm()
        } else {
            callback.onError(
                AsrError.PlatformError(error, "SpeechRecognizer error $error")
            )
        }
    }

    override fun onPartialResults(partialResults: Bundle?) {
        partialResults.firstRecognitionResult()?.let(callback::onPartialTranscription)
    }

    override fun onResults(results: Bundle?) {
        results.firstRecognitionResult()?.let { text ->
            callback.onFinalTranscription(text, results.firstRecognitionConfidence())
        }
        // Runs after any final text has been delivered; onCompleted is reported only once
        // listening has ended, and otherwise a new recognition run starts.
        if (isListening()) rearm() else callback.onCompleted()
    }

    override fun onEvent(eventType: Int, params: Bundle?) {}
}

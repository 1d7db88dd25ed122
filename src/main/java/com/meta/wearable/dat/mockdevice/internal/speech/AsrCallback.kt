package com.meta.wearable.dat.mockdevice.internal.speech

/** Callbacks fired by an [AsrEngine] during a recognition session. */
internal interface AsrCallback {
  /** Microphone is open and the recognizer is listening. */
  fun onListeningStarted()

  /** Partial (interim) transcription while the user is still speaking. */
  fun onPartialTranscription(text: String)

  /** Final transcription for this recognition segment. */
  fun onFinalTranscription(text: String, confidence: Float)

  /** Recognition session completed naturally (no more speech detected). */
  fun onCompleted()

  /** A recognition error occurred. */
  fun onError(error: AsrError)

  /** Speech model download/update progress. */
  fun onModelDownloadProgress(completedPercent: Int)
}

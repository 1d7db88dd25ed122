package com.meta.wearable.dat.mockdevice.api.speech

/**
 * Where [MockSpeechKit] sources its speech from. Selected via [MockSpeechKit.setTranscriptionSource].
 */
enum class MockSpeechSource {
  /** Simulates text supplied by a test via [MockSpeechKit.simulateTranscription]. */
  INJECTED,

  /** Drives the transcription from live, on-device speech recognition. */
  LIVE_DEVICE_ASR,
}

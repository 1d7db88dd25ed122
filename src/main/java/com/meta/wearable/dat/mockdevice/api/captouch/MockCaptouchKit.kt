package com.meta.wearable.dat.mockdevice.api.captouch

/** Mock kit for simulating the glasses' captouch (temple touch) gestures. */
interface MockCaptouchKit {
  /** Simulates a single tap on the captouch area. */
  fun tap()

  /** Simulates a tap-and-hold on the captouch area. */
  fun tapAndHold()
}

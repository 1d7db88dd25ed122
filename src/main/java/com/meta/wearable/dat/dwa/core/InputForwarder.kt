/*
 * Forwards motion, key and back events, and each method returns a Boolean result.
 */
package com.meta.wearable.dat.dwa.core

import android.view.KeyEvent
import android.view.MotionEvent

interface InputForwarder {
  fun forwardMotionEvent(event: MotionEvent): Boolean

  fun forwardKeyEvent(event: KeyEvent): Boolean

  fun forwardBackEvent(): Boolean
}

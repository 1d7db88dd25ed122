/*
 * Lists the three states a mock session can report: stopped, running or paused.
 */
package com.meta.wearable.dat.mockdevice.internal.session

internal enum class SessionState {
  STOPPED,
  RUNNING,
  PAUSED,
}

package com.meta.wearable.dat.core.session

/**
 * Lifecycle states of a device session.
 */
public enum class DeviceSessionState {
  IDLE,
  STARTING,
  STARTED,
  PAUSED,
  STOPPING,
  STOPPED,
}

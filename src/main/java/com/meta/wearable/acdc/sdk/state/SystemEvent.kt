package com.meta.wearable.acdc.sdk.state

/**
 * System state events for Bluetooth/Wi-Fi on system and the devices
 * - Global system boolean flag (e.g., "Bluetooth system services are enabled")
 */
internal enum class SystemEvent {
  // System state unknown (initial state)
  UNKNOWN,
  // System enabled
  ENABLED,
  // System disabled
  DISABLED,
}

package com.meta.wearable.remotepermissions

/**
 * Type of a message on the remote permissions and peer build info channels; [value] is the type
 * that travels in the typed buffer.
 */
enum class MessageType(val value: Int) {
  GET_INFO(1),
  GET_PERMISSIONS(2),
  DEVICE_INFO(3),
  PERMISSIONS_LIST(4)
}

package com.lorletix.atc.linkmanager

/**
 * Type of a message on the link control stream; [value] is the type that travels in the typed
 * buffer (see com.meta.atc.linkcodec.LinkMessageCodec).
 */
enum class MessageType(val value: Int) {
  SWITCH_LINK(1),
  END_WIFI_SESSION(2),
  SWITCH_TRANSPORT_LINK(3)
}

/*
 * States of one auxiliary link, each carrying the text that dumps print.
 */
package com.meta.wearable.acdc.sdk.log.linkstate

enum class AuxiliaryLinkState(val value: String) {
  DISCONNECTED("DISCONNECTED"),
  CONNECTING("CONNECTING"),
  READY("READY"),
  MAIN("MAIN")
}

/*
 * QoS priority levels with their byte wire values; the companion maps an Int back by comparing it
 * with each rawValue.
 */
package com.facebook.wearable.datax

enum class QosPriority(val rawValue: Byte) {
  UNSPECIFIED(0),
  IDLE(10),
  NORMAL(20),
  INTERACTION(30),
  CRITICAL(40),
  INFRASTRUCTURE(50),
  ;

  companion object {
    /**
     * For example, 30 gives INTERACTION, while 25 gives null here and makes fromWireValue throw.
     */
    fun fromWireValueOrNull(value: Int): QosPriority? =
        values().find { it.rawValue.toInt() == value }

    fun fromWireValue(value: Int): QosPriority =
        fromWireValueOrNull(value)
            ?: throw IllegalArgumentException("Invalid QoS priority wire value: $value")
  }
}

/*
 * Holds one ACDCDumper; each register call replaces the previous one.
 */
package com.meta.wearable.acdc.sdk.provider

object ACDCDumperRegistry {
  @Volatile
  var dumper: ACDCDumper? = null
    private set

  fun register(dumper: ACDCDumper) {
    this.dumper = dumper
  }
}

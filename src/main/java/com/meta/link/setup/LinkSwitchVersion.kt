package com.meta.link.setup

/** Enum representing the versions of the link switcher system. */
public enum class LinkSwitchVersion {
  /**
   * Declaration order fixes ordinal and compareTo, so V2 sorts before V3.
   */
  V2,
  V3,
}

package com.meta.wearable.dat.core.types

/**
 * Represents whether the glasses are worn (donned) or not (doffed).
 * 
 * - [DONNED]: Glasses are worn on the head
 * - [DOFFED]: Glasses are not worn
 */
enum class DonState {
  /**
   * UNKNOWN is Device's default, so neither worn nor unworn is assumed.
   */
  UNKNOWN,
  DOFFED,
  DONNED,
}

package com.meta.wearable.dat.core.types

/**
 * Hinge state.
 * 
 * - [OPEN]: Hinge is open.
 * - [CLOSED]: Hinge is closed.
 */
enum class HingeState {
  /**
   * UNKNOWN is Device's default, so neither open nor closed is assumed.
   */
  UNKNOWN,
  CLOSED,
  OPEN,
}

package com.meta.wearable.dat.core.types

/**
 * Enumeration of possible thermal levels.
 *
 * ## Levels
 * - [NONE]: Thermal levels are within acceptable operating parameters
 * - [LIGHT]: Device is operating slightly warmer than optimal
 * - [MODERATE]: Device temperature is elevated and may impact performance
 * - [SEVERE]: Device has significant overheating and requires attention
 * - [CRITICAL]: Device is approaching thermal limits; session shutdown will be initiated
 *               to protect hardware from permanent damage
 * - [EMERGENCY]: Device has hit thermal limits; session has been shut down
 *                but can be restarted after a cooldown period
 *
 */
enum class ThermalLevel {
  /**
   * UNKNOWN, the Device default, is declared first, so ordinal or compareTo checks rank it below
   * NONE and every real level.
   */
  UNKNOWN,
  NONE,
  LIGHT,
  MODERATE,
  SEVERE,
  CRITICAL,
  EMERGENCY,
  SHUTDOWN
}

package com.meta.wearable.dat.core.types

/**
 * States representing the WearablesInterface registration lifecycle.
 *
 * ## States
 *
 * - [REGISTERED]: Registration is active
 * - [REGISTERING]: Actively attempting registration with Meta AI app
 * - [UNREGISTERING]: Revoke request has been sent; waiting for Meta AI app to confirm
 * - [UNAVAILABLE]: Meta AI app not installed or not available on device
 *
 */
enum class RegistrationState {
  /**
   * Meta AI app is not installed or not available.
   */
  UNAVAILABLE,
  /**
   * Meta AI app is available but this app is not registered.
   */
  AVAILABLE,
  /**
   * Revoke request sent; waiting for Meta AI app callback.
   */
  UNREGISTERING,
  /**
   * Registration is active.
   */
  REGISTERED,
  /**
   * Actively attempting registration with Meta AI app.
   */
  REGISTERING,
}

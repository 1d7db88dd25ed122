package com.meta.wearable.dat.core.registration

import com.meta.wearable.dat.core.R
import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatErrorImpl

/** Represents all possible errors that can occur during a registration request. */
public enum class RegistrationRequestError(private val resourceId: Int) :
    DatError by DatErrorImpl(resourceId = resourceId) {

  /** Indicates that the registration request has invalid parameters. */
  INVALID_REQUEST(R.string.dat_error_registration_request_invalid),

  /** Indicates that the registration has already been handled. */
  ALREADY_HANDLED(R.string.dat_error_registration_request_already_handled),

  /** Indicates that the configuration is invalid. */
  CONFIGURATION_INVALID(R.string.dat_error_registration_configuration_invalid),

  /** Indicates that the registration failed. */
  REGISTRATION_FAILED(R.string.dat_error_registration_failed_to_register),

  /** Indicates that the registration cancellation failed. */
  CANCELLATION_FAILED(R.string.dat_error_registration_request_cancellation_failed)
}

package com.meta.wearable.dat.mockdevice.api

import android.content.Context
import com.meta.wearable.dat.core.types.DatError

/** Errors that can occur when using the [MockDeviceKitInterface]. */
sealed interface MockDeviceKitError : DatError {
  /** MockDeviceKit is not enabled. Call enable() before use. */
  data object NotEnabled : MockDeviceKitError {
    override val description: String =
        "MockDeviceKit must be enabled before use. Call enable() first."

    /**
     * The context is ignored and the fixed English text is returned, so the localized and plain
     * descriptions always match.
     */
    override fun getLocalizedDescription(context: Context): String = description
  }

  /** The mock test server could not be started. */
  data object TestServerUnavailable : MockDeviceKitError {
    override val description: String = "The MockDeviceKit test server could not be started."

    /**
     * Like NotEnabled, this does no string resource lookup.
     */
    override fun getLocalizedDescription(context: Context): String = description
  }
}

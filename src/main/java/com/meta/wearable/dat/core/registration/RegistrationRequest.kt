package com.meta.wearable.dat.core.registration

import android.app.Activity

import com.meta.wearable.dat.core.types.DatResult

import java.util.concurrent.atomic.AtomicBoolean

/** A pending registration request. Use this object to continue or cancel the registration. */
public class RegistrationRequest
internal constructor(
    public val flowId: String,
    public val protocolVersion: Int,
    private val continueAction: (Activity) -> DatResult<Unit, RegistrationRequestError>,
    private val cancelAction: () -> DatResult<Unit, RegistrationRequestError>,
) {
  private val handled = AtomicBoolean(false)

  private fun handle(
      action: () -> DatResult<Unit, RegistrationRequestError>
  ): DatResult<Unit, RegistrationRequestError> {
    // compareAndSet lets only the first continue or cancel call run, even across threads. The flag
    // is set before the action runs, so a failing action still makes later calls return
    // ALREADY_HANDLED.
    return if (!handled.compareAndSet(false, true)) {
      DatResult.failure(RegistrationRequestError.ALREADY_HANDLED)
    } else {
      action()
    }
  }

  /** Cancels the current registration process if still pending. */
  public fun cancelRegistration(): DatResult<Unit, RegistrationRequestError> = handle {
    cancelAction()
  }

  /**
   * Continues a registration flow in progress with the supplied [activity] used to present UI.
   */
  public fun continueRegistration(activity: Activity): DatResult<Unit, RegistrationRequestError> =
      handle {
        continueAction(activity)
      }
}

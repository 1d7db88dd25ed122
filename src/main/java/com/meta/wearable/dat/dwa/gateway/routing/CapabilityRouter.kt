package com.meta.wearable.dat.dwa.gateway.routing

import android.util.Log
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityLifecycleObserver
import com.meta.wearable.dat.dwa.core.PermissionBridgeClient
import com.meta.wearable.dat.dwa.core.PermissionCheckOutcome
import com.meta.wearable.dat.dwa.protos.AddCapabilityResponse
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.CapabilityDeniedReason
import com.meta.wearable.dat.dwa.protos.CapabilityInfo
import com.meta.wearable.dat.dwa.protos.CapabilityQueryResponse
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.RemoveCapabilityResponse
import com.meta.wearable.dat.dwa.protos.ResponseStatus

/**
 * Routes DWA requests to the appropriate capability handlers.
 *
 * This class handles:
 * - Protocol version validation
 * - Capability activation/deactivation
 * - Request routing to registered handlers
 * - Error response generation
 *
 * The router is thread-safe and can be called from any thread.
 */
class CapabilityRouter internal constructor(
    private val handlers: Map<Capability, CapabilityHandler>,
    private val permissionBridgeClient: PermissionBridgeClient? = null,
    private val gatekeeper: CapabilityGatekeeper? = null,
    private val healthPolicyProvider: HealthPolicyProvider? = null,
) {
  /**
   * Guards activeCapabilities and the health and session flags.
   */
  private val lock = Any()
  /**
   * A capability enters this set only after activate() returns and leaves it only after
   * deactivate() returns.
   */
  private val activeCapabilities = mutableSetOf<Capability>()
  private var connectedAppPackage: String? = null
  private var lifecycleObserver: CapabilityLifecycleObserver? = null

  /**
   * Whether the device health is currently critical. When true, all capability activations are
   * rejected. Set by [onHealthCritical] and cleared by [onHealthRecovered].
   */
  private var isHealthCritical: Boolean = false

  /**
   * Whether the session is currently paused. When true, health recovery will not resume
   * capabilities. Set by [onSessionPaused] and cleared by [onSessionResumed].
   */
  private var isSessionPaused: Boolean = false

  /**
   * Routes a DWA request to the appropriate handler or manages capability activation.
   *
   * @param request The DWA request to route
   * @return The DWA response from the handler or an error response
   */
  fun route(request: DwaRequest): DwaApiResponse =
      synchronized(lock) {
        val messageId = request.header.messageId

        Log.i(TAG, "----------------------------------------")
        Log.i(TAG, "ROUTING DWA REQUEST")
        Log.i(TAG, "  Message ID: $messageId")
        Log.i(TAG, "  Capability: ${request.header.capability}")
        Log.i(TAG, "  Protocol Version: ${request.header.protocolVersion}")
        Log.i(TAG, "----------------------------------------")

        // Validate protocol version
        if (!isVersionSupported(request.header.protocolVersion)) {
          Log.w(TAG, "Unsupported protocol version: ${request.header.protocolVersion}")
          // Returned before any handler is called, so the observer gets no callback for this
          // request.
          return createVersionMismatchError(messageId, request.header.protocolVersion)
        }

        val body = request.body

        // Handle capability management commands
        when {
          body.hasCapabilityQuery() -> return handleCapabilityQuery(messageId)

          body.hasAddCapability() -> {
            val capability = body.addCapability.capability
            return handleAddCapability(messageId, capability)
          }

          body.hasRemoveCapability() -> {
            val capability = body.removeCapability.capability
            return handleRemoveCapability(messageId, capability)
          }
        }

        // Route to capability handler
        val capability = request.header.capability
        // The handler lookup comes before the active check, so an unknown capability gets
        // UNSUPPORTED status instead of a not-active error.
        val handler = handlers[capability]

        if (handler == null) {
          Log.w(TAG, "No handler for capability: $capability")
          return createCapabilityUnavailableError(messageId, capability)
        }

        // A capability must be activated through an add command before its requests reach the
        // handler.
        if (capability !in activeCapabilities) {
          Log.w(TAG, "Capability not active: $capability")
          return createCapabilityNotActiveError(messageId, capability)
        }

        // A missing payload is passed as null, not as an empty array.
        val payload = if (body.hasCapabilityPayload()) body.capabilityPayload.toByteArray() else null

        return try {
          val response = handler.handle(request, payload)
          Log.i(TAG, "----------------------------------------")
          Log.i(TAG, "DWA RESPONSE GENERATED")
          Log.i(TAG, "  Message ID: ${response.requestMessageId}")
          Log.i(TAG, "  Status: ${response.status}")
          Log.i(TAG, "----------------------------------------")
          // Any status other than ERROR, including UNSUPPORTED, is reported to the observer as
          // success.
          lifecycleObserver?.onRouted(
              capability,
              success = response.status != ResponseStatus.RESPONSE_STATUS_ERROR,
          )
          response
        } catch (e: Exception) {
          Log.e(TAG, "Error handling request", e)
          lifecycleObserver?.onRouted(capability, success = false, details = e.message)
          createInternalError(messageId, e)
        }
      }

  /** Deactivates all active capabilities, calling their deactivate() methods. */
  fun deactivateAll() =
      synchronized(lock) {
        Log.i(TAG, "Deactivating all capabilities: $activeCapabilities")
        // The loop runs over a copy, and the live set is cleared once after every handler has been
        // tried.
        val capabilitiesToDeactivate = activeCapabilities.toSet()
        capabilitiesToDeactivate.forEach { capability ->
          try {
            handlers[capability]?.deactivate()
            lifecycleObserver?.onDeactivated(capability, success = true)
          } catch (e: Exception) {
            Log.e(TAG, "Error deactivating capability $capability", e)
            lifecycleObserver?.onDeactivated(capability, success = false, errorType = e.message)
          }
        }
        // The set is cleared even for capabilities whose deactivate() threw, so after this call
        // none count as active.
        activeCapabilities.clear()
      }

  /** Returns the package name of the currently connected app, if any. */
  fun getConnectedAppPackage(): String? = connectedAppPackage

  /**
   * Returns the lifecycle observer for capability state transitions.
   *
   * @return The observer, or null if none is set.
   */
  fun getLifecycleObserver(): CapabilityLifecycleObserver? = lifecycleObserver

  /**
   * Handles device health entering a critical state by pausing all active capabilities. Each active
   * capability's [CapabilityHandler.pause] method is called.
   */
  fun onHealthCritical() {
    synchronized(lock) {
      // The flag is set even when nothing is active, so later add requests are rejected until
      // onHealthRecovered.
      isHealthCritical = true
      Log.i(TAG, "Pausing all capabilities for health: $activeCapabilities")
      activeCapabilities.forEach { capability ->
        try {
          handlers[capability]?.pause()
        } catch (e: Exception) {
          Log.e(TAG, "Error pausing capability $capability for health", e)
        }
      }
    }
  }

  /**
   * Handles device health recovering from a critical state. If the session is currently paused, the
   * resume is skipped — capabilities will be resumed when the session is resumed instead. Otherwise,
   * each active capability's [CapabilityHandler.resume] method is called.
   */
  fun onHealthRecovered() {
    synchronized(lock) {
      isHealthCritical = false
      // A resume needs both the health flag and the session flag clear, so whichever of
      // onHealthRecovered and onSessionResumed clears its flag last is the one that calls resume()
      // on the handlers.
      if (isSessionPaused) {
        Log.i(TAG, "Health recovered but session is paused — skipping capability resume")
        return
      }
      Log.i(TAG, "Resuming all capabilities from health: $activeCapabilities")
      activeCapabilities.forEach { capability ->
        try {
          handlers[capability]?.resume()
        } catch (e: Exception) {
          Log.e(TAG, "Error resuming capability $capability from health", e)
        }
      }
    }
  }

  /**
   * Handles session pause by pausing all active capabilities. Each active capability's
   * [CapabilityHandler.pause] method is called. Calling this when already paused is a no-op.
   */
  fun onSessionPaused() {
    synchronized(lock) {
      // A repeated pause is ignored, so handlers are not paused twice by session events alone.
      if (isSessionPaused) {
        Log.w(TAG, "onSessionPaused called while already paused — ignoring")
        return
      }
      isSessionPaused = true
      Log.i(TAG, "Pausing all capabilities for session pause: $activeCapabilities")
      activeCapabilities.forEach { capability ->
        try {
          handlers[capability]?.pause()
        } catch (e: Exception) {
          Log.e(TAG, "Error pausing capability $capability for session pause", e)
        }
      }
    }
  }

  /**
   * Handles session resume by resuming all active capabilities. If device health is still critical,
   * the resume is skipped — capabilities will be resumed when health recovers instead. Each active
   * capability's [CapabilityHandler.resume] method is called.
   */
  fun onSessionResumed() {
    synchronized(lock) {
      if (!isSessionPaused) {
        Log.w(TAG, "onSessionResumed called while not paused — ignoring")
        return
      }
      // The session flag is cleared before the health check, so a later onHealthRecovered sees the
      // session running and performs the resume skipped here.
      isSessionPaused = false
      if (isHealthCritical) {
        Log.i(TAG, "Session resumed but health is critical — skipping capability resume")
        return
      }
      Log.i(TAG, "Resuming all capabilities from session resume: $activeCapabilities")
      activeCapabilities.forEach { capability ->
        try {
          handlers[capability]?.resume()
        } catch (e: Exception) {
          Log.e(TAG, "Error resuming capability $capability from session resume", e)
        }
      }
    }
  }

  /** Sets the package name of the connected mobile app. */
  fun setConnectedAppPackage(packageName: String?) {
    // Read when gates are checked and when onActivated is reported; already active capabilities
    // are not rechecked when this changes.
    connectedAppPackage = packageName
  }

  /**
   * Sets the lifecycle observer to receive callbacks when capabilities are activated/deactivated.
   *
   * @param observer The observer to set, or null to remove.
   */
  fun setLifecycleObserver(observer: CapabilityLifecycleObserver?) {
    lifecycleObserver = observer
  }

  /**
   * Checks all gates (device permission, peak-power health policy, gatekeeper) for a capability.
   *
   * @return A [GateDenial] if any gate denies the capability, or null if all gates allow it.
   */
  private fun checkGates(
      capability: Capability,
      handler: CapabilityHandler
  ): GateDenial? {
    // Gate 1: Device permission checks
    val appPackage = connectedAppPackage
    // The permission gate is skipped entirely when there is no bridge or no connected app package.
    // Any outcome other than Granted denies, and the first such permission ends the check.
    if (permissionBridgeClient != null && appPackage != null) {
      for (permission in handler.requiredPermissions) {
        val outcome = permissionBridgeClient.checkPermission(appPackage, permission)
        if (outcome !is PermissionCheckOutcome.Granted) {
          Log.w(TAG, "Capability $capability permission '$permission' denied ($outcome)")
          return GateDenial(
              ErrorCode.ERROR_CODE_PERMISSION_DENIED,
              "Permission '$permission' denied for capability $capability",
          )
        }
      }
    }

    // Gate 2: Peak-power / thermal health policy
    if (healthPolicyProvider != null) {
      // A null reason means the health policy allows activation.
      val denialReason = healthPolicyProvider.checkHealthPolicy()
      if (denialReason != null) {
        Log.w(TAG, "Capability $capability blocked by health policy ($denialReason)")
        return GateDenial(
            toErrorCode(denialReason),
            "Capability $capability denied: $denialReason",
        )
      }
    }

    // Gate 3: Gatekeeper
    if (gatekeeper != null && !gatekeeper.isCapabilityEnabled(capability)) {
      Log.w(TAG, "Capability $capability blocked by gatekeeper")
      return GateDenial(
          ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE,
          "Capability $capability is disabled by gatekeeper",
      )
    }

    return null
  }

  /** Holds the result of a gate denial. */
  private data class GateDenial(
      val errorCode: ErrorCode,
      val message: String,
  )

  /** Converts a [CapabilityDeniedReason] to the corresponding [ErrorCode]. */
  private fun toErrorCode(reason: CapabilityDeniedReason): ErrorCode =
      when (reason) {
        /**
         * Reasons without their own mapping become ERROR_CODE_INTERNAL_ERROR.
         */
        CapabilityDeniedReason.CAPABILITY_DENIED_REASON_PEAK_POWER ->
            ErrorCode.ERROR_CODE_PEAK_POWER_BLOCKED
        CapabilityDeniedReason.CAPABILITY_DENIED_REASON_THERMAL ->
            ErrorCode.ERROR_CODE_THERMAL_TOO_HOT
        else -> ErrorCode.ERROR_CODE_INTERNAL_ERROR
      }

  /**
   * Handles capability activation requests. All three gates must pass before activation proceeds.
   */
  private fun handleAddCapability(messageId: String, capability: Capability): DwaApiResponse {
    Log.d(TAG, "Handling add capability: $capability")

    val handler = handlers[capability]
    if (handler == null) {
      Log.w(TAG, "Add capability rejected: no handler for $capability")
      return createErrorResponse(
          messageId,
          ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE,
          "Capability $capability is not supported",
      )
    }

    // Availability is checked before the health flag, so an unavailable capability reports
    // CAPABILITY_UNAVAILABLE even during critical health.
    if (!handler.isAvailable()) {
      Log.w(TAG, "Add capability rejected: $capability not available")
      return createErrorResponse(
          messageId,
          ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE,
          "Capability $capability is not available",
      )
    }

    // Reject if device health is critical
    if (synchronized(lock) { isHealthCritical }) {
      Log.w(TAG, "Add capability rejected: device health is critical")
      return createErrorResponse(
          messageId,
          ErrorCode.ERROR_CODE_PEAK_POWER_BLOCKED,
          "Capability $capability denied: device health is critical",
      )
    }

    // A repeat add returns the same OK response without re-running the gates, calling activate()
    // or notifying the observer.
    if (capability in activeCapabilities) {
      // Already active, return success
      Log.i(TAG, "Capability $capability already active, returning success")
      return DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
          .setAddCapability(AddCapabilityResponse.newBuilder().setActive(true).build())
          .build()
    }

    // Check all three gates before activation
    val denial = checkGates(capability, handler)
    if (denial != null) {
      return createErrorResponse(messageId, denial.errorCode, denial.message)
    }

    return try {
      // activate() runs before the set is updated, so a throwing activate() leaves the capability
      // inactive and onActivated is not called for it.
      handler.activate()
      activeCapabilities.add(capability)
      if (isSessionPaused) {
        try {
          handler.pause()
        } catch (e: Exception) {
          Log.e(TAG, "Error pausing capability $capability for session pause", e)
        }
      }
      Log.i(TAG, "Capability $capability activated")
      lifecycleObserver?.onActivated(capability, connectedAppPackage)

      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
          .setAddCapability(AddCapabilityResponse.newBuilder().setActive(true).build())
          .build()
    } catch (e: Exception) {
      Log.e(TAG, "Failed to activate capability $capability", e)
      createInternalError(messageId, e)
    }
  }

  /** Handles capability query (discovery) requests. Returns information about all supported capabilities. */
  private fun handleCapabilityQuery(messageId: String): DwaApiResponse {
    Log.d(TAG, "Handling capability query")

    // Every registered handler is listed, including unavailable ones, with availability read at
    // query time.
    val capabilities = handlers.map { (capability, handler) ->
      CapabilityInfo.newBuilder()
          .setCapability(capability)
          .setAvailable(handler.isAvailable())
          .setMinVersion(handler.minVersion)
          .setMaxVersion(handler.maxVersion)
          .build()
    }

    return DwaApiResponse.newBuilder()
        .setRequestMessageId(messageId)
        .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
        .setCapabilityQuery(
            CapabilityQueryResponse.newBuilder()
                .addAllCapabilities(capabilities)
                .build()
        )
        .build()
  }

  /** Handles capability deactivation requests. */
  private fun handleRemoveCapability(messageId: String, capability: Capability): DwaApiResponse {
    Log.d(TAG, "Handling remove capability: $capability")

    // The active check comes before the handler lookup, so removing an unknown capability reports
    // NOT_ACTIVE.
    if (capability !in activeCapabilities) {
      Log.w(TAG, "Remove capability rejected: $capability not active")
      return createErrorResponse(
          messageId,
          ErrorCode.ERROR_CODE_CAPABILITY_NOT_ACTIVE,
          "Capability $capability is not active",
      )
    }

    return try {
      // If deactivate() throws, the capability stays in the active set and the observer gets
      // onDeactivated with success = false.
      handlers[capability]?.deactivate()
      activeCapabilities.remove(capability)
      Log.i(TAG, "Capability $capability deactivated")
      lifecycleObserver?.onDeactivated(capability, success = true)

      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
          .setRemoveCapability(RemoveCapabilityResponse.newBuilder().setRemoved(true).build())
          .build()
    } catch (e: Exception) {
      Log.e(TAG, "Failed to deactivate capability $capability", e)
      lifecycleObserver?.onDeactivated(capability, success = false, errorType = e.message)
      createInternalError(messageId, e)
    }
  }

  /** Checks if the given protocol version is supported (MIN_VERSION <= version <= MAX_VERSION). */
  private fun isVersionSupported(version: Int): Boolean =
      version in MIN_PROTOCOL_VERSION..MAX_PROTOCOL_VERSION

  /** Creates an error response for protocol version mismatch. */
  private fun createVersionMismatchError(messageId: String, version: Int): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
          .setError(
              ErrorInfo.newBuilder()
                  .setCode(ErrorCode.ERROR_CODE_VERSION_MISMATCH)
                  .setMessage("Protocol version $version not supported. Supported: $MIN_PROTOCOL_VERSION-$MAX_PROTOCOL_VERSION")
                  .setRecoverable(false)
                  .build()
          )
          .build()

  /** Creates an error response for capability not active. */
  private fun createCapabilityNotActiveError(
      messageId: String,
      capability: Capability,
  ): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
          .setError(
              ErrorInfo.newBuilder()
                  .setCode(ErrorCode.ERROR_CODE_CAPABILITY_NOT_ACTIVE)
                  .setMessage("Capability $capability is not active")
                  .setRecoverable(false)
                  .build()
          )
          .build()

  /** Creates an error response for capability unavailable. */
  private fun createCapabilityUnavailableError(
      messageId: String,
      capability: Capability,
  ): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_UNSUPPORTED)
          .setError(
              ErrorInfo.newBuilder()
                  .setCode(ErrorCode.ERROR_CODE_CAPABILITY_UNSUPPORTED)
                  .setMessage("Capability $capability is not available")
                  .setRecoverable(false)
                  .build()
          )
          .build()

  /** Creates an error response with the specified error code and message. */
  private fun createErrorResponse(
      messageId: String,
      code: ErrorCode,
      message: String,
  ): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
          .setError(
              ErrorInfo.newBuilder()
                  .setCode(code)
                  .setMessage(message)
                  .setRecoverable(false)
                  .build()
          )
          .build()

  /** Creates an internal error response from an exception. */
  private fun createInternalError(messageId: String, e: Exception): DwaApiResponse =
      DwaApiResponse.newBuilder()
          .setRequestMessageId(messageId)
          .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
          .setError(
              ErrorInfo.newBuilder()
                  .setCode(ErrorCode.ERROR_CODE_INTERNAL_ERROR)
                  .setMessage(e.message ?: "Internal error")
                  .setRecoverable(false)
                  .build()
          )
          .build()

  /**
   * MIN and MAX are both 1, so the inclusive range check accepts only version 1.
   */
  companion object {
    private const val TAG = "CapabilityRouter"

    /** Minimum supported protocol version. */
    const val MIN_PROTOCOL_VERSION = 1

    /** Maximum supported protocol version. */
    const val MAX_PROTOCOL_VERSION = 1
  }
}

/*
 * Asks a linked wearable which permissions its user has granted and turns the reply into a Granted
 * or Denied result for one permission. checkPermission suspends, binds a listener to the channel's
 * received, error and closed callbacks, sends an empty GET_PERMISSIONS request and waits under a
 * timeout. The handle methods route channel events to that listener. The shared localChannel is
 * opened at construction, reopened by checkPermission when it is null or closed, and closed and
 * cleared by stop. Each outcome of a check is also logged as an analytics event.
 */
package com.meta.wearable.dat.core.internal.permissions

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.LocalChannel
import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.TypedBuffer
import com.facebook.wearable.datax.util.ByteBufferInputStream
import com.meta.wearable.acdc.sdk.api.LinkState
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKCheckPermissionEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKGetPermissionsEvent
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.internal.device.LeaseAuditTracker
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.remotepermissions.MessageType
import com.meta.wearable.remotepermissions.PermissionsList
import java.nio.ByteBuffer
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * Manages permission-related operations with the wearable device via local channels.
 */
class PermissionsSession(
    val deviceManager: DeviceManager,
    val linkedDevice: LinkedDevice,
) {
    /**
     * Stays null when the device had no connection at open time; checkPermission retries the open,
     * and stop resets it to null.
     */
    var localChannel: LocalChannel? = null

    init {
        BLog.d(TAG, "Creating permissions session")
        // Opened eagerly, so a session created while linkedDevice has no connection starts with a
        // null channel.
        localChannel = createLocalChannel()
    }

    private fun createLocalChannel(): LocalChannel? {
        BLog.d(TAG, "Creating new local channel for $linkedDevice")
        // Yields null when the device has no connection; every open uses the same
        // PERMISSIONS_CHANNEL_ID.
        return linkedDevice.connection?.openChannel(PERMISSIONS_CHANNEL_ID)
    }

    /**
     * Only logs and leaves localChannel set; the next checkPermission sees the closed flag and
     * opens a new channel.
     */
    fun handleLocalChannelClosed() {
        BLog.i(TAG, "onClosed: Channel closed")
    }

    fun handleLocalChannelError(listener: PermissionsEventListener, error: ProtocolException) {
        // The error detail carries the last lease caller, or "unknown" when none is tracked, so a
        // failure reads like "<error>, <message> | latestCaller=unknown".
        val latestCaller = LeaseAuditTracker.latestCallerFor(linkedDevice) ?: "unknown"
        val errorDetail = "${error.error}, ${error.message} | latestCaller=$latestCaller"
        BLog.e(TAG, "[LEASE-AUDIT] onError: Received error $errorDetail")
        // Every channel error is reported as CONNECTION_ERROR, which makes a pending
        // checkPermission resume with that failure.
        listener.onPermissionsError(PermissionError.CONNECTION_ERROR, errorDetail)
    }

    fun handleLocalChannelReceived(listener: PermissionsEventListener, buffer: TypedBuffer) {
        // Message types other than PERMISSIONS_LIST are ignored, so a pending check keeps waiting
        // until it times out.
        when (buffer.type) {
            MessageType.PERMISSIONS_LIST.value -> {
                val bytes = buffer.bytes
                // A PERMISSIONS_LIST with no payload ends the pending check with INTERNAL_ERROR.
                if (bytes == null) {
                    BLog.e(TAG, "onReceived: Received null bytes")
                    listener.onPermissionsError(PermissionError.INTERNAL_ERROR)
                    return
                }
                val permissions = PermissionsList.parseFrom(ByteBufferInputStream(bytes)).permissionsList
                BLog.i(TAG, "onReceived: Received ${permissions.size} permissions")

                // Keeps only userGranted entries and maps each to the Permission whose
                // androidPermissionName matches. Names the enum does not know are dropped. For
                // example, A granted, B not granted and an unknown granted name yield just A's
                // Permission.
                val parsedPermissions =
                    permissions
                        .filter { it.userGranted }
                        .mapNotNull { permissionItem ->
                            Permission.values().find {
                                it.androidPermissionName == permissionItem.permissionName
                            }
                        }

                // Analytics records every reported entry, including unmapped names, with its grant
                // flag as the string "true" or "false".
                WearablesSDKGetPermissionsEvent(analytics = Analytics)
                    .setPermissions(
                        permissions.associate { it.permissionName to it.userGranted.toString() }
                    )
                    .setSuccess(true)
                    .setDeviceSocBuildVersion(deviceManager.getDeviceMetadata(linkedDevice)?.firmwareInfo)
                    .log()

                BLog.i(TAG, "onReceived: Returning $parsedPermissions")
                // The listener gets only granted, recognized permissions, so a permission missing
                // from this list counts as Denied.
                listener.onPermissionsReceived(parsedPermissions)
            }
        }
    }

    /**
     * Checks if a permission is granted on the wearable device.
     *
     * Times out after 10 seconds if no response is received from the device.
     */
    suspend fun checkPermission(
        permission: Permission
    ): DatResult<PermissionStatus, PermissionError> {
        // The timeout spans opening, sending and waiting for the reply. Only
        // TimeoutCancellationException is turned into a result below; other cancellation
        // propagates.
        return try {
            withTimeout(PERMISSION_REQUEST_TIMEOUT_MILLIS) {
                suspendCancellableCoroutine { continuation ->
                    when (linkedDevice.state) {
                        // LOW, MEDIUM and HIGH count as connected; any other state fails at once
                        // with NO_DEVICE_WITH_CONNECTION without touching the channel.
                        LinkState.LOW,
                        LinkState.MEDIUM,
                        LinkState.HIGH -> {
                            BLog.i(TAG, "Requesting permissions for: $linkedDevice")
                            val listener =
                                object : PermissionsEventListener {
                                    override fun onPermissionsError(
                                        error: PermissionError,
                                        errorMessage: String?,
                                    ) {
                                        BLog.e(TAG, "Error requesting permissions: $error")
                                        // A late error can arrive after the continuation has
                                        // already resumed, timed out or been cancelled, and
                                        // resuming an already resumed continuation throws, so it
                                        // is dropped here.
                                        if (!continuation.isActive) {
                                            BLog.w(TAG, "onPermissionsError: continuation already completed, ignoring")
                                            return
                                        }
                                        WearablesSDKCheckPermissionEvent(analytics = Analytics)
                                            .setPermission(permission.androidPermissionName)
                                            .setHasPermission(false)
                                            .setSuccess(false)
                                            .setError(errorMessage)
                                            .setDeviceSocBuildVersion(deviceManager.getDeviceMetadata(linkedDevice)?.firmwareInfo)
                                            .setDatError(DatErrorAnalytics.fromDatError(error))
                                            .log()
                                        continuation.resume(DatResult.failure(error)) {
                                            // Resume cancelled, nothing to do.
                                        }
                                    }

                                    override fun onPermissionsReceived(
                                        permissions: List<Permission>
                                    ) {
                                        BLog.i(
                                            TAG,
                                            "Received permissions: $permissions for device: $linkedDevice",
                                        )
                                        // Same guard as the error path: a reply arriving after
                                        // completion or cancellation must not resume again.
                                        if (!continuation.isActive) {
                                            BLog.w(TAG, "onPermissionsReceived: continuation already completed, ignoring")
                                            return
                                        }
                                        // Granted exactly when the requested permission is among
                                        // the granted, recognized ones from
                                        // handleLocalChannelReceived.
                                        val hasPermission = permissions.contains(permission)

                                        WearablesSDKCheckPermissionEvent(analytics = Analytics)
                                            .setPermission(permission.androidPermissionName)
                                            .setHasPermission(hasPermission)
                                            .setSuccess(true)
                                            .setDeviceSocBuildVersion(deviceManager.getDeviceMetadata(linkedDevice)?.firmwareInfo)
                                            .log()

                                        continuation.resume(
                                            DatResult.success(
                                                if (hasPermission) PermissionStatus.Granted
                                                else PermissionStatus.Denied
                                            )
                                        ) {
                                            // Resume cancelled, nothing to do.
                                        }
                                    }
                                }
                            // Reopens the channel after stop, a failed earlier open or a closed
                            // channel; the result can still be null if the device remains
                            // unconnected.
                            if (localChannel == null || localChannel?.closed == true) {
                                localChannel = createLocalChannel()
                            }
                            // Callbacks are set on every call, binding replies on the shared
                            // channel to this call's listener.
                            localChannel?.setOnReceived { buffer ->
                                handleLocalChannelReceived(listener, buffer)
                            }
                            localChannel?.setOnError { error ->
                                handleLocalChannelError(listener, error)
                            }
                            localChannel?.setOnClosed {
                                handleLocalChannelClosed()
                            }

                            // Cancellation, including the timeout, unbinds the callbacks so a late
                            // reply does not reach this call's listener.
                            continuation.invokeOnCancellation {
                                BLog.d(TAG, "checkPermission() cancelled, clearing channel listeners")
                                localChannel?.setOnReceived(null)
                                localChannel?.setOnError(null)
                                localChannel?.setOnClosed(null)
                            }
                            // The request carries no payload, only the GET_PERMISSIONS type; the
                            // answer arrives asynchronously through the received callback.
                            localChannel?.send(
                                TypedBuffer(
                                    MessageType.GET_PERMISSIONS.value,
                                    ByteBuffer.allocateDirect(0),
                                )
                            )
                                ?: run {
                                    // Reached when the channel is still null, for example with no
                                    // connection. The check fails fast with INTERNAL_ERROR rather
                                    // than waiting out the timeout.
                                    BLog.w(TAG, "checkPermission() failed: localChannel is null after initialization")
                                    continuation.resume(DatResult.failure(PermissionError.INTERNAL_ERROR)) {
                                        // Resume cancelled, nothing to do.
                                    }
                                }
                        }
                        else -> {
                            continuation.resume(DatResult.failure(PermissionError.NO_DEVICE_WITH_CONNECTION)) {
                                // Resume cancelled, nothing to do.
                            }
                        }
                    }
                }
            }
        } catch (_: TimeoutCancellationException) {
            // For example, no PERMISSIONS_LIST reply arrives within 10_000 ms, or only other
            // message types arrive.
            BLog.w(TAG, "checkPermission() timed out after ${PERMISSION_REQUEST_TIMEOUT_MILLIS}ms")
            DatResult.failure(PermissionError.REQUEST_TIMEOUT)
        }
    }

    /**
     * Stops the permissions session and cleans up resources. This should be called when the session
     * is no longer needed to prevent resource leaks.
     */
    fun stop() {
        BLog.d(TAG, "Stopping permissions session")
        // Nulling the field lets a later checkPermission open a fresh channel instead of using the
        // closed one.
        localChannel?.close()
        localChannel = null
    }

    companion object {
        private const val TAG = "DAT:CORE:PermissionsSession"

        private const val PERMISSIONS_CHANNEL_ID = 2552

        /**
         * Upper bound in milliseconds for one checkPermission exchange, enforced by withTimeout.
         */
        private const val PERMISSION_REQUEST_TIMEOUT_MILLIS: Long = 10_000L
    }
}

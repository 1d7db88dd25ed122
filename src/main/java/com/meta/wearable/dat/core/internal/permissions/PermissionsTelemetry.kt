/*
 * Sends permission check and request flows to the QPL logger, with one FlowTelemetry per
 * Permission so each permission's flows are tracked apart. Callers begin a flow, may mark points,
 * then close it by ending with a result, cancelling or throwing. Ending folds the DatResult: a
 * status records permission_granted and succeeds, and an error fails with a fixed reason string.
 */
package com.meta.wearable.dat.core.internal.permissions

import com.meta.wearable.dat.core.internal.analytics.FlowTelemetry
import com.meta.wearable.dat.core.internal.analytics.PerformanceAnalytics
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.qpl3p.IQPLLogger

import java.util.concurrent.ConcurrentHashMap

internal class PermissionsTelemetry(private val qpl: IQPLLogger = PerformanceAnalytics.qpl) {

  private enum class Flow {
    CHECK,
    REQUEST,
  }

  /**
   * ConcurrentHashMap.computeIfAbsent makes concurrent first calls for one permission share a
   * single FlowTelemetry.
   */
  private val flows = ConcurrentHashMap<Permission, FlowTelemetry<Flow>>()

  /**
   * Trackers are named by the Android permission string and resolve marker ids through
   * markerIdFor.
   */
  private fun telemetryFor(permission: Permission): FlowTelemetry<Flow> =
      flows.computeIfAbsent(permission) {
        FlowTelemetry(
            it.androidPermissionName,
            ::markerIdFor,
            qpl,
        )
      }

  /**
   * Each flow kind has its own fixed marker id, keeping CHECK and REQUEST separate for the same
   * permission.
   */
  private fun markerIdFor(flow: Flow): Int =
      when (flow) {
        Flow.CHECK -> 518067081
        Flow.REQUEST -> 518075760
      }

  internal fun checkDidStartDeviceQuery(permission: Permission): Unit =
      telemetryFor(permission).markFlowPoint(Flow.CHECK, "device_permissions_query")

  internal fun checkDidBegin(permission: Permission): Unit =
      telemetryFor(permission).flowDidBegin(Flow.CHECK)

  internal fun checkDidCancel(permission: Permission): Unit =
      telemetryFor(permission).flowDidCancel(Flow.CHECK)

  internal fun checkDidEnd(
      permission: Permission,
      result: DatResult<PermissionStatus, PermissionError>,
  ): Unit = endFlow(permission, Flow.CHECK, result)

  /**
   * Uses the same internal_error string as failReason(INTERNAL_ERROR).
   */
  internal fun checkDidThrow(permission: Permission): Unit =
      telemetryFor(permission)
          .flowDidFail(Flow.CHECK, "internal_error")

  internal fun requestDidBegin(permission: Permission): Unit =
      telemetryFor(permission).flowDidBegin(Flow.REQUEST)

  internal fun requestDidLaunchCompanionApp(permission: Permission): Unit {
    val telemetry = telemetryFor(permission)
    // A launch with no REQUEST pending is logged as a failed launch_without_request flow, then a
    // new flow begins so the companion_app_launched point has one to land on.
    if (!telemetry.isPending(Flow.REQUEST)) {
      telemetry.flowDidFail(Flow.REQUEST, "launch_without_request")
      telemetry.flowDidBegin(Flow.REQUEST)
    }
    telemetry.markFlowPoint(Flow.REQUEST, "companion_app_launched")
  }

  internal fun requestDidEnd(
      permission: Permission,
      result: DatResult<PermissionStatus, PermissionError>,
  ): Unit = endFlow(permission, Flow.REQUEST, result)

  /**
   * Tags cancel_reason with the same string failReason gives REQUEST_IN_PROGRESS, then cancels.
   */
  internal fun requestWasSuperseded(permission: Permission): Unit {
    val telemetry = telemetryFor(permission)
    telemetry.markFlowAnnotation(Flow.REQUEST, "cancel_reason", "request_in_progress")
    telemetry.flowDidCancel(Flow.REQUEST)
  }

  internal fun requestDidThrow(permission: Permission): Unit =
      telemetryFor(permission)
          .flowDidFail(Flow.REQUEST, "internal_error")

  /**
   * A status annotates permission_granted as true only for Granted and false otherwise, then
   * succeeds; an error fails with failReason's string.
   */
  private fun endFlow(
      permission: Permission,
      flow: Flow,
      result: DatResult<PermissionStatus, PermissionError>,
  ): Unit =
      telemetryFor(permission).let { telemetry ->
        result.fold(
            { status ->
              telemetry.markFlowAnnotation(
                  flow,
                  "permission_granted",
                  (status == PermissionStatus.Granted).toString(),
              )
              telemetry.flowDidSucceed(flow)
            },
            { error, _ -> telemetry.flowDidFail(flow, failReason(error)) },
        )
      }

  companion object {
    /**
     * Exhaustive when: adding a PermissionError constant breaks compilation until it gets a reason
     * string.
     */
    internal fun failReason(error: PermissionError): String =
        when (error) {
          PermissionError.META_AI_NOT_INSTALLED -> "meta_ai_not_installed"
          PermissionError.NO_DEVICE -> "no_device"
          PermissionError.NO_DEVICE_WITH_CONNECTION -> "no_device_with_connection"
          PermissionError.CONNECTION_ERROR -> "connection_error"
          PermissionError.REQUEST_IN_PROGRESS -> "request_in_progress"
          PermissionError.REQUEST_TIMEOUT -> "request_timeout"
          PermissionError.INTERNAL_ERROR -> "internal_error"
        }
  }
}

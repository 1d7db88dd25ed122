/*
 * Handles the companion app's calls on the service's stub, and each call logs itself first. The
 * four registration calls pass a completion lambda to the registrar and map its Result onto the
 * callback. The V1 calls send the error's code and name. The V2 calls wrap the outcome in response
 * objects stamped with ACDC_SDK_VERSION. requestLogs and forceDropLink read process-wide
 * registries and answer before they return.
 */
package com.meta.wearable.acdc.sdk.service

import android.content.Context
import com.meta.wearable.acdc.sdk.ACDCLogsCallback
import com.meta.wearable.acdc.sdk.ACDCLogsRequest
import com.meta.wearable.acdc.sdk.ACDCLogsResponseFailure
import com.meta.wearable.acdc.sdk.ACDCLogsResponseSuccess
import com.meta.wearable.acdc.sdk.ACDCRegistrationCallback
import com.meta.wearable.acdc.sdk.ACDCRegistrationRequest
import com.meta.wearable.acdc.sdk.ACDCRegistrationResponseFailure
import com.meta.wearable.acdc.sdk.ACDCRegistrationResponseSuccess
import com.meta.wearable.acdc.sdk.ACDCRegistrationService
import com.meta.wearable.acdc.sdk.ACDCUnregistrationCallback
import com.meta.wearable.acdc.sdk.ACDCUnregistrationRequest
import com.meta.wearable.acdc.sdk.ACDCUnregistrationResponseFailure
import com.meta.wearable.acdc.sdk.ACDCUnregistrationResponseSuccess
import com.meta.wearable.acdc.sdk.ACDC_SDK_VERSION
import com.meta.wearable.acdc.sdk.ForceDropLinkCallback
import com.meta.wearable.acdc.sdk.ForceDropLinkRequest
import com.meta.wearable.acdc.sdk.ForceDropLinkResponseFailure
import com.meta.wearable.acdc.sdk.ForceDropLinkResponseSuccess
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.provider.ACDCDumperRegistry
import com.meta.wearable.acdc.sdk.provider.ForceDropLinkHandlerRegistry
import java.io.PrintWriter
import java.io.StringWriter

/**
 * The binder that [ACDCRegistrationService] hands to the companion app. Registration requests go
 * to the app's registrar; logs come from the registered dumper and the ACDC log; a forced link drop
 * goes to the registered handler. Every answer goes back through the request's callback, which may
 * be null.
 */
internal class ACDCRegistrationServiceBinder(
    private val context: Context,
    private val registrar: ACDCSecureRegistrar,
) : ACDCRegistrationService.Stub() {

  /**
   * The callback runs only when the registrar invokes the lambda. Success calls success(), and
   * failure passes the reason's code and name.
   */
  override fun startRegistration(callback: ACDCRegistrationCallback?) {
    ACDCLog.i(TAG, "[MWA->SDK] startRegistration")
    registrar.registerLinkableApp { result ->
      result
          .onSuccess { callback?.success() }
          .onFailure { callback?.failure(it.code, it.name) }
    }
  }

  override fun startUnregistration(callback: ACDCUnregistrationCallback?) {
    ACDCLog.i(TAG, "[MWA->SDK] startUnregistration")
    registrar.unregisterLinkableApp { result ->
      result
          .onSuccess { callback?.success() }
          .onFailure { callback?.failure(it.code, it.name) }
    }
  }

  /**
   * Same flow as startRegistration, but the outcome travels in ACDCRegistrationResponseSuccess or
   * ACDCRegistrationResponseFailure, both carrying ACDC_SDK_VERSION.
   */
  override fun startRegistrationV2(
      request: ACDCRegistrationRequest?,
      callback: ACDCRegistrationCallback?,
  ) {
    ACDCLog.i(TAG, "[MWA->SDK] startRegistrationV2")
    registrar.registerLinkableApp { result ->
      result
          .onSuccess { callback?.successV2(ACDCRegistrationResponseSuccess(ACDC_SDK_VERSION)) }
          .onFailure {
            callback?.failureV2(ACDCRegistrationResponseFailure(ACDC_SDK_VERSION, it.code, it.name))
          }
    }
  }

  /**
   * Mirrors startRegistrationV2 for unregistration, using the unregistration response types.
   */
  override fun startUnregistrationV2(
      request: ACDCUnregistrationRequest?,
      callback: ACDCUnregistrationCallback?,
  ) {
    ACDCLog.i(TAG, "[MWA->SDK] startUnregistrationV2")
    registrar.unregisterLinkableApp { result ->
      result
          .onSuccess { callback?.successV2(ACDCUnregistrationResponseSuccess(ACDC_SDK_VERSION)) }
          .onFailure {
            callback?.failureV2(
                ACDCUnregistrationResponseFailure(ACDC_SDK_VERSION, it.code, it.name))
          }
    }
  }

  /** A request without a positive maxLines gets every line. */
  override fun requestLogs(request: ACDCLogsRequest?, callback: ACDCLogsCallback?) {
    ACDCLog.i(TAG, "[MWA->SDK] requestLogs")
    // The registry value is copied into a local so the null check and the dump call act on the
    // same dumper, and so Kotlin can smart-cast it.
    val dumper = ACDCDumperRegistry.dumper
    if (dumper == null) {
      callback?.failure(ACDCLogsResponseFailure(LOGS_NO_DUMPER, "No ACDC dumper is registered"))
      return
    }
    // The dumper's output is written first and the ACDC log after it, both into one buffer.
    // Closing the PrintWriter in use flushes it before the text is read.
    val text = StringWriter()
    PrintWriter(text).use { writer ->
      dumper.dump(writer)
      ACDCLog.dump("", writer)
    }
    val lines = text.toString().lines()
    val maxLines = request?.maxLines ?: 0
    val logs = if (maxLines > 0) lines.takeLast(maxLines) else lines
    callback?.success(ACDCLogsResponseSuccess(logs.joinToString("\n")))
  }

  override fun forceDropLink(request: ForceDropLinkRequest?, callback: ForceDropLinkCallback?) {
    // A null request is treated as transportType 0.
    val transportType = request?.transportType ?: 0
    ACDCLog.i(TAG, "[MWA->SDK] forceDropLink transportType=$transportType")
    val handler = ForceDropLinkHandlerRegistry.handler
    // There are three outcomes. With no handler, the failure code is 1. If the handler returns
    // false, the failure code is 2 and the message names the type. If it returns true, success
    // echoes the transport type.
    when {
      handler == null ->
          callback?.failure(
              ForceDropLinkResponseFailure(FORCE_DROP_NO_HANDLER, "No link handler is registered"))
      handler.forceDropTransport(transportType) ->
          callback?.success(ForceDropLinkResponseSuccess(transportType))
      else ->
          callback?.failure(
              ForceDropLinkResponseFailure(
                  FORCE_DROP_NOTHING_DROPPED, "No link of transportType=$transportType to drop"))
    }
  }

  companion object {
    private const val TAG = "ACDCRegistrationServiceBinder"
    /**
     * LOGS_NO_DUMPER and FORCE_DROP_NO_HANDLER share the value 1, but they travel in different
     * response types.
     */
    private const val LOGS_NO_DUMPER = 1
    private const val FORCE_DROP_NO_HANDLER = 1
    private const val FORCE_DROP_NOTHING_DROPPED = 2
  }
}

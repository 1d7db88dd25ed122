/*
 * A coroutine launched at construction combines the three tiers' setup-result flows with an epoch
 * counter. On each emission it picks the highest tier with a non-null result and calls switchTo
 * under a lock. switchTo compares the pick with the shared mainLink. An equal tier changes
 * nothing. No tier reports failure unless mainLink is already DISCONNECTED. Any other tier moves
 * the pipeline, updates mainLink, logs auxiliary states and analytics, and notifies
 * linkStateChangeCallback. dispose cancels the collector.
 */
package com.meta.wearable.acdc.sdk.wired.device

import com.facebook.wearable.datax.Connection
import com.meta.connectivity.internal.iolinks.securepipeline.Pipeline
import com.meta.wearable.acdc.sdk.analytics.api.ACDCEventLogger
import com.meta.wearable.acdc.sdk.analytics.api.ACDCLinkConnectionEvent
import com.meta.wearable.acdc.sdk.api.ACDCReason
import com.meta.wearable.acdc.sdk.api.ACDCReasonType
import com.meta.wearable.acdc.sdk.api.LinkState
import com.meta.wearable.acdc.sdk.api.LinkedDeviceMetadata
import com.meta.wearable.acdc.sdk.device.common.LinkSetupResult
import com.meta.wearable.acdc.sdk.device.common.LinkStateWithReason
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.log.linkstate.AuxiliaryLinkState
import com.meta.wearable.acdc.sdk.log.linkstate.LinkStateLogger
import com.meta.wearable.acdc.sdk.state.TransportEvent
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Chooses which set-up tier carries the pipeline of a wired device: always the highest one, HIGH
 * before MEDIUM before LOW. When a tier comes up above the main one, the pipeline moves to it;
 * when the main tier goes, the pipeline moves to the best tier left, and when none is left the
 * device's failure handling takes the connection down through [linkStateCallback].
 */
internal class WiredLinkSwitchJob(
    tag: String,
    private val metadata: LinkedDeviceMetadata,
    lowLinkSetupResultFlow: MutableStateFlow<LinkSetupResult?>,
    lowTransportEventFlow: MutableSharedFlow<TransportEvent>,
    activeLowLinkLeaseFlow: MutableStateFlow<Boolean>,
    lowConnectionMutex: Mutex,
    mediumLinkSetupResultFlow: MutableStateFlow<LinkSetupResult?>,
    mediumTransportEventFlow: MutableSharedFlow<TransportEvent>,
    activeMediumLinkLeaseFlow: MutableStateFlow<Boolean>,
    mediumConnectionMutex: Mutex,
    highLinkSetupResultFlow: MutableStateFlow<LinkSetupResult?>,
    highTransportEventFlow: MutableSharedFlow<TransportEvent>,
    activeHighLinkLeaseFlow: MutableStateFlow<Boolean>,
    highConnectionMutex: Mutex,
    private val mainLink: AtomicReference<LinkState>,
    private val pipeline: Pipeline,
    connection: Connection,
    coroutineScope: CoroutineScope,
    private val linkStateChangeCallback: (LinkStateWithReason) -> LinkStateWithReason,
    private val linkStateLogger: LinkStateLogger,
    private val eventLogger: ACDCEventLogger,
    private val linkStateCallback: (ACDCReason) -> Unit,
) {
  private val TAG = "$tag: WiredLinkSwitchJob"
  private val lock = Any()
  // Bumped by quitLinkManager so the tiers are weighed again after a failure.
  private val epoch = MutableStateFlow(0)

  /**
   * All four inputs are StateFlows, so combine evaluates once at the start. The epoch's value is
   * ignored; only its change matters.
   */
  private val job =
      coroutineScope.launch {
        combine(lowLinkSetupResultFlow, mediumLinkSetupResultFlow, highLinkSetupResultFlow, epoch) {
              low,
              medium,
              high,
              _ ->
              listOf(LinkState.HIGH to high, LinkState.MEDIUM to medium, LinkState.LOW to low)
                  .firstOrNull { it.second != null }
            }
            .collect { best -> synchronized(lock) { switchTo(best?.first, best?.second) } }
      }

  /**
   * targetState is the tier's ordinal distance from LOW, so LOW becomes 0.
   */
  private fun event(targetState: LinkState, reason: ACDCReason? = null) =
      ACDCLinkConnectionEvent(
          leaseId = UUID(0, 0),
          timestamp = System.currentTimeMillis(),
          deviceUUID = metadata.deviceUUID,
          deviceType = metadata.deviceType,
          targetState = targetState.ordinal - LinkState.LOW.ordinal,
          reason?.resultCode,
          reason?.resultMessage,
      )

  private fun switchTo(tier: LinkState?, setupResult: LinkSetupResult?) {
    val current = mainLink.get()
    // Repeated emissions that pick the tier already in mainLink, for example a LOW result changing
    // while HIGH is main, do nothing.
    if (tier == current) return
    if (tier == null || setupResult == null) {
      // The failure is reported only once, while mainLink is not yet DISCONNECTED.
      if (current != LinkState.DISCONNECTED) {
        ACDCLog.i(TAG, "No tier is left to carry the pipeline (was $current)")
        linkStateCallback(
            ACDCReason(1014, "The last link of the device was taken down.", ACDCReasonType.NORMAL))
      }
      return
    }
    val reason =
        ACDCReason(1016, "The pipeline was switched to the $tier link.", ACDCReasonType.NORMAL)
    ACDCLog.i(TAG, "Switching the pipeline from $current to $tier")
    eventLogger.logLinkSwitchStart(event(tier))
    // The pipeline moves first, so mainLink names the new tier only after the pipeline uses that
    // tier's link.
    pipeline.setLink(setupResult.link)
    mainLink.set(tier)
    // Only a previous tier among LOW, MEDIUM and HIGH is logged back to READY.
    if (current in listOf(LinkState.LOW, LinkState.MEDIUM, LinkState.HIGH)) {
      linkStateLogger.logAuxiliaryLinkState(current, AuxiliaryLinkState.READY, reason)
    }
    linkStateLogger.logAuxiliaryLinkState(tier, AuxiliaryLinkState.MAIN, reason)
    eventLogger.logLinkSwitchSuccess(event(tier))
    linkStateChangeCallback(LinkStateWithReason(tier, reason))
  }

  /** Forgets the current choice, after the main tier failed, so the tiers are weighed again. */
  fun quitLinkManager() {
    ACDCLog.i(TAG, "Quitting the link manager")
    // The new value always differs, so StateFlow emits and combine re-runs with the same results.
    // This changes something only if mainLink was changed in the meantime, because switchTo
    // returns on an equal tier.
    epoch.value++
  }

  fun dispose() {
    // After cancellation no further switches happen, and mainLink keeps its last value.
    job.cancel()
  }
}

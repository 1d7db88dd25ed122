package com.meta.wearable.dat.core.internal.session

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.ProtocolException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Retries capability bootstrap after the channel reports the glasses service is missing or lost.
 *
 * Schedules a re-attempt with linear backoff, retries immediately when the service is restored, and
 * cancels any pending attempt on reset.
 *
 * @param scope used to launch the backoff delay + re-attempt off the caller's thread
 */
internal class CapabilityBootstrapRetry(
    scope: CoroutineScope,
    private val maxRetries: Int = DEFAULT_MAX_RETRIES,
    private val retryDelayMs: Long = DEFAULT_RETRY_DELAY_MS,
) {
  /**
   * All mutable fields below are read and written only under this lock. Scheduled jobs take it
   * again when checking their permit.
   */
  private val lock = Any()
  /**
   * Only the scope's launch function is kept. The scope itself is not stored.
   */
  private val launchRetry: (suspend CoroutineScope.() -> Unit) -> Job = { scope.launch(block = it) }
  private var retryJob: Job? = null
  private var retryCount = 0

  // Bumped at reset(), so a reattempt scheduled before a reset won't run after it.
  private var generation = 0L

  // True while a reattempt is executing (retryJob already nulled).
  private var reattemptInProgress = false

  /** True for the transient missing-service errors that warrant a capability bootstrap re-attempt. */
  private fun isRecoverable(error: Throwable): Boolean {
    val protocolError = (error as? ProtocolException)?.error ?: return false
    return protocolError == Error.ServiceNotFound || protocolError == Error.ServiceLost
  }

  private fun isServiceRestored(error: Throwable): Boolean =
      (error as? ProtocolException)?.error == Error.ServiceRestored

  private fun scheduleReattempt(
      scheduledGeneration: Long,
      delayMs: Long,
      reattempt: (BootstrapRetryPermit) -> Unit,
  ): Job =
      launchRetry {
        delay(delayMs)
        // The permit re-reads the generation under the lock on every call. The callback can check
        // it again after its own waits and stop if a reset has happened since.
        val permit = BootstrapRetryPermit { synchronized(lock) { generation == scheduledGeneration } }
        if (permit.isCurrent()) {
          try {
            // Exceptions from the callback are logged here instead of propagating into the
            // launching scope.
            reattempt(permit)
          } catch (t: Throwable) {
            BLog.e(TAG, "Bootstrap retry callback failed", t)
          }
        }
      }

  /**
   * Called at the start of the bootstrap reattempt block. Clears the scheduled-job slot so a new
   * error inside the block won't be seen as "already retrying", and puts the gate in an
   * "in-progress" state so that a channel close arriving while the suspension point is pending
   * is still treated as retryable.
   */
  fun beginReattempt() {
    synchronized(lock) {
      // The reattempt runs inside this job, so the job is still active. Clearing the slot lets a
      // new error raised in the block schedule another attempt instead of being absorbed at the
      // isActive check.
      retryJob = null
      reattemptInProgress = true
    }
  }

  /** Closes the in-progress window opened by [beginReattempt]. */
  fun endReattempt() {
    synchronized(lock) { reattemptInProgress = false }
  }

  /**
   * Unlike onChannelClosed, this ignores an in-flight reattempt and only counts a scheduled job.
   */
  fun hasPendingReattempt(bootstrapInProgress: Boolean): Boolean =
      synchronized(lock) { bootstrapInProgress && retryJob?.isActive == true }

  /**
   * Returns true when [bootstrapInProgress] and a retry is already pending (scheduled backoff or an
   * in-flight reattempt). The channel closing in that window should be treated as retryable by the
   * caller, even without an error having been delivered first.
   */
  fun onChannelClosed(bootstrapInProgress: Boolean): Boolean =
      synchronized(lock) { bootstrapInProgress && (retryJob?.isActive == true || reattemptInProgress) }

  /**
   * Schedules a bootstrap re-attempt after a recoverable capability bootstrap error. Returns
   * `true` if [error] is handled by a scheduled or pending re-attempt, `false` otherwise.
   */
  fun onChannelError(
      error: Throwable,
      bootstrapInProgress: Boolean,
      reattempt: (BootstrapRetryPermit) -> Unit,
  ): Boolean = synchronized(lock) {
    // A restored service is always reported as handled, even when no bootstrap is running. The
    // immediate attempt does not spend retry budget.
    if (isServiceRestored(error)) {
      // The service came back: retry immediately unless a retry is already pending.
      if (bootstrapInProgress && retryJob?.isActive != true) {
        retryJob = scheduleReattempt(generation, IMMEDIATE_REATTEMPT_MS, reattempt)
      }
      return@synchronized true
    }

    if (!bootstrapInProgress || !isRecoverable(error)) return@synchronized false
    // Further errors while a retry is pending are absorbed without counting against the budget.
    if (retryJob?.isActive == true) return@synchronized true
    if (retryCount >= maxRetries) return@synchronized false
    // Backoff is linear. With the defaults of 500 ms and 4 retries, the delays are 500, 1000, 1500
    // and 2000 ms, and the fifth error returns false.
    val delayMs = retryDelayMs * (retryCount + 1)
    retryCount++
    BLog.w(TAG, "Retrying capability bootstrap in ${delayMs}ms (retry $retryCount/$maxRetries)")
    // Capture the current generation; if a newer generation supersedes this one by the time the
    // backoff delay completes, the permit will return false and we skip re-attempt.
    retryJob = scheduleReattempt(generation, delayMs, reattempt)
    true
  }

  /** Resets retry budget and cancels pending re-attempts. */
  fun reset() = synchronized(lock) {
    retryCount = 0
    // Cancelling only stops a job at a suspension point. Bumping the generation also makes permits
    // from jobs already past the delay report stale.
    generation++
    retryJob?.cancel()
    retryJob = null
    reattemptInProgress = false
  }

  private companion object {
    const val TAG = "DAT:CapabilityBootstrapRetry"
    const val DEFAULT_MAX_RETRIES = 4
    const val DEFAULT_RETRY_DELAY_MS = 500L
    const val IMMEDIATE_REATTEMPT_MS = 0L
  }
}

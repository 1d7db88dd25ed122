package com.meta.wearable.dat.core.internal.analytics

import com.meta.wearable.qpl3p.IQPLLogger

/**
 * Reports DAT flows to QPL. Resolves each flow to a marker id via [markerIdFor].
 */
internal open class FlowTelemetry<F>(
    instance: String? = null,
    private val markerIdFor: (F) -> Int,
    private val qpl: IQPLLogger,
    private val sdkVersion: String = "1.0.1.1.0",
) {
  private val lock = Any()
  /**
   * This is a set, so beginning the same flow twice leaves one entry, and one end clears it.
   */
  private val pending = mutableSetOf<F>()
  private val instanceKey = instanceKey(instance)

  internal fun flowDidBegin(flow: F) {
    synchronized(lock) { pending.add(flow) }
    // QPL calls run outside the lock. Only the pending set is guarded.
    qpl.markerStart(markerIdFor(flow), instanceKey)
    annotateSdkVersion(flow)
  }

  internal fun flowDidSucceed(flow: F) {
    // A flow that was never begun, or was already ended, is ignored, so no marker is ended twice.
    if (!synchronized(lock) { pending.remove(flow) }) return
    end(flow, ActionId.SUCCESS)
  }

  internal fun flowDidFail(flow: F, reason: String) {
    // Unlike success and cancel, a failure always ends a marker, even with no matching begin.
    if (!synchronized(lock) { pending.remove(flow) }) {
      // Failure without a matching begin: start the marker here and flag it
      // as unmatched before ending it.
      qpl.markerStart(markerIdFor(flow), instanceKey)
      annotateSdkVersion(flow)
      qpl.markerPoint(markerIdFor(flow), instanceKey, "unmatched_failure", 1)
    }
    annotate(flow, "failure_reason", reason)
    end(flow, ActionId.FAILURE)
  }

  internal fun flowDidCancel(flow: F) {
    if (!synchronized(lock) { pending.remove(flow) }) return
    end(flow, ActionId.CANCEL)
  }

  internal fun isPending(flow: F): Boolean = synchronized(lock) { pending.contains(flow) }

  internal fun markFlowAnnotation(flow: F, key: String, value: String) {
    annotate(flow, key, value)
  }

  /**
   * These overloads annotate whether or not the flow is pending.
   */
  internal fun markFlowAnnotation(flow: F, key: String, value: Long) {
    qpl.markerAnnotateInt(markerIdFor(flow), instanceKey, key, value)
  }

  /** No-op unless [flow] is still pending. */
  internal fun markFlowPoint(flow: F, name: String) {
    if (!synchronized(lock) { pending.contains(flow) }) return
    qpl.markerPoint(markerIdFor(flow), instanceKey, name, 1)
  }

  private fun annotateSdkVersion(flow: F) {
    annotate(flow, "mwsdk_version", sdkVersion)
  }

  private fun annotate(flow: F, key: String, value: String) {
    qpl.markerAnnotateString(markerIdFor(flow), instanceKey, key, value)
  }

  private fun end(flow: F, actionId: Short) {
    qpl.markerEnd(markerIdFor(flow), instanceKey, actionId)
  }

  private object ActionId {
    const val SUCCESS: Short = 2
    const val FAILURE: Short = 3
    const val CANCEL: Short = 4
  }

  companion object {
    // Derive an int32 fingerprint from the instance string via FNV-1a.
    internal fun instanceKey(instance: String?): Int {
      // A null instance maps to 0. Non-null strings never do.
      if (instance == null) return 0
      // 2166136261 is the 32-bit FNV offset basis. It wraps to a negative Int, and the multiply
      // wraps modulo 2^32.
      var h = 2166136261.toInt()
      for (b in instance.toByteArray(Charsets.UTF_8)) {
        // Masking with 0xFF treats each signed byte as 0..255.
        h = (h xor (b.toInt() and 0xFF)) * 16777619
      }
      // Clear the sign bit to stay in [0, Int.MAX_VALUE]; fall back to 1 so 0
      // remains reserved for "no instance."
      val masked = h and Int.MAX_VALUE
      return if (masked == 0) 1 else masked
    }
  }
}

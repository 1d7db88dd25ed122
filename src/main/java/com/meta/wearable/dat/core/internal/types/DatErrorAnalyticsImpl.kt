/*
 * Immutable analytics record for an error, where type defaults to "DatError" and internalError
 * defaults to null.
 */
package com.meta.wearable.dat.core.internal.types

/** Internal implementation of DatErrorAnalytics */
internal data class DatErrorAnalyticsImpl(
    override val name: String,
    override val description: String,
    override val type: String = "DatError",
    override val internalError: String? = null,
) : DatErrorAnalytics {
  /**
   * Returns a new copy, and the receiver keeps its old internalError.
   */
  override fun withInternalError(internalError: String?): DatErrorAnalytics {
    return copy(internalError = internalError)
  }
}

package com.meta.wearable.dat.core.internal.types

import com.meta.wearable.dat.core.types.DatError

/** Interface for mapping DatError types to analytics fields */
interface DatErrorAnalytics {
  val name: String
  val description: String
  val type: String
  val internalError: String?

  fun withInternalError(internalError: String?): DatErrorAnalytics

  companion object {
    /**
     * Factory method to create DatErrorAnalytics from a [DatError]. Falls back to "DatError" when
     * no class name is available.
     */
    internal inline fun <reified E : DatError> fromDatError(error: E): DatErrorAnalytics {
      // Enum errors report their constant name so each case stays distinct; other errors use the
      // class name, or "DatError" when it has none.
      val name =
          if (error is Enum<*>) {
            error.name
          } else {
            error::class.simpleName ?: "DatError"
          }
      val description = error.description
      // Type is the class name, so every constant of an enum error shares one type.
      val type = error::class.simpleName ?: "DatError"
      return DatErrorAnalyticsImpl(name, description, type)
    }
  }
}

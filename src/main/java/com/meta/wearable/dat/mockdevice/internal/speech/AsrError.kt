/*
 * Defines the speech recognition errors as DatError values, each with a numeric wireCode and a
 * text description. Two cases carry fixed negative codes, while PlatformError passes through
 * whatever code it was built with. The localized description ignores the context and returns
 * description.
 */
package com.meta.wearable.dat.mockdevice.internal.speech

import android.content.Context
import com.meta.wearable.dat.core.types.DatError

public sealed interface AsrError : DatError {

  public val wireCode: Int

  override fun getLocalizedDescription(context: Context): String = description

  public data object RecognitionUnavailable : AsrError {
    override val wireCode: Int = -4
    override val description: String
      get() = "On-device speech recognition is not available on this host"
  }

  public data class PlatformError(
      private val code: Int,
      override val description: String,
  ) : AsrError {
    override val wireCode: Int = code
  }

  public data class MicrophoneStartFailed(
      override val description: String,
  ) : AsrError {
    override val wireCode: Int = -2
  }
}

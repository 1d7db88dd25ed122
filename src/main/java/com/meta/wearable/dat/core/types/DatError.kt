package com.meta.wearable.dat.core.types

import android.content.Context

/**
 * An error reported by the SDK, with an English [description] and a localized form.
 */
public interface DatError {
  /** English description of the error. */
  public val description: String

  /** Description of the error in the language of [context]. */
  public fun getLocalizedDescription(context: Context): String
}

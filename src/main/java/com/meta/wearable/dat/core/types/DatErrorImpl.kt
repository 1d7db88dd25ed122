package com.meta.wearable.dat.core.types

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Implementation of DatError that supports both direct string descriptions and
 * Android resource-based localization.
 *
 * When the SDK is initialized with a Context, it will:
 * - Use the resource ID to get the English string for [description]
 * - Return non-localized strings as fallback
 */
public class DatErrorImpl
constructor(
    private val fallbackDescription: String = "",
    private val resourceId: Int = 0,
    private val resourceIdProvider: (() -> Int)? = null,
) : DatError {

  override val description: String
    get() {
      // The provider takes precedence over resourceId and is invoked on every read.
      val id = resourceIdProvider?.invoke() ?: resourceId
      // An id of 0 means no resource; without appContext or an id, the fallback text is returned.
      return appContext?.takeIf { id != 0 }?.getEnglishString(id) ?: fallbackDescription
    }

  /**
   * Pass appropriate localized Context for non-English languages
   */
  override fun getLocalizedDescription(context: Context): String {
    val id = resourceIdProvider?.invoke() ?: resourceId
    // With id 0, this returns description.
    return if (id != 0) {
      context.getString(id)
    } else {
      description
    }
  }

  /**
   * Gets English version of a resource string by temporarily switching locale
   * to English
   */
  private fun Context.getEnglishString(resourceId: Int): String {
    // Copied so the context's own configuration is not changed by setLocale.
    val config = Configuration(resources.configuration)
    config.setLocale(Locale.ENGLISH)
    val englishContext = createConfigurationContext(config)
    return englishContext.getString(resourceId)
  }

  public companion object {
    /**
     * Application context, used to retrieve error descriptions from string resources.
     */
    @Volatile public var appContext: Context? = null
  }
}

/*
 * Builds the caller validator for ACDCRegistrationService and picks the packages it trusts from
 * the host app's own package name.
 */
package com.meta.wearable.acdc.sdk.service

import android.content.Context
import com.facebook.secure.a.e.a
import com.facebook.secure.a.r

object ACDCTrustedCallerBuilder {
  private const val ASPIRE_PACKAGE = "com.meta.wearable.internal.aspire"
  private const val STELLA_DEBUG_PACKAGE = "com.facebook.stella_debug"
  private const val TESTAPP_3P_DEBUG_PACKAGE = "com.facebook.testapp_3p_debug"

  /**
   * Builds the trusted caller validator; debug host packages additionally trust the debug
   * package.
   */
  fun buildTrustedCaller(context: Context): r {
    // For example, a host named com.facebook.testapp_3p_debug or the aspire package trusts both
    // stella packages, while any other host trusts only com.facebook.stella.
    val trustedPackages =
        if (
            context.packageName == TESTAPP_3P_DEBUG_PACKAGE ||
                context.packageName == ASPIRE_PACKAGE
        ) {
          setOf("com.facebook.stella", STELLA_DEBUG_PACKAGE)
        } else {
          setOf("com.facebook.stella")
        }

    return r.a().a(a.D, trustedPackages).b()
  }
}

/*
 * Robolectric tests for caller checks. Each test installs packages in the shadow package manager,
 * binds each package to a uid, then sets the calling uid on the shadow Binder and asserts whether
 * the check passes. The first test drives the rule from ACDCTrustedCallerBuilder; the second
 * drives a RuleCallerPolicy built from the same-app scope.
 */
package com.facebook.secure.caller

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.Signature
import androidx.test.core.app.ApplicationProvider
import com.facebook.secure.a.e_2
import com.facebook.secure.aidl.AccessScope
import com.meta.wearable.acdc.sdk.service.ACDCTrustedCallerBuilder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder

@RunWith(RobolectricTestRunner::class)
class TrustedCallerTest {
  private val context: Context = ApplicationProvider.getApplicationContext()

  /**
   * The signature is just the bytes of the given string, so two packages have different signers
   * exactly when their strings differ.
   */
  private fun install(packageName: String, uid: Int, signature: String) {
    val info =
        PackageInfo().apply {
          this.packageName = packageName
          @Suppress("DEPRECATION")
          signatures = arrayOf(Signature(signature.toByteArray()))
        }
    shadowOf(context.packageManager).installPackage(info)
    shadowOf(context.packageManager).setPackagesForUid(uid, packageName)
  }

  @Test
  fun acdcServiceAcceptsTheCompanionPackageAndRefusesAnother() {
    install("com.facebook.stella", 10_100, "companion")
    install("com.example.other", 10_200, "other")
    val rule = ACDCTrustedCallerBuilder.buildTrustedCaller(context)

    ShadowBinder.setCallingUid(10_100)
    // The companion package's uid is expected to pass without an exception.
    rule.a(context, e_2.a(), null)

    ShadowBinder.setCallingUid(10_200)
    assertThrows(SecurityException::class.java) { rule.a(context, e_2.a(), null) }
    // No package is installed for 10_300, and the test expects the same SecurityException as for
    // the package with a different signature.
    ShadowBinder.setCallingUid(10_300)
    assertThrows(SecurityException::class.java) { rule.a(context, e_2.a(), null) }
  }

  @Test
  fun sameAppPolicyAllowsOnlyThisAppsSigner() {
    val policy = RuleCallerPolicy(AccessScope.SAME_APP.trustedCaller)
    // This app's own package name with signature "self" is allowed; 10_500 has a different name
    // and signature and must be refused.
    install(context.packageName, 10_400, "self")
    install("com.example.impostor", 10_500, "impostor")

    ShadowBinder.setCallingUid(10_400)
    assertTrue(policy.isAllowed(context, Any(), null, null))
    ShadowBinder.setCallingUid(10_500)
    assertFalse(policy.isAllowed(context, Any(), null, null))
  }
}

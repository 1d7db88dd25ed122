/*
 * Service that exposes ACDC registration through a binder. doCreate initializes SoLoader, builds
 * an ACDCSecureRegistrarImpl over the application context and wraps it in an
 * ACDCRegistrationServiceBinder, which every doBind then returns. The caller identity check uses
 * the validator from ACDCTrustedCallerBuilder. doDestroy reports the service through
 * onServiceDestroyed before the base teardown runs.
 */
package com.meta.wearable.acdc.sdk.service

import android.content.Intent
import android.os.IBinder
import com.facebook.secure.a.e_2
import com.facebook.secure.a.r
import com.facebook.secure.ktx.service.SecureBindableLifecycleServiceWithSwitchOff
import com.facebook.soloader.SoLoader
import com.meta.wearable.acdc.sdk.registrar.ACDCSecureRegistrarImpl
import com.meta.wearable.sdk.memory.WearableLeakAwareService

internal class ACDCRegistrationService :
    SecureBindableLifecycleServiceWithSwitchOff(), WearableLeakAwareService {

  private lateinit var binder: IBinder

  private fun buildTrustedCaller(): r = ACDCTrustedCallerBuilder.buildTrustedCaller(this)

  override fun assertTrustedBinderIdentity() {
    val identity =
        e_2.a()

    val builder = buildTrustedCaller()

    builder.a(this, identity, null)
  }

  /**
   * binder is only assigned in doCreate, so reading this lateinit field before doCreate runs would
   * throw.
   */
  override fun doBind(intent: Intent?): IBinder = binder

  override fun doCreate() {
    super.doCreate()
    SoLoader.init(baseContext, 0)
    val securedRegistrar = ACDCSecureRegistrarImpl(applicationContext, true)
    binder = ACDCRegistrationServiceBinder(applicationContext, securedRegistrar)
  }

  override fun doDestroy() {
    onServiceDestroyed(this)
    super.doDestroy()
  }
}

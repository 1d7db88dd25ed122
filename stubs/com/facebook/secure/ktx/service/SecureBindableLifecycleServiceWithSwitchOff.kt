// Stands in for the maker's secure library: a bindable Service whose binder lets a transaction
// through only after assertTrustedBinderIdentity() accepts its caller.
package com.facebook.secure.ktx.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Parcel

abstract class SecureBindableLifecycleServiceWithSwitchOff : Service() {
  /** Throws SecurityException when the caller of the current Binder call is not trusted. */
  abstract fun assertTrustedBinderIdentity()

  abstract fun doBind(intent: Intent?): IBinder

  open fun doCreate() {}

  open fun doDestroy() {}

  final override fun onCreate() {
    super.onCreate()
    doCreate()
  }

  final override fun onBind(intent: Intent?): IBinder = TrustedBinder(doBind(intent))

  final override fun onDestroy() {
    doDestroy()
    super.onDestroy()
  }

  private inner class TrustedBinder(private val delegate: IBinder) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
      assertTrustedBinderIdentity()
      return delegate.transact(code, data, reply, flags)
    }
  }
}

package com.meta.wearable.dat.dwa.core

sealed class PermissionCheckOutcome {
  /** The permission is currently granted to the calling application per the adapter. */
  object Granted : PermissionCheckOutcome() {
    override fun toString(): String = "Granted"
  }

  /** The permission is currently denied (or undetermined) for the calling application. */
  object Denied : PermissionCheckOutcome() {
    override fun toString(): String = "Denied"
  }

  /** An internal error occurred in the Permission Adapter. */
  data class Error(val errorCode: Int, val message: String) : PermissionCheckOutcome()
}

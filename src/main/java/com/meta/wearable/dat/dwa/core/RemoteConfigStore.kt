/*
 * Reads named boolean, long and string flags, and exposes readiness through isReady.
 */
package com.meta.wearable.dat.dwa.core

interface RemoteConfigStore {
  val isReady: Boolean

  fun getBoolean(name: String): RemoteFlag<Boolean>

  fun getLong(name: String): RemoteFlag<Long>

  fun getString(name: String): RemoteFlag<String>
}

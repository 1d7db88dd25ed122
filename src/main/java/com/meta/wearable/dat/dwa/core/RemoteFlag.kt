/*
 * Result of a flag lookup: Found holds the value, while NotFound, WrongType and NotReady carry
 * none.
 */
package com.meta.wearable.dat.dwa.core

sealed interface RemoteFlag<out T> {
  data class Found<T>(val value: T) : RemoteFlag<T>

  data object NotFound : RemoteFlag<Nothing>

  data object WrongType : RemoteFlag<Nothing>

  data object NotReady : RemoteFlag<Nothing>
}

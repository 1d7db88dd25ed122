/*
 * Checks the runtime error against the reified E: a success or a matching error returns the same
 * instance recast, anything else null.
 */
@file:JvmName("DatResultKt")

package com.meta.wearable.dat.core.types

public inline fun <T, reified E : DatError> DatResult<T, *>.validateErrorType(): DatResult<T, E>? {
  val error = errorOrNull()
  return if (error == null || error is E) {
    @Suppress("UNCHECKED_CAST") this as DatResult<T, E>
  } else {
    null
  }
}

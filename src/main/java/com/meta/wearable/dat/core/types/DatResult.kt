/*
 * Wraps a Kotlin Result whose failures are expected to hold a DatException carrying a typed error
 * E. Instances are made only through the companion factories, and every query, transform and
 * callback method delegates to the wrapped Result. Methods that hand E to callers, fold and the
 * two-argument onFailure, require the failure to be a DatException and throw IllegalStateException
 * otherwise. The ...Result methods return a plain Kotlin Result instead of a DatResult.
 */
package com.meta.wearable.dat.core.types

import java.io.Serializable

public class DatResult<T, E : DatError> private constructor(private val result: Result<T>) :
    Serializable {
  /**
   * Returns null on success or when the failure is not a DatException; the cast to E is not
   * checked at runtime because E is erased.
   */
  public fun errorOrNull(): E? = (exceptionOrNull() as? DatException)?.error as? E?

  public fun exceptionOrNull(): Throwable? = result.exceptionOrNull()

  public fun <R> fold(
      onSuccess: (value: T) -> R,
      onFailure: (error: E, cause: Throwable?) -> R
  ): R =
      if (isSuccess) {
        onSuccess(getOrThrow())
      } else {
        // Neither callback runs when the failure holds some other exception; the
        // IllegalStateException propagates to the caller instead.
        val exception =
            exceptionOrNull() as? DatException
                ?: throw IllegalStateException("Failed DatResult must contain a DatException")
        @Suppress("UNCHECKED_CAST") onFailure(exception.error as E, exception.cause)
      }

  public fun getOrDefault(defaultValue: T): T =
      if (result.isFailure) defaultValue else result.getOrThrow()

  public fun getOrElse(onFailure: (exception: Throwable) -> T): T =
      if (isSuccess) {
        getOrThrow()
      } else {
        onFailure(
            exceptionOrNull()
                ?: throw IllegalStateException("Failed DatResult must contain an exception"))
      }

  public fun getOrNull(): T? = result.getOrNull()

  public fun getOrThrow(): T = result.getOrThrow()

  public val isFailure: Boolean
    get() = result.isFailure

  public val isSuccess: Boolean
    get() = result.isSuccess

  /**
   * A failure holds no T, so the same instance is reused under the new value type rather than
   * copied.
   */
  public fun <R> map(transform: (value: T) -> R): DatResult<R, E> =
      if (isSuccess) {
        success(transform(getOrThrow()))
      } else {
        @Suppress("UNCHECKED_CAST") this as DatResult<R, E>
      }

  /**
   * Any Throwable thrown by transform is caught and returned as a failed Result rather than
   * propagating.
   */
  public fun <R> mapCatchingResult(transform: (value: T) -> R): Result<R> =
      try {
        if (isSuccess) {
          Result.success(transform(getOrThrow()))
        } else {
          val exception =
              exceptionOrNull()
                  ?: throw IllegalArgumentException("Failed DatResult must contain an exception")
          Result.failure(exception)
        }
      } catch (e: Throwable) {
        Result.failure(e)
      }

  public fun onFailure(action: (exception: Throwable) -> Unit): DatResult<T, E> =
      apply { exceptionOrNull()?.let(action) }

  /**
   * On success this does nothing; on a failure that is not a DatException it throws instead of
   * calling action.
   */
  public fun onFailure(action: (error: E, cause: Throwable?) -> Unit): DatResult<T, E> =
      apply {
        exceptionOrNull()?.let { exception ->
          val datException =
              exception as? DatException
                  ?: throw IllegalStateException("Failed DatResult must contain a DatException")
          @Suppress("UNCHECKED_CAST") action(datException.error as E, datException.cause)
        }
      }

  /**
   * Non-DatException failures and errors of other types are skipped silently, unlike the
   * two-argument onFailure, which throws.
   */
  public inline fun <reified F : DatError> onSpecificError(
      action: (error: F, cause: Throwable?) -> Unit
  ): DatResult<T, E> = apply {
    val exception = exceptionOrNull()
    if (exception is DatException) {
      val error = exception.error
      if (error is F) {
        action(error, exception.cause)
      }
    }
  }

  public fun onSuccess(action: (value: T) -> Unit): DatResult<T, E> = apply {
    if (isSuccess) {
      action(getOrThrow())
    }
  }

  /**
   * A Throwable thrown by transform propagates to the caller; recoverCatchingResult captures it
   * instead.
   */
  public fun recover(transform: (exception: Throwable) -> T): DatResult<T, E> =
      if (isSuccess) {
        this
      } else {
        success(
            transform(
                exceptionOrNull()
                    ?: throw IllegalArgumentException(
                        "Failed DatResult must contain an exception")))
      }

  public fun recoverCatchingResult(transform: (exception: Throwable) -> T): Result<T> =
      try {
        if (isSuccess) {
          Result.success(getOrThrow())
        } else {
          val exception =
              exceptionOrNull()
                  ?: throw IllegalArgumentException("Failed DatResult must contain an exception")
          Result.success(transform(exception))
        }
      } catch (e: Throwable) {
        Result.failure(e)
      }

  public fun toKotlinResult(): Result<T> = result

  override fun toString(): String = result.toString()

  /**
   * Only the wrapped Result is compared, so results with equal values or exceptions are equal
   * whatever their error type parameter.
   */
  override fun equals(other: Any?): Boolean =
      if (this === other) true else other is DatResult<*, *> && result == other.result

  override fun hashCode(): Int = result.hashCode()

  public companion object {
    public fun <T, E : DatError> failure(error: E, cause: Throwable? = null): DatResult<T, E> =
        DatResult<T, E>(Result.failure(DatException(error, cause)))

    public fun <T, E : DatError> failure(exception: DatException): DatResult<T, E> =
        DatResult<T, E>(Result.failure(exception))

    public fun <T, E : DatError> success(value: T): DatResult<T, E> =
        DatResult<T, E>(Result.success(value))

    // The Result is stored as given, so a failure here may hold an exception that is not a
    // DatException.
    public fun <T, E : DatError> wrapKotlinResult(result: Result<T>): DatResult<T, E> =
        DatResult<T, E>(result)
  }
}

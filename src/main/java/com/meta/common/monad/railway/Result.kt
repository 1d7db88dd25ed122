package com.meta.common.monad.railway

/**
 * Result class to indicate success or failure case of operations, allowing Railway style Functional
 * programming.
 */
class Result<out T, out E>
/**
 * One untyped slot holds either the success value or the error, and isSuccess decides which cast
 * applies. Only success and failure can build one.
 */
private constructor(val isSuccess: Boolean, @PublishedApi internal val value: Any?) {

  /**
   * Transform the Result using one of the function based on current result is success or not.
   *
   * @param R Type after transformation
   * @param onSuccess transform value if success
   * @param onFailure transform value if failure
   */
  inline fun <R> fold(onSuccess: (value: T) -> R, onFailure: (value: E) -> R): R =
      if (isSuccess) onSuccess(value as T) else onFailure(value as E)

  /**
   * Transform the Result using one of the function based on current result is success or not.
   *
   * @param R Type after transformation
   * @param onSuccess transform value if success
   * @param onFailure transform value if failure
   * @see fold
   */
  suspend inline fun <R> foldSuspending(
      onSuccess: suspend (value: T) -> R,
      onFailure: suspend (value: E) -> R
  ): R = if (isSuccess) onSuccess(value as T) else onFailure(value as E)

  /** Get the value when this Result is success or null if failed. */
  fun getOrNull(): T? = when (isSuccess) {
    // A failure yields null here, so a success holding null reads the same.
    true -> value as T
    false -> null
  }

  /**
   * Both flag and value must match, so success(x) never equals failure(x).
   */
  override fun equals(other: Any?): Boolean =
      (other is Result<*, *>) && isSuccess == other.isSuccess && value == other.value

  override fun hashCode(): Int {
    var result = isSuccess.hashCode()
    // A null value hashes as 0. The flag keeps success(null) and failure(null) apart.
    result = 31 * result + (value?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = if (isSuccess) "Success($value)" else "Failure($value)"

  /**
   * apply returns this same instance, so calls chain and the result is unchanged.
   */
  inline fun onSuccess(action: (value: T) -> Unit): Result<T, E> = apply {
    if (isSuccess) action(value as T)
  }

  /** Run `on success` function while Result is success */
  suspend inline fun onSuccessSuspending(action: suspend (value: T) -> Unit): Result<T, E> = apply {
    if (isSuccess) action(value as T)
  }

  inline fun onFailure(action: (value: E) -> Unit): Result<T, E> = apply {
    if (!isSuccess) action(value as E)
  }

  suspend inline fun onFailureSuspending(action: suspend (value: E) -> Unit): Result<T, E> = apply {
    if (!isSuccess) action(value as E)
  }

  /**
   * Chain couple functions that return Result while previous Result is success or keep Result on
   * same failure state.
   *
   * @param R Success type of the transform result
   * @param EE Failure type of the transform result.
   * @param transform Mapping function
   */
  @Suppress("UNCHECKED_CAST")
  inline fun <R, EE> then(
      transform: (value: T) -> Result<R, EE>
  ): Result<R, EE> = when (isSuccess) {
    true -> transform(value as T)
    // transform runs only on success. A failure is carried forward with the same stored error.
    false -> failure(value as EE)
  }

  /* For suspending function version */
  @Suppress("UNCHECKED_CAST")
  suspend inline fun <R, EE> thenSuspending(
      transform: suspend (value: T) -> Result<R, EE>
  ): Result<R, EE> = when (isSuccess) {
    true -> transform(value as T)
    false -> failure(value as EE)
  }

  /**
   * Recover functions for when previous Result failed. This generate a new Result depended on
   * previous one is success or not.
   *
   * @param T2 New Success Type if recover is needed
   * @param E2 New Failure Type.
   * @param transform New Result generator using old error type.
   */
  @Suppress("UNCHECKED_CAST")
  inline fun <T2, E2> recover(
      transform: (value: E2) -> Result<T2, E2>
  ): Result<T2, E2> = if (isSuccess) success(value as T2) else transform(value as E2)

  companion object {
    fun <T, E> success(value: T): Result<T, E> = Result(true, value)

    fun <T, E> failure(error: E): Result<T, E> = Result(false, error)
  }
}

package com.facebook.wearable.common.concurrency.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

object WearableCoroutineScopes {
  /**
   * Preferred factory. Builds a scope on a [SupervisorJob] with the given dispatcher and,
   * when supplied, an exception handler and a [CoroutineName].
   *
   * @param dispatcher Underlying dispatcher for the scope.
   * @param handler Optional exception handler installed on the returned scope's
   * [CoroutineContext].
   * @param parent Optional parent [Job] for hierarchical cancellation.
   * @param name Optional [CoroutineName] stamped into the context.
   */
  fun applicationScopeOf(
    dispatcher: CoroutineDispatcher,
    handler: CoroutineExceptionHandler? = null,
    parent: Job? = null,
    name: CoroutineName? = null,
  ): CoroutineScope {
    // Null optional elements are dropped before folding onto SupervisorJob(parent). A failing
    // child then does not cancel its siblings, and cancelling parent still cancels this scope.
    val ctx = sequenceOf<CoroutineContext.Element?>(
      dispatcher,
      handler,
      name,
    ).filterNotNull().fold(SupervisorJob(parent), CoroutineContext::plus)
    // ctx already holds a Job, so CoroutineScope uses it and adds no Job of its own.
    return CoroutineScope(ctx)
  }

  /**
   * @deprecated Loses [CoroutineExceptionHandler] / parent-[Job] / [CoroutineName] composability.
   *   Use [applicationScopeOf].
   */
  @Deprecated(
    message = "Loses CoroutineExceptionHandler / parent Job / CoroutineName composability. " +
      "Use applicationScopeOf(...).",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("applicationScopeOf(dispatcher)"),
  )
  /**
   * Same as applicationScopeOf with defaults: a parentless supervisor scope with no handler and no
   * name.
   */
  fun applicationScope(dispatcher: CoroutineDispatcher): CoroutineScope =
    applicationScopeOf(dispatcher)
}

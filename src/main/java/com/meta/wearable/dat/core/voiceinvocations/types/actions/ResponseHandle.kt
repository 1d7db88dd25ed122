/*
 * Suspending replies that report an action's success or failure, each returning a Boolean.
 */
package com.meta.wearable.dat.core.voiceinvocations.types.actions

interface ResponseHandle {
  suspend fun sendSuccess(actionOutput: String): Boolean

  suspend fun sendFailure(actionOutput: String): Boolean
}

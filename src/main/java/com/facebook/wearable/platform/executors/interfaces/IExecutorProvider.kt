/*
 * Declares how callers get executors: a ScheduledExecutorService from backgroundExecutor and a
 * plain Executor from createSerialExecutor.
 */
package com.facebook.wearable.platform.executors.interfaces

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService

interface IExecutorProvider {
  fun backgroundExecutor(): ScheduledExecutorService

  fun createSerialExecutor(): Executor
}

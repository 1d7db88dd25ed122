/*
 * Holds overridable, lazily created coroutine dispatchers. Each is cached in a volatile field,
 * filled on first read under a lock with the matching Dispatchers instance or a new
 * DirectDispatcher, replaceable through internal setters, and cleared by reset so the next read
 * recreates it.
 */
package com.facebook.wearable.common.concurrency.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object WearableDispatchers {
  @Volatile
  private var _cpuDispatcher: CoroutineDispatcher? = null

  /**
   * Double-checked lazy init: the unlocked volatile read returns a cached value cheaply, and the
   * second check inside synchronized stops two threads from each installing a default; a value
   * assigned through the setter is returned until reset.
   */
  internal var cpuDispatcher: CoroutineDispatcher
    get() = _cpuDispatcher ?: synchronized(this) {
      _cpuDispatcher ?: Dispatchers.Default.also { _cpuDispatcher = it }
    }
    set(value) = synchronized(this) { _cpuDispatcher = value }

  @Volatile
  private var _ioDispatcher: CoroutineDispatcher? = null

  internal var ioDispatcher: CoroutineDispatcher
    get() = _ioDispatcher ?: synchronized(this) {
      _ioDispatcher ?: Dispatchers.IO.also { _ioDispatcher = it }
    }
    set(value) = synchronized(this) { _ioDispatcher = value }

  @Volatile
  private var _mainDispatcher: MainCoroutineDispatcher? = null

  internal var mainDispatcher: MainCoroutineDispatcher
    get() = _mainDispatcher ?: synchronized(this) {
      _mainDispatcher ?: Dispatchers.Main.also { _mainDispatcher = it }
    }
    set(value) = synchronized(this) { _mainDispatcher = value }

  @Volatile
  private var _unconfinedDispatcher: CoroutineDispatcher? = null

  internal var unconfinedDispatcher: CoroutineDispatcher
    get() = _unconfinedDispatcher ?: synchronized(this) {
      _unconfinedDispatcher ?: Dispatchers.Unconfined.also { _unconfinedDispatcher = it }
    }
    set(value) = synchronized(this) { _unconfinedDispatcher = value }

  @Volatile
  private var _directDispatcher: CoroutineDispatcher? = null

  internal var directDispatcher: CoroutineDispatcher
    get() = _directDispatcher ?: synchronized(this) {
      // Unlike the shared Dispatchers singletons, this creates a fresh DirectDispatcher on each
      // cache fill, including after every reset.
      _directDispatcher ?: DirectDispatcher().also { _directDispatcher = it }
    }
    set(value) = synchronized(this) { _directDispatcher = value }

  /**
   * Public accessors go through the lazy getters, so any call may perform first-time creation.
   */
  fun cpu(): CoroutineDispatcher = cpuDispatcher

  fun direct(): CoroutineDispatcher = directDispatcher

  fun io(): CoroutineDispatcher = ioDispatcher

  fun main(): MainCoroutineDispatcher = mainDispatcher

  fun unconfined(): CoroutineDispatcher = unconfinedDispatcher

  /**
   * Returns [dispatcher] limited to a parallelism of one, guaranteeing serial execution.
   */
  fun serial(dispatcher: CoroutineDispatcher = ioDispatcher): CoroutineDispatcher = dispatcher.limitedParallelism(1)

  /**
   * Resets cached dispatchers so they will be recreated on next access.
   */
  internal fun reset() {
    // Clears without taking the lock; the volatile writes make the nulls visible to later reads,
    // which repopulate the defaults and drop any values set through the setters.
    _cpuDispatcher = null
    _ioDispatcher = null
    _mainDispatcher = null
    _unconfinedDispatcher = null
    _directDispatcher = null
  }
}

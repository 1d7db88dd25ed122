package com.facebook.wearable.datax

import kotlin.reflect.KClass

/**
 * Reified T lets callers omit the class argument and forwards T::class to the constructor.
 */
inline fun <reified T : DataXServiceDelegate> LazyDataXService(
    @ServiceId serviceId: Int,
    noinline delegateInitializer: () -> T,
): LazyDataXService<T> =
    LazyDataXService(serviceId, T::class, delegateInitializer)

/**
 * A [Service] whose delegate is created on the first callback, so registering it costs nothing
 * until a channel is opened to it.
 */
class LazyDataXService<T : DataXServiceDelegate>(
    @ServiceId serviceId: Int,
    val delegateClass: KClass<T>,
    delegateInitializer: () -> T,
) : Service(serviceId) {
  private val lazyDelegate = lazy(delegateInitializer)

  val delegate: T
    get() = lazyDelegate.value

  override fun onConnected(channel: RemoteChannel) = delegate.onConnected(channel)

  override fun onDisconnected(channel: RemoteChannel) = delegate.onDisconnected(channel)

  override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) =
      delegate.onReceived(channel, buffer)

  // A delegate never created has nothing to unregister.
  override fun onUnregister() {
    if (lazyDelegate.isInitialized()) delegate.onUnregister()
  }
}

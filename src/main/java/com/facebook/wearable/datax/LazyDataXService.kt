package com.facebook.wearable.datax

/**
 * Reified T lets callers omit the class argument and forwards T::class to the constructor.
 */
inline fun <reified T : DataXServiceDelegate> LazyDataXService(
    @ServiceId serviceId: Int,
    noinline delegateInitializer: () -> T,
): LazyDataXService<T> =
    LazyDataXService(serviceId, T::class, delegateInitializer)

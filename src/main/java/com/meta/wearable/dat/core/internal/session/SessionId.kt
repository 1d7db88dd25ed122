package com.meta.wearable.dat.core.internal.session

// ---- Session IDs ----
@JvmInline value class SessionId(val value: String)

package com.facebook.wearable.airship.multiscope

/** Thrown when the shared receive coordinator cannot prepare its root path. */
class MultiScopeAirshipInitializationException(message: String) : IllegalStateException(message)

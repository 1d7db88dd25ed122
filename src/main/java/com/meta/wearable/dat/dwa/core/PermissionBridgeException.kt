package com.meta.wearable.dat.dwa.core

/** Thrown when the Bridge cannot reach the Permission Adapter. */
class PermissionBridgeException(message: String, cause: Throwable? = null) : Exception(message, cause)

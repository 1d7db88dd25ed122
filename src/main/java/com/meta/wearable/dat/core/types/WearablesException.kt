package com.meta.wearable.dat.core.types

/**
 * Thrown when the SDK is used in a state that does not allow it, for example before initialization.
 */
public class WearablesException(error: WearablesError, cause: Throwable? = null) :
    DatException(error, cause)

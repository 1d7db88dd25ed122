package com.meta.wearable.dat.core.types

/**
 * Exception carrying a [DatError]; failed [DatResult]s hold one.
 */
public open class DatException(public val error: DatError, cause: Throwable? = null) :
    Exception(error.description, cause)

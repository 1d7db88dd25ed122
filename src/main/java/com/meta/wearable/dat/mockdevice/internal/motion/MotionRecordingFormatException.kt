package com.meta.wearable.dat.mockdevice.internal.motion

/** Thrown when a motion-recording CSV body is malformed (wrong column count / non-numeric value). */
internal class MotionRecordingFormatException(message: String, cause: Throwable? = null) :
    Exception(message, cause)

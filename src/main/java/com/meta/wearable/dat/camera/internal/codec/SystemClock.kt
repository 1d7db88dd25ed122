/*
 * Provides SystemClock, a stateless Clock implementation with no members or behavior of its own.
 */
package com.meta.wearable.dat.camera.internal.codec

class SystemClock : Clock

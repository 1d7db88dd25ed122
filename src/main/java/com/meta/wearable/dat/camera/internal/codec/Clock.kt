/*
 * Declares Clock as an interface with no members, so implementers need supply nothing.
 */
package com.meta.wearable.dat.camera.internal.codec

interface Clock

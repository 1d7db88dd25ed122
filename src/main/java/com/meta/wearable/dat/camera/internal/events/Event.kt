package com.meta.wearable.dat.camera.internal.events

/** Marker for everything a coordinator's sendEvent accepts. */
interface Event

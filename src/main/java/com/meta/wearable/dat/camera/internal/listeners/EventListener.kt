package com.meta.wearable.dat.camera.internal.listeners

/** Marker for the listeners a coordinator takes through registerEventListener. */
interface EventListener

package com.meta.wearable.dat.camera.internal.listeners

/**
 * Marker interface for health-related native callbacks.
 */
interface MetaWearablesDATHealthEventListener : EventListener

package com.meta.wearable.dat.camera.photo.types

/** Configuration options for a still photo capture session. */
public data class PhotoConfiguration(
    /** The namespace to apply to this photo capture session. */
    val namespace: String = "dat",
)

package com.meta.wearable.dat.camera.internal.codec.types

/** Represents CPU and GPU backed photo formats */
public data class PhotoFormat(
  val type: PhotoType,
) {
  public companion object {
    /**
     * A getter, so each read builds a new instance, using BITMAP.
     */
    public val defaultFormat: PhotoFormat
      get() =
        PhotoFormat(
          PhotoType.BITMAP,
        )
  }
}

package com.meta.wearable.dat.mockdevice.internal.testserver

import android.content.Context
import java.io.IOException

/** Reads a named asset from the app's `assets/display-preview/` directory, or null if it can't be read. */
internal class AssetBytesReader(private val context: Context) : (String) -> ByteArray? {
  override fun invoke(assetName: String): ByteArray? =
      try {
        // use closes the asset stream even when readBytes throws; any IOException, including a
        // missing asset, yields null.
        context.assets.open("display-preview/$assetName").use { it.readBytes() }
      } catch (_: IOException) {
        null
      }
}

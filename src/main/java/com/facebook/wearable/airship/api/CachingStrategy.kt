/*
 * Stores, lists by namespace, and clears cached files with their metadata.
 */
package com.facebook.wearable.airship.api

interface CachingStrategy {
  fun cache(fileInfo: AirshipFileInfo, filePath: String): Boolean

  fun retrieveCachedFiles(namespace: String): List<Pair<AirshipFileInfo, String>>

  fun clear(namespace: String)
}

/*
 * Three request kinds: capability add, capability remove and image fetch.
 */
package com.meta.wearable.dat.camera.photo.internal

internal enum class RequestType {
  ADD_CAPABILITY,
  REMOVE_CAPABILITY,
  GET_IMAGE,
}

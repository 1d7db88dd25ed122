// Stands in for the manifest library's (native) result codes.
package com.facebook.wearable.manifest

enum class Error {
  None,
  InvalidFormat,
  InvalidSignature,
  KeyMissing,
  InvalidKey,
  InsufficientAccess,
  UnknownError,
}

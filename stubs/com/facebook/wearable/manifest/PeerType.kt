// Stands in for the manifest library's (native) peer types: the role a manifest grants a key.
package com.facebook.wearable.manifest

enum class PeerType {
  AppFirstParty,
}

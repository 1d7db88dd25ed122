// Stands in for airshield's native public key: a P-256 key from the JDK's EC provider, serialized
// as its X.509 SubjectPublicKeyInfo.
package com.facebook.wearable.airshield.security

import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec

class PublicKey internal constructor(internal val key: java.security.PublicKey) {

  fun serialize(): ByteArray = key.encoded

  override fun equals(other: Any?): Boolean = other is PublicKey && key == other.key

  override fun hashCode(): Int = key.hashCode()

  companion object {
    /** Throws InvalidKeySpecException when the bytes are not an EC public key. */
    @JvmStatic
    fun from(bytes: ByteArray): PublicKey =
        PublicKey(KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(bytes)))
  }
}

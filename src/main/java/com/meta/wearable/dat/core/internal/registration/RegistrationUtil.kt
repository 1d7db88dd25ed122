/*
 * Hashes the registrar's key hex with SHA-256 into lowercase hex, caches the result in a volatile
 * companion field, and exposes the cached value; callers get an empty string until a hash has
 * succeeded once.
 */
package com.meta.wearable.dat.core.internal.registration

import com.facebook.debug.log.BLog
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import java.security.MessageDigest

class RegistrationUtil {
  companion object {
    val TAG = "RegistrationUtil"
    @Volatile private var appPublicKeySha_: String? = null

    fun thirdPartyAppPublicKeyHash(): String {
      return appPublicKeySha_ ?: ""
    }

    internal fun computePublicKeySha(registrar: ACDCSecureRegistrar?): String {
      if (registrar == null) {
        return ""
      }

      return try {
        val keyHex = registrar.getOrGenerateKeyHex()
        if (keyHex.isNullOrEmpty()) {
          return ""
        }

        // Hashes the UTF-8 bytes of the hex text itself, not decoded key bytes; the 32-byte digest
        // becomes 64 hex characters.
        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(keyHex.toByteArray(Charsets.UTF_8))

        // Convert to hex string
        val sha = hashBytes.fold("") { str, byte -> str + "%02x".format(byte) }
        // Cached only on success, so failures keep any earlier value.
        appPublicKeySha_ = sha
        sha
      } catch (e: Exception) {
        BLog.e(TAG, "Failed to compute public key SHA: ${e.localizedMessage}", e)
        ""
      } catch (e: UnsatisfiedLinkError) {
        BLog.e(TAG, "UnsatisfiedLinkError while computing public key SHA: ${e.localizedMessage}", e)
        ""
      }
    }
  }
}

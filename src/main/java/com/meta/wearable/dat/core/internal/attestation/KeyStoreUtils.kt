/*
 * Creates an Android Keystore attestation for a server challenge. Any existing key under the fixed
 * alias is deleted, and a fresh EC signing key is generated with the challenge embedded. The key's
 * certificate chain is then exported as newline-separated Base64 DER certificates. Errors are
 * logged and rethrown for the caller to handle.
 */
package com.meta.wearable.dat.core.internal.attestation

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.facebook.debug.log.BLog
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.cert.Certificate

internal class KeyStoreUtils(context: Context) {

  /**
   * The AndroidKeyStore provider must be loaded with a null parameter before aliases can be
   * queried or read.
   */
  private val keyStore =
      KeyStore.getInstance(ANDROID_KEYSTORE).apply {
        load(
            /* param = */ null,
        )
      }

  private fun generateKeyPair(alias: String, challenge: String) {
    val keyPairGenerator =
        KeyPairGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_EC,
            ANDROID_KEYSTORE,
        )

    val parameterSpec =
        KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY,
            )
            .apply {
              setDigests(
                  KeyProperties.DIGEST_SHA256,
                  KeyProperties.DIGEST_SHA512,
              )
              // The challenge's UTF-8 bytes are placed in the attestation extension of the key's
              // certificate, which ties the chain to this request.
              setAttestationChallenge(challenge.toByteArray(Charsets.UTF_8))
            }
            .build()

    keyPairGenerator.initialize(
        parameterSpec,
    )

    keyPairGenerator.generateKeyPair()
  }

  internal fun encodeChain(certChain: Array<Certificate>): String {
    return certChain.joinToString(
        separator = "\n",
    ) {
      // NO_WRAP keeps each certificate on a single line, so the newline separator splits the
      // entries exactly.
      Base64.encodeToString(
          it.encoded,
          Base64.NO_WRAP,
      )
    }
  }

  internal fun getAttestationCertificateChain(challenge: String): String {
    return try {
      // Deleting the old key first ensures the chain read below belongs to a key made with the
      // current challenge.
      if (keyStore.containsAlias(
              ATTESTATION_KEY_ALIAS,
          )
      ) {
        keyStore.deleteEntry(
            ATTESTATION_KEY_ALIAS,
        )
      }

      generateKeyPair(
          ATTESTATION_KEY_ALIAS,
          challenge,
      )

      val certChain =
          keyStore.getCertificateChain(
              ATTESTATION_KEY_ALIAS,
          )

      encodeChain(
          certChain,
      )
    } catch (exception: Exception) {
      BLog.e(TAG, "Failed to generate attestation key", exception)
      throw exception
    }
  }

  private companion object {

    private const val TAG = "KeyStoreUtils"
    private const val ANDROID_KEYSTORE = "AndroidKeyStore"
    private const val ATTESTATION_KEY_ALIAS = "attestation_key"
  }
}

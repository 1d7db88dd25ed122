/*
 * Stores the attestation session id in a private SharedPreferences file so that later attestation
 * rounds can send it back to the server.
 */
package com.meta.wearable.dat.core.internal.attestation

import android.content.Context
import android.content.SharedPreferences

internal class AttestationPreferences(private val context: Context) {

  /**
   * The file is opened on first use; LazyThreadSafetyMode.NONE adds no locking, so first access is
   * expected from one thread at a time.
   */
  private val sharedPreferences: SharedPreferences by lazy(LazyThreadSafetyMode.NONE) {
    context.getSharedPreferences(
        PREFS_NAME,
        Context.MODE_PRIVATE,
    )
  }

  internal fun getAttestationSessionId(): String? =
      sharedPreferences.getString(KEY_ATTESTATION_SESSION_ID, null)

  internal fun setAttestationSessionId(attestationSessionId: String) {
    val editor = sharedPreferences.edit()
    editor.putString(KEY_ATTESTATION_SESSION_ID, attestationSessionId)
    // apply writes to disk in the background, but getAttestationSessionId sees the new value
    // straight away.
    editor.apply()
  }

  companion object {
    private const val PREFS_NAME = "attestation_preferences"
    private const val KEY_ATTESTATION_SESSION_ID = "attestation_session_id"
  }
}

/*
 * Stores the PM session in the private pm_session preferences so a sign-in survives restarts; read
 * rebuilds it and clear removes every key.
 */
package com.fenlavio.capture.pm

import android.content.Context

/** Keeps the PM session across starts in the app's private preferences. */
internal class SessionVault(context: Context) {
  private val prefs = context.getSharedPreferences("pm_session", Context.MODE_PRIVATE)

  fun write(session: Session) {
    prefs
        .edit()
        .putString("access", session.access)
        .putString("refresh", session.refresh)
        .putString("user", session.userId)
        .putLong("expires", session.expiresAt)
        .apply()
  }

  fun read(): Session? {
    // A missing token or user id means there is no session, while a missing expiry reads as 0.
    val access = prefs.getString("access", null) ?: return null
    val refresh = prefs.getString("refresh", null) ?: return null
    val userId = prefs.getString("user", null) ?: return null
    return Session(access, refresh, userId, prefs.getLong("expires", 0L))
  }

  fun clear() {
    prefs.edit().clear().apply()
  }
}

package com.fenlavio.capture.pm

/** A PM sign-in: access and refresh tokens, the user, and the access token's expiry (epoch s). */
data class Session(
    val access: String,
    val refresh: String,
    val userId: String,
    val expiresAt: Long,
)

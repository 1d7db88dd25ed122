/*
 * Carries a parsed capture link: project id, return URL and embed flag.
 */
package com.fenlavio.capture.pm

data class CaptureDeepLink(
    val projectId: String,
    val returnUrl: String,
    val returnToCore: Boolean,
)

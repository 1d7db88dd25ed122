/*
 * Parses incoming capture links into a CaptureDeepLink, accepting only the https link on the
 * portal host or the custom-scheme link, each with one fixed path. parse first checks the
 * projectId query value, then passes the requested returnUrl to normalizeReturnUrl. That URL is
 * kept only when it is exactly that project's page, otherwise defaultReturnUrl is used. Any
 * exception while parsing makes parse return null.
 */
package com.fenlavio.capture.pm

import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets.UTF_8

object CaptureDeepLinks {
    private const val CUSTOM_SCHEME = "hhmcapture"
    private const val PM_HOST = "portal.contractor.example"
    private const val HTTPS_PATH = "/capture/glasses"

    fun parse(raw: String?): CaptureDeepLink? = runCatching {
        val uri = URI(raw ?: return null)
        val https = uri.scheme.equals("https", true) &&
            uri.host.equals(PM_HOST, true) && uri.path == HTTPS_PATH
        val custom = uri.scheme.equals(CUSTOM_SCHEME, true) &&
            uri.host.equals("capture", true) && uri.path == "/glasses"
        if (!https && !custom) return null

        // With duplicate keys the last value wins, and a pair without '=' maps to an empty string.
        val query = uri.rawQuery.orEmpty().split('&').associate {
            val parts = it.split('=', limit = 2)
            URLDecoder.decode(parts[0], UTF_8.name()) to
                URLDecoder.decode(parts.getOrElse(1) { "" }, UTF_8.name())
        }
        val projectId = query["projectId"].orEmpty().trim()
        if (projectId.isEmpty() || projectId.length > 200 ||
            projectId.any { it.isWhitespace() || it == '/' || it == '?' || it == '#' }
        ) return null
        val returnUrl = normalizeReturnUrl(projectId, query["returnUrl"])
        CaptureDeepLink(
            projectId = projectId,
            returnUrl = returnUrl,
            returnToCore = returnUrl.contains("?embed=hhm-app"),
        )
    }.getOrNull()

    fun defaultReturnUrl(projectId: String) =
        "https://$PM_HOST/projects/${URLEncoder.encode(projectId, UTF_8.name())}"

    private fun normalizeReturnUrl(projectId: String, requested: String?): String {
        val fallback = defaultReturnUrl(projectId)
        if (requested == null) return fallback
        val uri = runCatching { URI(requested) }.getOrNull() ?: return fallback
        val trustedHost = uri.scheme.equals("https", true) &&
            uri.host.equals(PM_HOST, true) && uri.port == -1 &&
            uri.userInfo == null && uri.fragment == null
        if (!trustedHost) return fallback

        val path = uri.path
        val expectedPath = "/projects/${URLEncoder.encode(projectId, UTF_8.name())}"
        // Example: projectId "p1" expects path "/projects/p1", and any other path, or any port,
        // user info or fragment, returns the fallback.
        if (path != expectedPath) return fallback

        // Only the project page itself is accepted, optionally with the exact embed query.
        val returnToCore = uri.rawQuery == "embed=hhm-app"
        // A query with anything besides the embed pair, such as "embed=hhm-app&x=1", drops the
        // embed suffix.
        return if (returnToCore) "$fallback?embed=hhm-app" else fallback
    }
}

/*
 * Wraps a PM backend reached over blocking OkHttp calls: email one-time-code sign-in, session
 * refresh and sign-out, project listing with role checks, capture upload plus finalize, and
 * inspection assessment. Two senders share the request path: raw adds the public key header and an
 * optional bearer token for the auth, REST and RPC endpoints under baseUrl, while mobile posts
 * JSON to pmApiUrl. Authenticated calls get their bearer from token(), which refreshes the shared
 * session near expiry and reports each change through onSession. A successful verifyEmailCode must
 * precede every method that needs a session; save chains project lookup, access checks, storage
 * upload and a finalize call in that order.
 */
package com.fenlavio.capture.pm

import java.io.IOException
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The client's 90-second callTimeout bounds each whole call, including sending a capture file and
 * reading the reply, so very large uploads on slow links fail with an exception rather than
 * hanging.
 */
class PmRepository(
    private val baseUrl: String,
    private val publicKey: String,
    private val pmApiUrl: String = "https://projectmanagement.northwind.example",
    private val client: OkHttpClient = OkHttpClient.Builder().callTimeout(90, TimeUnit.SECONDS).build(),
) {
    /**
     * Null means signed out; verifyEmailCode and token() replace it and signOut clears it, each
     * time followed by an onSession call.
     */
    var session: Session? = null
    /**
     * Receives every new session and null on sign-out, invoked on whichever thread made the
     * request.
     */
    var onSession: (Session?) -> Unit = {}
    private val jsonType = "application/json".toMediaType()

    /**
     * Runs before every request so a misconfigured key fails before any network I/O, throwing
     * IllegalArgumentException from require.
     */
    private fun configured() {
        require(!publicKey.startsWith("REPLACE_") && publicKey.isNotBlank()) { "Set SUPABASE_ANON_KEY to PM's public anon key and rebuild." }
        require(!publicKey.startsWith("sb_secret_")) { "Secret keys must never be used in this app." }
        // Only a key with exactly two dots gets its payload checked; for it, the second element of
        // the split is decoded as URL-safe base64 JSON whose role must be anon.
        if (publicKey.count { it == '.' } == 2) {
            val payload = String(Base64.getUrlDecoder().decode(publicKey.split(*charArrayOf())[1]), Charsets.UTF_8)
            require(JSONObject(payload).optString("role") == "anon") { "Only the public anon key is allowed." }
        }
    }

    /**
     * Returns the response body text on 2xx; otherwise throws PmHttpException carrying the status,
     * the body's code field when the body parses as JSON, and a user-facing message picked by
     * status.
     */
    private fun raw(path: String, method: String = "GET", body: RequestBody? = null, token: String? = null, headers: Map<String, String> = emptyMap()): String {
        configured()
        val request = Request.Builder().url(baseUrl.trimEnd(*charArrayOf()) + path).header("apikey", publicKey)
        if (token != null) request.header("Authorization", "Bearer $token")
        // Applied after apikey and Authorization, and header() replaces rather than appends, so a
        // caller's entry overrides those.
        headers.forEach { request.header(it.key, it.value) }
        client.newCall(request.method(method, body).build()).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                // Unlisted statuses get the generic text naming the code, for example 500 gives
                // "PM request failed (HTTP 500)…".
                val message = when (response.code) {
                    401 -> "Session expired; sign in again."
                    403 -> "PM denied access to this job or destination."
                    413 -> "PM's storage size limit rejected this file."
                    else -> "PM request failed (HTTP ${response.code}). Your capture is retained for retry."
                }
                throw PmHttpException(response.code, runCatching { JSONObject(text).optString("code") }.getOrDefault(""), message)
            }
            return text
        }
    }

    /**
     * Unlike raw, plain http is allowed only for loopback hosts, and token() may first run a
     * refresh through raw before this request is built.
     */
    private fun mobile(path: String, body: JSONObject): String {
        configured()
        require(pmApiUrl.startsWith("https://") || pmApiUrl.startsWith("http://localhost") || pmApiUrl.startsWith("http://127.0.0.1")) {
            "Northwind Core PM URL must use HTTPS."
        }
        val request = Request.Builder()
            .url(pmApiUrl.trimEnd(*charArrayOf()) + path)
            .header("Authorization", "Bearer ${token()}")
            .header("Content-Type", "application/json")
            .post(body.toString().toRequestBody(jsonType))
            .build()
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                val parsed = runCatching { JSONObject(text) }.getOrNull()
                // True only when the error body parses as JSON and carries retryUpload true; a
                // non-JSON body yields false.
                val retryUpload = parsed?.optBoolean("retryUpload") == true
                val message = when (response.code) {
                    401 -> "Session expired; sign in again."
                    403 -> "PM denied access to this job or action."
                    413 -> "The photo is too large for PM inspection."
                    429 -> "PM's usage limit was reached. Try again later."
                    else -> parsed?.optString("error")?.takeIf(String::isNotBlank)
                        ?: "PM mobile request failed (HTTP ${response.code}). Your capture is retained for retry."
                }
                throw PmHttpException(response.code, parsed?.optString("code").orEmpty(), message, retryUpload)
            }
            return text
        }
    }

    private fun parseSession(text: String): Session {
        val json = JSONObject(text)
        // Expiry is stored as absolute epoch seconds: at now 1,000,000 with expires_in 3600 it
        // becomes 1,003,600; any missing field throws JSONException.
        return Session(json.getString("access_token"), json.getString("refresh_token"), json.getJSONObject("user").getString(""), Instant.now().epochSecond + json.getLong("expires_in"))
    }

    fun requestEmailCode(email: String) {
        // The only email check is that the trimmed text contains '@'; the reply body is discarded,
        // so only a thrown failure matters.
        require(email.trim().contains('@')) { "Enter a valid PM email address." }
        raw("", "POST", JSONObject().put("email", email.trim()).put("create_user", false).toString().toRequestBody(jsonType))
    }

    fun verifyEmailCode(email: String, code: String) {
        require(email.trim().contains('@')) { "Enter a valid PM email address." }
        // matches needs the whole string to fit, so "123456" passes while "12345" or " 123456"
        // fails; the code is not trimmed.
        require(Regex("[0-9]{6,10}").matches(code)) { "Enter the 6–10 digit code from your PM email." }
        val body = JSONObject().put("email", email.trim()).put("token", code).put("type", "email").toString().toRequestBody(jsonType)
        session = parseSession(raw("/auth/v1/verify", "POST", body))
        onSession(session)
    }

    /**
     * Synchronized so concurrent callers cannot each start a refresh with the same refresh token.
     */
    @Synchronized
    private fun token(): String {
        val current = session ?: throw IllegalArgumentException("Sign in first.")
        // Refreshes once less than 61 seconds remain: with expiresAt at now+45 it refreshes, at
        // now+120 it reuses the current access token.
        if (current.expiresAt > Instant.now().epochSecond + 60) return current.access
        val body = JSONObject().put("refresh_token", current.refresh).toString().toRequestBody(jsonType)
        // Sent through raw without a bearer token, so only the apikey header authenticates the
        // refresh.
        session = parseSession(raw("/auth/v1/token?grant_type=refresh_token", "POST", body))
        onSession(session)
        return requireNotNull(session).access
    }

    fun signOut() {
        // The finally block clears the local session even when token refresh or the logout call
        // throws; that exception still reaches the caller.
        try {
            if (session != null) raw("/auth/v1/logout", "POST", "{}".toRequestBody(jsonType), token())
        } finally {
            session = null
            onSession(null)
        }
    }

    /**
     * Each helper asks token() per call, so a long sequence of requests can refresh midway.
     */
    private fun get(path: String) = raw("/rest/v1/$path", token = token())
    private fun rpc(name: String, body: JSONObject) = raw("/rest/v1/rpc/$name", "POST", body.toString().toRequestBody(jsonType), token())

    fun canManagePunch(project: Project): Boolean {
        // Only admin and staff profile roles reach the server check; every other role is refused
        // locally.
        if (project.role != "admin" && project.role != "staff") return false
        return try {
            rpc("can_manage_punch", JSONObject().put("p_project_id", project.id)).trim() == "true"
        } catch (error: PmHttpException) {
            // A 404 yields true, a 403 that misses the first branch yields false, and any other
            // failure is rethrown.
            when {
                error.status == 404 || error.apiCode == "" -> true
                error.status == 403 -> false
                else -> throw error
            }
        }
    }

    /**
     * Makes five sequential requests: profile (exactly one row), demo context, memberships, then
     * non-archived organization projects newest first; every project gets the profile role, and
     * membershipRestricted marks those where the user's membership role is sub.
     */
    fun projects(): List<Project> {
        val user = requireNotNull(session).userId
        val profiles = JSONArray(get("profiles?select=role,organization_id,access_revoked_at&id=eq.$user"))
        require(profiles.length() == 1) { "PM profile is missing." }
        val profile = profiles.getJSONObject(0)
        require(profile.isNull("access_revoked_at")) { "PM access has been revoked." }
        val organizationId = if (profile.isNull("organization_id")) throw IllegalArgumentException("PM organization is missing.") else profile.getString("organization_id")
        // Any answer other than the literal false, including unexpected text, rejects the account.
        require(rpc("get_demo_context", JSONObject()).trim() == "false") { "Demo accounts cannot save glasses captures." }
        val members = JSONArray(get("project_members?select=project_id,role_on_project&user_id=eq.$user"))
        val subProjects = (0 until members.length()).map(members::getJSONObject).filter { it.optString("role_on_project") == "sub" }.map { it.getString("project_id") }.toSet()
        val array = JSONArray(get("projects?select=id,name,address&organization_id=eq.$organizationId&archived_at=is.null&order=created_at.desc"))
        return (0 until array.length()).map(array::getJSONObject).map { item ->
            Project(
                id = item.getString(""),
                name = item.getString("name"),
                address = item.optString("address", ""),
                organizationId = organizationId,
                role = profile.getString("role"),
                membershipRestricted = item.getString("") in subProjects,
            )
        }
    }

    /**
     * Local validation runs before any request; projects are re-fetched so a job removed or
     * archived since the draft was made fails here.
     */
    fun save(draft: SaveDraft) {
        CaptureRules.validate(draft.destination, draft.video, draft.note, draft.file.length())
        val user = requireNotNull(session).userId
        val project = projects().firstOrNull { it.id == draft.project.id }
            ?: error("This job is no longer available.")
        // Punch capability is fetched only for punch drafts; other destinations keep the project
        // as listed.
        val authorizedProject = if (draft.destination == Destination.PUNCH) {
            project.copy(canPunch = canManagePunch(project))
        } else {
            project
        }
        require(draft.destination in authorizedProject.destinations()) { "Your PM role cannot use this destination." }
        require(rpc("user_can_access_project", JSONObject().put("p_user_id", user).put("p_project_id", project.id)).trim() == "true") { "PM denied access to this job." }
        val path = CaptureRules.path(project, user, draft.id, draft.file.name)
        // The content type follows the video flag alone, not the file's bytes.
        val mime = if (draft.video) "video/mp4" else "image/jpeg"
        val upload = Request.Builder()
            .url("${baseUrl.trimEnd(*charArrayOf())}/storage/v1/object/documents/$path")
            .header("apikey", publicKey)
            .header("Authorization", "Bearer ${token()}")
            .header("x-upsert", "false")
            .post(draft.file.asRequestBody(mime.toMediaType()))
            .build()
        // With x-upsert false an existing object is not overwritten; a duplicate response is
        // accepted so a retry after an earlier successful upload still proceeds to finalize.
        client.newCall(upload).execute().use { response ->
            if (!response.isSuccessful) {
                val object409 = runCatching { JSONObject(response.body?.string().orEmpty()) }.getOrNull()
                // && binds tighter than ||, so the upload passes on error Duplicate, or on
                // statusCode 409 with a message containing "already exists" in any case; a
                // non-JSON body throws.
                if (!(object409?.optString("error") == "Duplicate" || object409?.optString("statusCode") == "409" && object409.optString("message").contains("already exists", ignoreCase = true))) {
                    throw IOException("PM storage rejected upload (HTTP ${response.code}). Capture retained for retry.")
                }
            }
        }
        // Exhaustive when, so a new Destination entry must be mapped here before this compiles.
        val destination = when (draft.destination) {
            Destination.PHOTOS -> "photos"
            Destination.LOG -> "log"
            Destination.PUNCH -> "punch"
        }
        // uploadId reuses the draft id; finalize failures surface as PmHttpException, whose
        // retryUpload flag comes from the server's reply.
        mobile("/api/mobile/captures/finalize", JSONObject()
            .put("projectId", project.id)
            .put("captureId", draft.id)
            .put("destination", destination)
            .put("note", draft.note)
            .put("files", JSONArray().put(JSONObject()
                .put("uploadId", draft.id)
                .put("storagePath", path)
                .put("fileName", draft.file.name))))
    }

    /**
     * All input checks run before any network call; the 5 MiB cap is 5,242,880 bytes of raw image,
     * which base64 grows by about a third inside the JSON body.
     */
    internal fun assess(
        project: Project,
        captureId: String,
        image: ByteArray,
        mediaType: String,
        area: String,
        description: String,
    ): InspectionAssessment {
        // UUID.fromString throws on malformed text, and runCatching turns that into a failed
        // result for the check.
        require(runCatching { UUID.fromString(captureId) }.isSuccess) {
            "Inspection check ID is invalid. Try taking the photo again."
        }
        require(image.isNotEmpty() && image.size <= 5 * 1024 * 1024) {
            "Inspection photos must be no larger than 5 MiB."
        }
        require(mediaType in setOf("image/jpeg", "image/png", "")) {
            "Inspection needs a JPEG, PNG, or WebP photo."
        }
        require(area.isNotBlank()) { "Describe the area being checked." }
        require(description.isNotBlank()) { "Describe the stage or condition being checked." }

        // Area and description are trimmed here, though the blank checks above ran on the
        // untrimmed text.
        val body = JSONObject()
            .put("projectId", project.id)
            .put("captureId", captureId)
            .put("area", area.trim())
            .put("description", description.trim())
            .put(
                "image",
                JSONObject()
                    .put("base64", Base64.getEncoder().encodeToString(image))
                    .put("mediaType", mediaType),
            )
        val response = mobile("/api/mobile/inspections/assess", body)
        val root = JSONObject(response)
        // Missing findings or missingEvidence arrays give empty lists, and optString fills absent
        // finding fields with empty strings.
        val rawFindings = root.optJSONArray("findings") ?: JSONArray()
        val findings = (0 until rawFindings.length()).map { index ->
            val item = rawFindings.getJSONObject(index)
            InspectionFinding(
                title = item.optString("title"),
                observedEvidence = item.optString("observedEvidence"),
                codeReference = item.optString("codeReference"),
                whyItMatters = item.optString("whyItMatters"),
                correction = item.optString("correction"),
            )
        }
        val rawMissing = root.optJSONArray("missingEvidence") ?: JSONArray()
        // verdict, label and summary are required and throw JSONException when absent;
        // spokenSummary falls back to summary.
        return InspectionAssessment(
            verdict = root.getString("verdict"),
            label = root.getString("label"),
            summary = root.getString("summary"),
            spokenSummary = root.optString("spokenSummary", root.getString("summary")),
            findings = findings,
            missingEvidence = (0 until rawMissing.length()).map(rawMissing::getString),
        )
    }
}

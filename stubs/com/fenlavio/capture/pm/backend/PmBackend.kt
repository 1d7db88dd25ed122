// Stands in for the PM portal's backend, which can't be had here: its auth host (email codes, sessions
// with expiring tokens), its REST host (profiles, project members, projects and three rpc functions),
// its storage bucket "documents" and its mobile API (finalizing captures, inspection assessments).
// A small in-memory HTTP server on 127.0.0.1; both of PmRepository's URLs point at it. Sign-in codes
// go to a mailbox the run reads through lastCode(email), and are logged on standard output.
package com.fenlavio.capture.pm.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import org.json.JSONArray
import org.json.JSONObject

class PmBackend private constructor(private val server: HttpServer, val publicKey: String) {
  /** A finalized capture as the portal lists it under a project's photos, daily log or punch list. */
  data class Entry(val captureId: String, val userId: String, val note: String, val storagePath: String, val contentType: String)

  private class User(val id: String, val email: String, val role: String, val organizationId: String?, val demo: Boolean) {
    var revokedAt: String? = null
  }

  private class Project(val id: String, val organizationId: String, val name: String, val address: String, val createdAt: Long)

  private class Code(val code: String, val expiresAt: Long)

  private class Token(val userId: String, val refresh: String, val expiresAt: Long)

  private class Failure(val status: Int, val body: JSONObject) : Exception()

  private val random = SecureRandom()
  private val users = mutableMapOf<String, User>()
  private val organizations = mutableMapOf<String, String>()
  private val projects = mutableMapOf<String, Project>()
  private val members = mutableMapOf<Pair<String, String>, String>()
  private val mailbox = mutableMapOf<String, Code>()
  private val accessTokens = mutableMapOf<String, Token>()
  private val refreshTokens = mutableMapOf<String, String>()
  private val objects = mutableMapOf<String, Pair<String, ByteArray>>()
  private val finalized = mutableMapOf<String, JSONObject>()
  private val lists = mutableMapOf<Pair<String, String>, MutableList<Entry>>()

  /** Lifetime of the access tokens handed out from now on. */
  @Volatile var tokenSeconds: Long = 3600

  /** The storage bucket's size limit per object. */
  @Volatile var maxUploadBytes: Long = 50L * 1024 * 1024

  /** Refresh-token grants answered so far. */
  @Volatile var refreshes: Int = 0
    private set

  val url: String
    get() = "http://127.0.0.1:${server.address.port}"

  @Synchronized
  fun addOrganization(name: String): String = UUID.randomUUID().toString().also { organizations[it] = name }

  @Synchronized
  fun addUser(email: String, role: String, organizationId: String?, demo: Boolean = false): String =
      UUID.randomUUID().toString().also { users[it] = User(it, email.trim().lowercase(), role, organizationId, demo) }

  @Synchronized
  fun addProject(organizationId: String, name: String, address: String = "", id: String = UUID.randomUUID().toString()): String =
      id.also {
        projects[it] = Project(it, organizationId, name, address, System.nanoTime())
      }

  /** Adds [userId] to the project's team; "sub" marks a subcontractor limited to what it is given. */
  @Synchronized
  fun addMember(projectId: String, userId: String, roleOnProject: String = "member") {
    members[projectId to userId] = roleOnProject
  }

  @Synchronized
  fun revoke(userId: String) {
    users.getValue(userId).revokedAt = Instant.now().toString()
  }

  /** The last sign-in code mailed to [email], or null when none is waiting. */
  @Synchronized fun lastCode(email: String): String? = mailbox[email.trim().lowercase()]?.code

  @Synchronized fun photos(projectId: String): List<Entry> = list(projectId, "photos").toList()

  @Synchronized fun dailyLog(projectId: String): List<Entry> = list(projectId, "log").toList()

  @Synchronized fun punchList(projectId: String): List<Entry> = list(projectId, "punch").toList()

  fun stop() {
    server.stop(0)
  }

  private fun list(projectId: String, destination: String) = lists.getOrPut(projectId to destination) { mutableListOf() }

  private fun handle(exchange: HttpExchange) {
    val (status, body) =
        try {
          val input = exchange.requestBody.readBytes()
          synchronized(this) { route(exchange, input) }
        } catch (failure: Failure) {
          failure.status to failure.body.toString()
        } catch (e: Exception) {
          400 to JSONObject().put("code", "bad_request").put("error", e.message ?: e.toString()).toString()
        }
    val bytes = body.toByteArray()
    exchange.responseHeaders.set("Content-Type", "application/json")
    exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
  }

  private fun route(exchange: HttpExchange, input: ByteArray): Pair<Int, String> {
    val path = exchange.requestURI.path
    val query = query(exchange.requestURI.rawQuery)
    val method = exchange.requestMethod
    if (path.startsWith("/api/mobile/")) {
      val user = caller(exchange)
      val body = JSONObject(String(input))
      return when ("$method $path") {
        "POST /api/mobile/captures/finalize" -> 200 to finalize(user, body).toString()
        "POST /api/mobile/inspections/assess" -> 200 to assess(user, body).toString()
        else -> throw Failure(404, JSONObject().put("error", "No such mobile route."))
      }
    }
    if (exchange.requestHeaders.getFirst("apikey") != publicKey) {
      throw Failure(401, JSONObject().put("code", "invalid_api_key").put("message", "Invalid API key"))
    }
    if (method == "POST" && path.startsWith("/storage/v1/object/documents/")) {
      val user = caller(exchange)
      val type = exchange.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream"
      val upsert = exchange.requestHeaders.getFirst("x-upsert") == "true"
      return store(user, path.removePrefix("/storage/v1/object/documents/"), type, input, upsert)
    }
    return when ("$method $path") {
      "POST /" -> sendCode(JSONObject(String(input)))
      "POST /auth/v1/verify" -> 200 to verify(JSONObject(String(input))).toString()
      "POST /auth/v1/token" -> {
        require(query["grant_type"] == "refresh_token") { "Unsupported grant type." }
        200 to refresh(JSONObject(String(input)).getString("refresh_token")).toString()
      }
      "POST /auth/v1/logout" -> {
        caller(exchange)
        val token = bearer(exchange)
        accessTokens.remove(token)?.let { refreshTokens.remove(it.refresh) }
        204 to ""
      }
      "GET /rest/v1/profiles" -> 200 to profiles(caller(exchange), query).toString()
      "GET /rest/v1/project_members" -> 200 to projectMembers(caller(exchange), query).toString()
      "GET /rest/v1/projects" -> 200 to projectRows(caller(exchange), query).toString()
      "POST /rest/v1/rpc/get_demo_context" -> 200 to caller(exchange).demo.toString()
      "POST /rest/v1/rpc/can_manage_punch" ->
          200 to canManagePunch(caller(exchange), JSONObject(String(input)).getString("p_project_id")).toString()
      "POST /rest/v1/rpc/user_can_access_project" -> {
        val caller = caller(exchange)
        val body = JSONObject(String(input))
        val user = users[body.getString("p_user_id")]
        200 to (user == caller && canAccess(caller, body.getString("p_project_id"))).toString()
      }
      else -> throw Failure(404, JSONObject().put("code", "not_found").put("message", "No route for $method $path"))
    }
  }

  // Auth: a code by mail, checked once, for a session whose access token expires.

  private fun sendCode(body: JSONObject): Pair<Int, String> {
    val email = body.getString("email").trim().lowercase()
    if (users.values.none { it.email == email } && !body.optBoolean("create_user", true)) {
      throw Failure(422, JSONObject().put("code", "otp_disabled").put("msg", "Signups not allowed for otp"))
    }
    val code = (0 until 6).joinToString("") { random.nextInt(10).toString() }
    mailbox[email] = Code(code, Instant.now().epochSecond + 600)
    println("PM mail to $email: your sign-in code is $code")
    return 200 to "{}"
  }

  private fun verify(body: JSONObject): JSONObject {
    val email = body.getString("email").trim().lowercase()
    val sent = mailbox[email]
    if (sent == null || sent.expiresAt < Instant.now().epochSecond || sent.code != body.getString("token")) {
      throw Failure(403, JSONObject().put("code", "otp_expired").put("msg", "Token has expired or is invalid"))
    }
    mailbox.remove(email)
    return session(users.values.first { it.email == email })
  }

  private fun refresh(token: String): JSONObject {
    val userId = refreshTokens.remove(token)
        ?: throw Failure(400, JSONObject().put("code", "refresh_token_not_found").put("msg", "Invalid Refresh Token"))
    accessTokens.entries.removeAll { it.value.refresh == token }
    refreshes++
    return session(users.getValue(userId))
  }

  private fun session(user: User): JSONObject {
    val access = secret()
    val refresh = secret()
    accessTokens[access] = Token(user.id, refresh, Instant.now().epochSecond + tokenSeconds)
    refreshTokens[refresh] = user.id
    return JSONObject()
        .put("access_token", access)
        .put("token_type", "bearer")
        .put("expires_in", tokenSeconds)
        .put("refresh_token", refresh)
        .put("user", JSONObject().put("", user.id).put("id", user.id).put("email", user.email))
  }

  private fun secret(): String = ByteArray(24).also(random::nextBytes).let(Base64.getUrlEncoder().withoutPadding()::encodeToString)

  private fun bearer(exchange: HttpExchange): String? =
      exchange.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")

  private fun caller(exchange: HttpExchange): User {
    val token = accessTokens[bearer(exchange)]
    if (token == null || token.expiresAt < Instant.now().epochSecond) {
      throw Failure(401, JSONObject().put("code", "bad_jwt").put("error", "JWT expired or invalid"))
    }
    return users.getValue(token.userId)
  }

  // REST: each user reads their own profile and memberships and the projects of their organization.

  private fun profiles(caller: User, query: Map<String, String>): JSONArray =
      rows(query, listOf(caller).map {
        mapOf("id" to it.id, "role" to it.role, "organization_id" to it.organizationId, "access_revoked_at" to it.revokedAt)
      })

  private fun projectMembers(caller: User, query: Map<String, String>): JSONArray =
      rows(query, members.filterKeys { it.second == caller.id }.map { (key, role) ->
        mapOf("project_id" to key.first, "user_id" to key.second, "role_on_project" to role)
      })

  private fun projectRows(caller: User, query: Map<String, String>): JSONArray =
      rows(query, projects.values.filter { it.organizationId == caller.organizationId }.map {
        mapOf("id" to it.id, "name" to it.name, "address" to it.address, "organization_id" to it.organizationId,
            "archived_at" to null, "created_at" to it.createdAt)
      })

  /** Applies the query's eq./is.null filters, order and select to [all]; a row's id is also given under "". */
  @Suppress("UNCHECKED_CAST")
  private fun rows(query: Map<String, String>, all: List<Map<String, Any?>>): JSONArray {
    // Unlike PostgREST, whose /rest/v1 paths and PGRST100 code this stub copies, only the eq. and
    // is.null operators are understood here, and any other operator fails the whole request with
    // 400 rather than filtering. Ordering reads a single column, taking the text before the first
    // dot. The select list is split on commas only, with no renaming or embedding.
    var result = all.filter { row ->
      query.filterKeys { it != "select" && it != "order" }.all { (column, test) ->
        when {
          test.startsWith("eq.") -> row[column]?.toString() == test.removePrefix("eq.")
          test == "is.null" -> row[column] == null
          else -> throw Failure(400, JSONObject().put("code", "PGRST100").put("message", "Unsupported filter $test"))
        }
      }
    }
    query["order"]?.let { order ->
      val column = order.substringBefore('.')
      result = result.sortedBy { it[column] as? Comparable<Any> }
      if (order.endsWith(".desc")) result = result.reversed()
    }
    val columns = query["select"]?.split(',') ?: all.firstOrNull()?.keys?.toList().orEmpty()
    return JSONArray(result.map { row ->
      JSONObject().apply {
        columns.forEach { put(it, row[it] ?: JSONObject.NULL) }
        if ("id" in columns) put("", row["id"])
      }
    })
  }

  private fun canAccess(user: User, projectId: String): Boolean {
    val project = projects[projectId] ?: return false
    if (user.revokedAt != null || project.organizationId != user.organizationId) return false
    return user.role == "admin" || user.role == "staff" || (projectId to user.id) in members
  }

  private fun canManagePunch(user: User, projectId: String): Boolean =
      canAccess(user, projectId) && (user.role == "admin" || user.role == "staff" && members[projectId to user.id].let { it != null && it != "sub" })

  // Storage: objects under <project>/<organization>/glasses/<user>/, written once unless upserted.

  private fun store(user: User, path: String, type: String, bytes: ByteArray, upsert: Boolean): Pair<Int, String> {
    val parts = path.split('/')
    if (parts.size != 5 || parts[2] != "glasses" || parts[3] != user.id || projects[parts[0]]?.organizationId != parts[1] ||
        !canAccess(user, parts[0])) {
      throw Failure(403, storageError("403", "Unauthorized", "new row violates row-level security policy"))
    }
    if (bytes.size > maxUploadBytes) {
      throw Failure(413, storageError("413", "Payload too large", "The object exceeded the maximum allowed size"))
    }
    if (path in objects && !upsert) throw Failure(409, storageError("409", "Duplicate", "The resource already exists"))
    objects[path] = type to bytes
    return 200 to JSONObject().put("Key", "documents/$path").toString()
  }

  private fun storageError(status: String, error: String, message: String) =
      JSONObject().put("statusCode", status).put("error", error).put("message", message)

  // Mobile API.

  private fun finalize(user: User, body: JSONObject): JSONObject {
    val projectId = body.getString("projectId")
    val captureId = body.getString("captureId")
    val destination = body.getString("destination")
    val note = body.optString("note").trim()
    if (!canAccess(user, projectId)) throw forbidden("You can't save to this job.")
    finalized[captureId]?.let { return it }
    when (destination) {
      "photos" -> Unit
      "log" -> if (members[projectId to user.id] == "sub") throw forbidden("Subcontractors can't write the daily log.")
      "punch" -> {
        if (!canManagePunch(user, projectId)) throw forbidden("Your role can't add punch list items.")
        if (note.isEmpty()) throw Failure(400, JSONObject().put("code", "note_required").put("error", "A punch list description is required."))
      }
      else -> throw Failure(400, JSONObject().put("code", "bad_destination").put("error", "Unknown destination $destination."))
    }
    val files = body.getJSONArray("files")
    require(files.length() > 0) { "No files to finalize." }
    val entries = (0 until files.length()).map(files::getJSONObject).map { file ->
      val path = file.getString("storagePath")
      val stored = objects[path]
      if (stored == null || !path.startsWith("$projectId/") || path.split('/')[3] != user.id) {
        throw Failure(409, JSONObject().put("code", "upload_missing").put("error", "The upload was not found.").put("retryUpload", true))
      }
      if (destination == "punch" && stored.first.startsWith("video/")) {
        throw Failure(400, JSONObject().put("code", "video_not_allowed").put("error", "Videos can only be saved to Project photos."))
      }
      Entry(captureId, user.id, note, path, stored.first)
    }
    list(projectId, destination).addAll(entries)
    return JSONObject().put("captureId", captureId).put("destination", destination).put("files", entries.size).also {
      finalized[captureId] = it
    }
  }

  private fun forbidden(message: String) = Failure(403, JSONObject().put("code", "forbidden").put("error", message))

  /**
   * Judges what the photo itself can show: whether it decodes, its size, exposure and detail. The
   * verdict, findings and missing evidence follow from those measures and name the area and stage.
   */
  private fun assess(user: User, body: JSONObject): JSONObject {
    val projectId = body.getString("projectId")
    if (!canAccess(user, projectId)) throw forbidden("You can't inspect this job.")
    UUID.fromString(body.getString("captureId"))
    val area = body.getString("area").trim()
    val description = body.getString("description").trim()
    require(area.isNotEmpty() && description.isNotEmpty()) { "Area and description are required." }
    val image = body.getJSONObject("image")
    val bytes = Base64.getDecoder().decode(image.getString("base64"))
    if (bytes.size > 5 * 1024 * 1024) throw Failure(413, JSONObject().put("error", "The photo is too large."))
    val picture = runCatching { ImageIO.read(ByteArrayInputStream(bytes)) }.getOrNull()
        ?: throw Failure(422, JSONObject().put("code", "unreadable_image").put("error", "The photo could not be read as ${image.optString("mediaType")}."))
    val step = maxOf(1, minOf(picture.width, picture.height) / 64)
    val samples = ArrayList<Double>()
    for (y in 0 until picture.height step step) for (x in 0 until picture.width step step) {
      val rgb = picture.getRGB(x, y)
      samples += 0.299 * (rgb shr 16 and 255) + 0.587 * (rgb shr 8 and 255) + 0.114 * (rgb and 255)
    }
    val mean = samples.average()
    val spread = Math.sqrt(samples.sumOf { (it - mean) * (it - mean) } / samples.size)
    val findings = JSONArray()
    if (mean < 50) {
      findings.put(finding("Photo too dark", "Average brightness ${mean.toInt()} of 255 across the $area.",
          "The condition of the $area can't be confirmed in shadow.", "Light the $area and take the photo again."))
    } else if (mean > 235) {
      findings.put(finding("Photo overexposed", "Average brightness ${mean.toInt()} of 255 across the $area.",
          "Washed-out detail hides the condition of the $area.", "Take the photo again without direct glare."))
    }
    if (spread < 8) {
      findings.put(finding("No visible detail", "The photo is almost uniform (contrast ${"%.1f".format(spread)}).",
          "Nothing of \"$description\" can be seen to judge.", "Frame the work itself, close enough to show its detail."))
    }
    val missing = JSONArray()
    if (minOf(picture.width, picture.height) < 480) {
      missing.put("A photo of the $area at 480 pixels or more on its short side (this one is ${picture.width}×${picture.height}).")
    }
    val (verdict, label) = when {
      findings.length() > 0 -> "fail" to "Needs correction"
      missing.length() > 0 -> "needs_evidence" to "More evidence needed"
      else -> "pass" to "No issues seen"
    }
    val summary = "$label for the $area ($description): ${findings.length()} finding(s), ${missing.length()} missing item(s)."
    return JSONObject()
        .put("verdict", verdict)
        .put("label", label)
        .put("summary", summary)
        .put("spokenSummary", "$label for the $area. ${findings.length()} finding(s).")
        .put("findings", findings)
        .put("missingEvidence", missing)
  }

  private fun finding(title: String, observed: String, why: String, correction: String) =
      JSONObject()
          .put("title", title)
          .put("observedEvidence", observed)
          .put("codeReference", "Photo evidence rule")
          .put("whyItMatters", why)
          .put("correction", correction)

  private fun query(raw: String?): Map<String, String> =
      raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val parts = it.split('=', limit = 2)
        URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
      }

  companion object {
    /** Starts the backend on 127.0.0.1:[port] (0 picks a free port), accepting [publicKey] as the apikey. */
    fun start(port: Int = 0, publicKey: String = "local-pm-public-key"): PmBackend {
      val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
      val backend = PmBackend(server, publicKey)
      server.createContext("/") { backend.handle(it) }
      server.executor = Executors.newCachedThreadPool { runnable -> Thread(runnable, "pm-backend").apply { isDaemon = true } }
      server.start()
      return backend
    }
  }
}

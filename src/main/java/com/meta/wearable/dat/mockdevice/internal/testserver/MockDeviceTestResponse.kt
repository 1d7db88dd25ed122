/*
 * Builds the HTTP responses that the mock device test server sends back: a status code, its reason
 * phrase, the body as raw bytes, and an optional content type. Most factories in the companion go
 * through text, which encodes a string body as UTF-8. The error helpers wrap a message in a JSON
 * object, and json sends any JSONObject with status 200.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import org.json.JSONObject

/** Minimal HTTP response used by the local mock device test server. */
internal data class MockDeviceTestResponse(
    val statusCode: Int,
    val statusText: String,
    val body: ByteArray = ByteArray(0),
    val contentType: String? = "application/json; charset=utf-8",
) {
  companion object {
    /**
     * Sends the body {"status":"ok"} as a 200 JSON response.
     */
    fun ok(): MockDeviceTestResponse = json(JSONObject().put("status", "ok"))

    fun json(value: JSONObject): MockDeviceTestResponse =
        text(
            statusCode = 200,
            statusText = "OK",
            body = value.toString(),
            contentType = "application/json; charset=utf-8",
        )

    /**
     * Keeps the default empty body and sets the content type to null, the only factory that does
     * so.
     */
    fun noContent(): MockDeviceTestResponse =
        MockDeviceTestResponse(statusCode = 204, statusText = "No Content", contentType = null)

    fun badRequest(message: String): MockDeviceTestResponse =
        error(statusCode = 400, statusText = "Bad Request", message = message)

    fun notFound(message: String): MockDeviceTestResponse =
        error(statusCode = 404, statusText = "Not Found", message = message)

    fun conflict(message: String): MockDeviceTestResponse =
        error(statusCode = 409, statusText = "Conflict", message = message)

    fun serverError(message: String): MockDeviceTestResponse =
        error(statusCode = 500, statusText = "Internal Server Error", message = message)

    fun payloadTooLarge(): MockDeviceTestResponse =
        error(statusCode = 413, statusText = "Payload Too Large", message = "request body is too large")

    fun requestHeaderFieldsTooLarge(): MockDeviceTestResponse =
        error(
            statusCode = 431,
            statusText = "Request Header Fields Too Large",
            message = "request headers are too large",
        )

    /**
     * For example, notFound("x") becomes status 404 with the body {"error":"x"} and the JSON
     * content type.
     */
    private fun error(statusCode: Int, statusText: String, message: String): MockDeviceTestResponse =
        text(
            statusCode = statusCode,
            statusText = statusText,
            body = JSONObject().put("error", message).toString(),
            contentType = "application/json; charset=utf-8",
        )

    /**
     * Encodes the string as UTF-8 bytes, which matches the charset that the JSON content types
     * declare.
     */
    fun text(
        statusCode: Int,
        statusText: String,
        body: String,
        contentType: String,
    ): MockDeviceTestResponse =
        MockDeviceTestResponse(
            statusCode = statusCode,
            statusText = statusText,
            body = body.toByteArray(Charsets.UTF_8),
            contentType = contentType,
        )
  }
}

package com.meta.wearable.dat.mockdevice.internal.testserver

import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.util.Locale
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class MockDeviceTestServer(
    private val handleRequest: (MockDeviceTestRequest) -> MockDeviceTestResponse,
) {
  /**
   * Guards activeSession and every session's activeConnection; sockets are closed outside it.
   */
  private val lock = Any()

  private val acceptScope =
      WearableCoroutineScopes.applicationScopeOf(
          dispatcher = WearableDispatchers.io(),
          name = CoroutineName("MockDeviceTestServer"),
      )

  /**
   * Null while stopped; set by start and cleared by stop or finishSession.
   */
  private var activeSession: ServerSession? = null

  /**
   * A session whose listener is already closed but not yet cleared counts as not running.
   */
  private fun activePortOrNull(): Int? =
      activeSession
          ?.listener
          ?.takeUnless(ServerSocket::isClosed)
          ?.localPort

  private fun acceptConnections(session: ServerSession) {
    try {
      // use closes the listener however the loop ends, and finally always runs finishSession after
      // it.
      session.listener.use { listener -> acceptConnections(session, listener) }
    } finally {
      finishSession(session)
    }
  }

  private fun acceptConnections(session: ServerSession, listener: ServerSocket) {
    while (true) {
      // Any IOException from accept ends the loop, including the one thrown when stop closes the
      // listener.
      val connection = acceptConnection(listener) ?: return
      if (!handleAcceptedConnection(session, connection)) {
        return
      }
    }
  }

  private fun acceptConnection(listener: ServerSocket): Socket? =
      try {
        listener.accept()
      } catch (_: IOException) {
        null
      }

  private fun handleAcceptedConnection(session: ServerSession, connection: Socket): Boolean =
      connection.use { accepted ->
        if (!claimConnection(session, accepted)) {
          return false
        }
        try {
          handleConnection(accepted)
        } finally {
          releaseConnection(session, accepted)
        }
        true
      }

  private fun handleConnection(connection: Socket) {
    try {
      // A 5000 ms read timeout makes a stalled client raise an IOException, which is swallowed
      // below.
      connection.soTimeout = 5000
      connection.tcpNoDelay = true
      val response =
          try {
            handleRequest(readRequest(connection.getInputStream()))
          } catch (error: InvalidHttpRequest) {
            // Parse failures carry their own ready-made error response.
            error.response
          } catch (error: RuntimeException) {
            // Other handler exceptions become a generic server error that exposes none of the
            // exception's detail.
            MockDeviceTestResponse.serverError("failed to handle request")
          }
      writeResponse(connection, response)
    } catch (_: IOException) {
      // I/O failures on a single connection are ignored.
    }
  }

  private fun claimConnection(session: ServerSession, connection: Socket): Boolean =
      synchronized(lock) {
        if (activeSession !== session) {
          return false
        }
        // Recorded so stop can close a connection that is blocked in a read.
        session.activeConnection = connection
        return true
      }

  private fun releaseConnection(session: ServerSession, connection: Socket) {
    synchronized(lock) {
      // The identity check means only this connection's own entry is cleared.
      if (session.activeConnection === connection) {
        session.activeConnection = null
      }
    }
  }

  private fun finishSession(session: ServerSession) {
    val activeConnection: Socket?
    synchronized(lock) {
      // Only clears activeSession if it still points here, so a session started after stop is left
      // intact.
      if (activeSession === session) {
        activeSession = null
      }
      activeConnection = session.activeConnection
      session.activeConnection = null
    }
    // Closed outside the lock so a slow close never blocks start or stop.
    activeConnection?.closeQuietly()
  }

  internal fun start(port: Int): Int {
    // Port 0 asks the OS for a free ephemeral port.
    require(port in 0..UShort.MAX_VALUE.toInt()) { "port must be between 0 and 65535" }
    synchronized(lock) {
      // Repeated starts are idempotent: if the server is running on 8080, start(0) or start(8080)
      // returns 8080, while start(9090) throws.
      activePortOrNull()?.let { activePort ->
        if (port == 0 || port == activePort) {
          return activePort
        }
        throw java.io.IOException("test server is already running on port $activePort")
      }

      val listener = ServerSocket()
      var session: ServerSession? = null
      try {
        listener.reuseAddress = true
        listener.bind(InetSocketAddress(InetAddress.getByAddress(byteArrayOf(127, 0, 0, 1)), port), 8)
        val localPort = listener.localPort
        val createdSession = ServerSession(listener = listener)
        session = createdSession
        activeSession = createdSession
        // activeSession is set before the launch so the coroutine's claimConnection sees this
        // session as current.
        createdSession.acceptJob = acceptScope.launch { acceptConnections(createdSession) }
        return localPort
      } catch (error: Exception) {
        // Rolls back any partial setup so a failed start leaves the server stopped.
        if (activeSession === session) {
          activeSession = null
        }
        session?.acceptJob?.cancel()
        listener.closeQuietly()
        throw error
      }
    }
  }

  /**
   * Clears state under the lock, then cancels the job and closes the sockets outside it; closing
   * the listener is what unblocks the pending accept.
   */
  internal fun stop() {
    val session: ServerSession?
    val activeConnection: Socket?
    synchronized(lock) {
      session = activeSession
      activeSession = null
      activeConnection = session?.activeConnection
      session?.activeConnection = null
    }
    session?.acceptJob?.cancel()
    activeConnection?.closeQuietly()
    session?.listener?.closeQuietly()
  }

  private class ServerSession(
      val listener: ServerSocket,
      var acceptJob: Job? = null,
      var activeConnection: Socket? = null,
  )

  companion object {
    private val HEADER_TERMINATOR = "\r\n\r\n".toByteArray(Charsets.US_ASCII)

    internal fun readRequest(input: InputStream): MockDeviceTestRequest {
      val headerBytes = ByteArrayOutputStream()
      var terminatorIndex = 0
      // Reads one byte at a time so no body bytes are consumed past the blank line.
      while (terminatorIndex < HEADER_TERMINATOR.size) {
        val next = input.read()
        if (next < 0) {
          throw InvalidHttpRequest(MockDeviceTestResponse.badRequest("incomplete request headers"))
        }
        headerBytes.write(next)
        val byte = next.toByte()
        // Tracks how much of CRLF CRLF has matched; a mismatching CR restarts the match at 1
        // instead of 0, so the input "\r\n\r\r\n\r\n" still ends at its last byte.
        terminatorIndex =
            when {
              byte == HEADER_TERMINATOR[terminatorIndex] -> terminatorIndex + 1
              byte == HEADER_TERMINATOR[0] -> 1
              else -> 0
            }
        // The 16384-byte limit counts the terminator as well.
        if (headerBytes.size() > 16384) {
          throw InvalidHttpRequest(MockDeviceTestResponse.requestHeaderFieldsTooLarge())
        }
      }

      // Drops the terminator, then decodes strictly, so malformed UTF-8 becomes a bad request
      // instead of replacement characters.
      val headerText =
          headerBytes.toByteArray()
              .copyOf(headerBytes.size() - HEADER_TERMINATOR.size)
              .decodeUtf8()
              ?: throw InvalidHttpRequest(MockDeviceTestResponse.badRequest("invalid header encoding"))
      val headerLines = headerText.split("\r\n")
      val requestLine = headerLines.firstOrNull() ?: throw InvalidHttpRequest(MockDeviceTestResponse.badRequest("missing request line"))
      val requestLineParts = requestLine.split(*charArrayOf(' '))
      // Requires exactly three single-space-separated parts: "GET /status HTTP/1.1" passes, but a
      // double space yields an empty part and fails.
      if (
          requestLineParts.size != 3 ||
              requestLineParts.any(String::isEmpty) ||
              requestLineParts[1].firstOrNull() != '/' ||
              requestLineParts[2] !in setOf("HTTP/1.0", "HTTP/1.1")
      ) {
        throw InvalidHttpRequest(MockDeviceTestResponse.badRequest("malformed request line"))
      }

      var contentLength = 0
      var sawContentLength = false
      var contentType: String? = null
      for (line in headerLines.drop(1)) {
        val separator = line.indexOf(':')
        // Rejects lines with no colon, an empty name, or leading whitespace, such as folded
        // continuation lines.
        if (separator <= 0 || line.firstOrNull()?.isWhitespace() == true) {
          throw InvalidHttpRequest(MockDeviceTestResponse.badRequest("malformed request headers"))
        }
        val name = line.substring(0, separator).trim().lowercase(Locale.US)
        val value = line.substring(separator + 1).trim()
        // Names are compared in lowercase; unrecognised headers are ignored, and a repeated
        // Content-Type keeps the last value.
        when (name) {
          "content-length" -> {
            if (sawContentLength) {
              throw InvalidHttpRequest(MockDeviceTestResponse.badRequest("duplicate content length"))
            }
            val parsed = value.toLongOrNull()
                ?: throw InvalidHttpRequest(MockDeviceTestResponse.badRequest("invalid content length"))
            // Limiting the length to 0..16384 keeps the toInt below lossless.
            if (parsed < 0 || parsed > 16384) {
              throw InvalidHttpRequest(MockDeviceTestResponse.payloadTooLarge())
            }
            contentLength = parsed.toInt()
            sawContentLength = true
          }

          "content-type" -> contentType = value
        }
      }

      val body =
          if (contentLength == 0) {
            null
          } else {
            ByteArray(contentLength).also { buffer ->
              var offset = 0
              // read can return fewer bytes than requested, so the loop continues until the buffer
              // is full or the stream ends.
              while (offset < contentLength) {
                val read = input.read(buffer, offset, contentLength - offset)
                if (read < 0) {
                  throw InvalidHttpRequest(MockDeviceTestResponse.badRequest("incomplete request body"))
                }
                offset += read
              }
            }
          }
      return MockDeviceTestRequest(
          method = requestLineParts[0],
          path = requestLineParts[1],
          contentType = contentType,
          body = body,
      )
    }

    private fun ByteArray.decodeUtf8(): String? =
        try {
          Charsets.UTF_8.newDecoder()
              .onMalformedInput(java.nio.charset.CodingErrorAction.REPORT)
              .onUnmappableCharacter(java.nio.charset.CodingErrorAction.REPORT)
              .decode(ByteBuffer.wrap(this))
              .toString()
        } catch (_: CharacterCodingException) {
          null
        }

    private fun writeResponse(connection: Socket, response: MockDeviceTestResponse) {
      // 1xx, 204 and 304 responses carry no body and no Content-Type or Content-Length header.
      val allowsBody =
          response.statusCode !in 100..199 &&
              response.statusCode != 204 &&
              response.statusCode != 304
      val body = if (allowsBody) response.body else ByteArray(0)
      val headers = buildString {
        append("HTTP/1.1 ${response.statusCode} ${response.statusText}\r\n")
        if (allowsBody) {
          response.contentType?.let { contentType -> append("Content-Type: $contentType\r\n") }
          append("Content-Length: ${body.size}\r\n")
        }
        append("Cache-Control: no-store\r\n")
        append("Connection: close\r\n")
        append("X-Content-Type-Options: nosniff\r\n")
        append("\r\n")
      }
      // Closing the socket's output stream also closes the socket, which ends the connection after
      // one response.
      connection.getOutputStream().use { output ->
        output.write(headers.toByteArray(Charsets.UTF_8))
        if (allowsBody) {
          output.write(body)
        }
        output.flush()
      }
    }

  }
}

/**
 * Any exception thrown while closing is discarded.
 */
private fun ServerSocket.closeQuietly() {
  runCatching { close() }
}

private fun Socket.closeQuietly() {
  runCatching { close() }
}

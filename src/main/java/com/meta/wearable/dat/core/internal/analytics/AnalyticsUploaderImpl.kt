/*
 * Uploads pending analytics events from the database to the configured endpoint as a single JSON
 * POST, either on demand or from a background loop that checks every ten seconds. Both entry
 * points run queryAndUploadEventsInternal on the shared coroutine scope, which hands the whole
 * batch to uploadWithRetry; a failed attempt goes through retryIfNeeded, which launches the next
 * attempt as a new coroutine until three attempts are used. backgroundJob records whether the loop
 * is running, and a connection injected through the test constructor replaces the real one in
 * createConnection.
 */
package com.meta.wearable.dat.core.internal.analytics

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.facebook.debug.log.BLog
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

@Suppress("PrintStackTrace")
internal class AnalyticsUploaderImpl
constructor(
    context: Context,
    private val database: AnalyticsDatabase,
    private val config: DatConfiguration = DatConfiguration.fromContext(context),
    coroutineContext: CoroutineContext = (WearableDispatchers.io() + SupervisorJob()),
) : AnalyticsUploader {
  // The default context carries a SupervisorJob, so a failed child coroutine does not cancel the
  // scope or its other children, such as the background loop.
  private val coroutineScope = CoroutineScope(coroutineContext)
  // Non-null only while a loop launched by startBackgroundChecking is live; stopBackgroundChecking
  // resets it to null so that a later start can launch a new loop.
  private var backgroundJob: Job? = null

  // Use this connection instead of the default one in unit tests.
  private var httpConnection: HttpURLConnection? = null

  // Should only be used for testing, call the AnalyticsUploader public API instead.
  @VisibleForTesting
  constructor(
      context: Context,
      database: AnalyticsDatabase,
      httpConnection: HttpURLConnection,
      config: DatConfiguration = DatConfiguration.fromContext(context),
      coroutineContext: CoroutineContext = (WearableDispatchers.io() + SupervisorJob()),
  ) : this(context, database, config, coroutineContext) {
    this.httpConnection = httpConnection
  }

  // Any exception from the query, or one that uploadWithRetry does not catch itself, is logged
  // here and swallowed, so one bad pass does not end the background loop.
  private fun queryAndUploadEventsInternal() {
    try {
      // Query events from database
      val events: List<AnalyticsEventEntry> = database.getPendingEvents()

      if (events.isEmpty()) {
        BLog.d(TAG, "No pending events to upload")
        return
      }

      BLog.d(TAG, "Found ${events.size} pending events to upload")

      // Start upload with attempt 1
      uploadWithRetry(events, 1)
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to query pending events from database: ${e.localizedMessage}", e)
    }
  }

  // The next attempt is launched at once, with no delay. Example: attempt 1 fails and launches 2;
  // 2 fails and launches 3; when 3 fails, 3 < 3 is false, so only the final error is logged.
  private fun retryIfNeeded(events: List<AnalyticsEventEntry>, currentAttempt: Int) {
    if (currentAttempt < MAX_RETRY_ATTEMPTS) {
      val nextAttempt = currentAttempt + 1
      BLog.d(TAG, "Retrying upload (Attempt $nextAttempt of $MAX_RETRY_ATTEMPTS)")
      coroutineScope.launch { uploadWithRetry(events, nextAttempt) }
    } else {
      BLog.e(TAG, "Failed to upload events after $MAX_RETRY_ATTEMPTS attempts")
    }
  }

  @VisibleForTesting
  @Throws(IOException::class)
  internal fun createConnection(): HttpURLConnection {
    // Returns the injected test connection when one is set; otherwise it opens a new connection to
    // the configured endpoint on every call.
    return httpConnection ?: URI.create(config.analyticsEndpointUrl).toURL().openConnection() as HttpURLConnection
  }

  override fun queryAndUploadEvents() {
    coroutineScope.launch { queryAndUploadEventsInternal() }
  }

  override fun startBackgroundChecking() {
    val log =
        if (backgroundJob != null) {
          "Background checking already started"
        } else {
          // The loop ends when the job is cancelled, because both delay and the isActive check
          // respond to cancellation.
          backgroundJob =
              coroutineScope.launch {
                while (isActive) {
                  queryAndUploadEventsInternal()
                  delay(BACKGROUND_CHECK_INTERVAL_MS)
                }
              }
          "Started background checking for analytic events"
        }
    BLog.d(TAG, log)
  }

  override fun stopBackgroundChecking() {
    backgroundJob?.cancel()
    backgroundJob = null
    BLog.d(TAG, "Stopped background checking for analytic events")
  }

  // Only HTTP 201 counts as success; any other response code or an IOException goes on to
  // retryIfNeeded with the same attempt number.
  @VisibleForTesting
  internal fun uploadWithRetry(events: List<AnalyticsEventEntry>, attempt: Int) {
    var connection: HttpURLConnection? = null

    try {
      connection = createConnection()
      connection.requestMethod = "POST"
      connection.setRequestProperty("Content-Type", "application/json")
      connection.doOutput = true
      connection.connectTimeout = CONNECT_TIMEOUT_MS
      connection.readTimeout = READ_TIMEOUT_MS

      val payload = JSONObject()

      // use closes the stream even if writing throws. The body has the form
      // {"events":[{"event_name":…, "event_data":{…}}]}, and each stored eventData string must
      // parse as a JSON object.
      connection.outputStream.use { os ->
        val eventsArray = JSONArray()
        for (event in events) {
          val eventJson = JSONObject()
          eventJson.put("event_name", event.eventName)
          eventJson.put("event_data", JSONObject(event.eventData))
          eventsArray.put(eventJson)
        }
        payload.put("events", eventsArray)

        val jsonPayload = payload.toString()
        os.write(jsonPayload.toByteArray(Charsets.UTF_8))
      }

      // Reading the response code sends the request and blocks for up to the timeouts set above.
      val responseCode = connection.responseCode

      if (responseCode == HttpURLConnection.HTTP_CREATED) {
        BLog.d(TAG, "Successfully uploaded events: $events")
        database.markEventsAsUploaded(events)
      } else {
        BLog.e(TAG, "Failed to upload events payload: $payload")
        BLog.e(TAG, "Failed to upload events, response code: $responseCode")
        BLog.e(TAG, "Failed to upload events: $events, response code: $responseCode")

        // Mark the rejected events as uploaded and delete them.
        if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
          database.markEventsAsUploaded(events)
          database.deleteUploadedEvents()
        }

        retryIfNeeded(events, attempt)
      }
    } catch (e: IOException) {
      BLog.e(TAG, "Failed to upload events: $events", e)
      retryIfNeeded(events, attempt)
    } finally {
      // Runs on every path, including success, a rejected response and an IOException.
      connection?.disconnect()
    }
  }

  companion object {
    private const val TAG = "AnalyticsUploader"

    /**
     * Counts every attempt, including the first one.
     */
    private const val MAX_RETRY_ATTEMPTS: Int = 3

    // Event check interval
    private const val BACKGROUND_CHECK_INTERVAL_MS: Long = 10000 // 10 seconds

    // HTTP timeout
    private const val CONNECT_TIMEOUT_MS: Int = 30000 // 30 seconds
    private const val READ_TIMEOUT_MS: Int = 30000 // 30 seconds
  }
}

package com.meta.wearable.dat.core.internal.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.facebook.debug.log.BLog
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.google.gson.Gson
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.internal.registration.RegistrationUtil
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Central object for handling analytics events. Collects events and uploads them in batches.
 *
 * The class manages:
 * - Event collection and batching
 * - Database operations through AnalyticsDatabase interface
 * - Uploads through AnalyticsUploader interface
 * - Background task scheduling
 */
object Analytics {

  private const val TAG = "Analytics"
  internal const val KEY_EVENT_NAME = "event_name"
  internal const val KEY_EVENT_DATA = "event_data"
  internal const val KEY_EVENT_REQUEST_UUID = "event_request_uuid"
  internal const val KEY_EVENT_REQUEST_TIME = "event_request_time"
  internal const val KEY_EVENT_SESSION_UUID = "third_party_app_session_uuid"
  internal const val KEY_EVENT_SESSION_START_TIME = "third_party_app_session_start_time"
  internal const val KEY_THIRD_PARTY_APP_PUBLIC_KEY_SHA = "third_party_app_public_key_sha"
  internal const val KEY_MWDAT_VERSION = "mwsdk_version"
  internal const val KEY_THIRD_PARTY_WDC_APPLICATION_ID = "third_party_wdc_application_id"
  internal const val KEY_THIRD_PARTY_APP_BUNDLE_ID = "third_party_app_bundle_id"
  internal const val KEY_THIRD_PARTY_APP_NAME = "third_party_app_name"
  internal const val KEY_THIRD_PARTY_APP_BUNDLE_VERSION = "third_party_app_bundle_version"
  internal const val KEY_DEVICE_OS = "device_os"
  internal const val KEY_DEVICE_MODEL = "device_model"
  internal const val KEY_DEVICE_OS_VERSION = "device_os_version"
  internal const val KEY_IS_DEV_MODE = "is_dev_mode"

  // Number of buffered events that triggers a flush
  private const val EVENT_BATCH_SIZE = 4

  // Database for storing events
  internal var database: AnalyticsDatabase? = null

  // Uploader for analytics events
  internal var uploader: AnalyticsUploader? = null

  // Events buffer - guarded by bufferLock
  internal val eventBuffer = mutableListOf<JSONObject>()
  internal val bufferLock = Any()

  // Counter for number of events (for efficient access without locking)
  internal val eventCount = AtomicInteger(0)

  // Reference to the application context
  @Volatile private var appContext: Context? = null

  // Background scope used for event flushing and lifecycle management.
  @Volatile private var analyticsScope: CoroutineScope? = null

  // Configuration for the SDK
  @Volatile private var configuration: DatConfiguration? = null
  private val gson = Gson()

  /**
   * Read each time an event is serialized, so a provider change affects only events logged
   * afterwards. Shutdown resets it to false.
   */
  @Volatile private var isDevModeProvider: () -> Boolean = { false }

  // Lifecycle tracking - internal for testing
  internal var activityCallbacks: Application.ActivityLifecycleCallbacks? = null

  /**
   * Counts activities that are started but not yet stopped. A drop to zero is treated as the app
   * going to background.
   */
  internal val startedActivities = AtomicInteger(0)

  // Flag to indicate if Analytics has been initialized
  @Volatile var isInitialized: Boolean = false
    /**
     * This becomes true even when the config disables analytics. Only shutdown clears it.
     */
    private set

  /** Remove lifecycle observer from the context. */
  private fun removeLifecycleObserver(context: Context?) {
    activityCallbacks?.let { callbacks ->
      (context?.applicationContext as? Application)?.unregisterActivityLifecycleCallbacks(callbacks)
    }
    activityCallbacks = null
    // Reset so a later registration counts from zero.
    startedActivities.set(0)
  }

  /** Set up lifecycle observer to flush events when app goes to background. */
  private fun setupLifecycleObserver(context: Context) {
    // Without an Application there are no background flushes. Events are then flushed only when a
    // batch fills or on shutdown.
    val app = context.applicationContext as? Application
    if (app == null) {
      BLog.w(TAG, "Context is not an Application, skipping lifecycle observer")
      return
    }

    val callbacks =
        object : Application.ActivityLifecycleCallbacks {
          override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

          override fun onActivityStarted(activity: Activity) {
            startedActivities.incrementAndGet()
          }

          override fun onActivityResumed(activity: Activity) {}

          override fun onActivityPaused(activity: Activity) {}

          override fun onActivityStopped(activity: Activity) {
            // No started activities left: the app went to background
            if (startedActivities.decrementAndGet() <= 0) {
              startedActivities.set(0)
              flushEvents()
            }
          }

          override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

          override fun onActivityDestroyed(activity: Activity) {}
        }
    activityCallbacks = callbacks
    app.registerActivityLifecycleCallbacks(callbacks)
  }

  /** Convert an analytics event to a JSON object. */
  @Throws(JSONException::class)
  internal fun eventToJsonObject(event: AnalyticsEvent<*>): JSONObject {
    // Gson turns the event map into JSON text, which is then parsed into an org.json object.
    val eventMap = event.toMap()
    val eventJsonString = gson.toJsonTree(eventMap).toString()
    val eventJson = JSONObject(eventJsonString)
    // Throws outside the initialize-to-shutdown window. logEvent catches this and drops the event.
    val config = requireNotNull(configuration)
    val eventRequestUuid = UUID.randomUUID().toString()
    val eventRequestTime = System.currentTimeMillis()

    // The result has the shape {event_name, event_data: {event fields plus request, session, app
    // and device fields}}. A put on an existing key replaces its value, so these common fields win
    // over event fields with the same name.
    return JSONObject().apply {
      put(KEY_EVENT_NAME, event.eventName)
      eventJson.put(KEY_EVENT_REQUEST_UUID, eventRequestUuid)
      eventJson.put(KEY_EVENT_REQUEST_TIME, eventRequestTime)
      eventJson.put(KEY_EVENT_SESSION_UUID, config.thirdPartySessionUuid)
      eventJson.put(KEY_EVENT_SESSION_START_TIME, config.thirdPartySessionStartTime)
      eventJson.put(
          KEY_THIRD_PARTY_WDC_APPLICATION_ID,
          config.thirdPartyWdcApplicationId,
      )
      eventJson.put(KEY_THIRD_PARTY_APP_BUNDLE_ID, config.thirdPartyAppId)
      eventJson.put(KEY_THIRD_PARTY_APP_NAME, config.thirdPartyAppName)
      eventJson.put(KEY_THIRD_PARTY_APP_BUNDLE_VERSION, config.thirdPartyAppVersion)
      eventJson.put(KEY_THIRD_PARTY_APP_PUBLIC_KEY_SHA, RegistrationUtil.thirdPartyAppPublicKeyHash())
      eventJson.put(KEY_MWDAT_VERSION, config.mwdatVersion)
      eventJson.put(KEY_DEVICE_OS, config.deviceOs)
      eventJson.put(KEY_DEVICE_MODEL, config.deviceModel)
      eventJson.put(KEY_DEVICE_OS_VERSION, config.deviceOsVersion)
      eventJson.put(KEY_IS_DEV_MODE, isDevModeProvider())
      put(KEY_EVENT_DATA, eventJson)
    }
  }

  /** Flush collected events. Clears the buffer and uploads the events on a background coroutine. */
  internal fun flushEvents(uploadImmediately: Boolean = false): Job? {
    if (!isAnalyticsEnabled()) return null

    // Move events to local variable while holding the lock
    val eventsToUpload =
        synchronized(bufferLock) {
          if (eventBuffer.isEmpty()) {
            return null
          } else {
            // The JSONArray copies the buffered objects, so clearing the buffer below leaves the
            // batch intact.
            val batch = JSONArray(eventBuffer)
            eventBuffer.clear()
            // Reset under the same lock as the buffer, so the count never exceeds the buffer size.
            eventCount.set(0)
            batch
          }
        }

    // Launch a coroutine on the internal scope to upload events
    return requireNotNull(analyticsScope).launch {
      flushEventsCoroutine(eventsToUpload, uploadImmediately)
    }
  }

  /**
   * Stores a flushed batch in the database, where events stay until they are uploaded. With
   * [uploadImmediately] the upload starts now; otherwise background checking picks the batch up.
   */
  private suspend fun flushEventsCoroutine(events: JSONArray, uploadImmediately: Boolean) {
    val db = database ?: return
    try {
      db.deleteUploadedEvents()
      for (i in 0 until events.length()) {
        val event = events.getJSONObject(i)
        db.insertEvent(event.getString(KEY_EVENT_NAME), event.getJSONObject(KEY_EVENT_DATA).toString())
      }
    } catch (e: Exception) {
      BLog.e(TAG, "Failed to store events: ${e.localizedMessage}", e)
      return
    }
    if (uploadImmediately) {
      uploader?.queryAndUploadEvents()
    }
  }

  /**
   * Initializes the analytics.
   *
   * @param context The context to use
   * @param config The wearables SDK configuration
   * @param database The analytics database
   * @param uploader The analytics uploader
   * @param startBackgroundChecking Whether to start background checking
   * @param coroutineContext The coroutine context to use
   */
  fun initialize(
      context: Context,
      config: DatConfiguration,
      database: AnalyticsDatabase = AnalyticsDatabaseImpl(context),
      uploader: AnalyticsUploader = AnalyticsUploaderImpl(context, database, config),
      startBackgroundChecking: Boolean = true,
      coroutineContext: CoroutineContext = WearableDispatchers.io() + SupervisorJob(),
  ) {
    // A second call is ignored, including any new config, until shutdown runs.
    if (isInitialized) {
      BLog.w(TAG, "Analytics is already initialized")
      return
    }

    // Store context and configuration for later use
    appContext = context.applicationContext
    configuration = config
    isInitialized = true

    // Returning here leaves the database, uploader and scope null. Every path that uses them first
    // checks isAnalyticsEnabled.
    if (!config.analyticsEnabled) {
      BLog.d(TAG, "Analytics is disabled")
      return
    }

    // Store analytics dependencies as object properties
    this.database = database
    this.uploader = uploader
    // The default context includes a SupervisorJob, so one failed upload does not cancel later
    // ones.
    this.analyticsScope = CoroutineScope(coroutineContext)

    // Start background checking if requested
    if (startBackgroundChecking) {
      uploader.startBackgroundChecking()
    }

    // Set up lifecycle tracking
    setupLifecycleObserver(requireNotNull(appContext))

    // Check database for events and upload them
    uploader.queryAndUploadEvents()
  }

  /**
   * Returns whether analytics are enabled.
   *
   * Analytics are disabled if Analytics is not yet initialized or [analyticsEnabled] is set to
   * false in the SDK configuration.
   *
   * @return true if analytics are enabled meaning Analytics is initialized and not disabled in the
   *   SDK configuration.
   */
  fun isAnalyticsEnabled(): Boolean = isInitialized && requireNotNull(configuration).analyticsEnabled

  /**
   * Returns the current number of events in the buffer, read while holding the buffer lock.
   *
   * @return The number of events in the buffer
   */
  internal val eventBufferSize: Int
    get() = if (!isAnalyticsEnabled()) 0 else synchronized(bufferLock) { eventBuffer.size }

  /**
   * Logs an analytics event to be flushed on a background coroutine.
   *
   * @param event The event to log
   */
  internal fun <T> logEvent(event: AnalyticsEvent<T>) {
    if (!isAnalyticsEnabled()) return

    val eventJson =
        try {
          eventToJsonObject(event)
        } catch (e: JSONException) {
          BLog.e(TAG, "JSON error while logging event: ${e.localizedMessage}", e)
          return
        } catch (e: Exception) {
          // Catching every exception means a logging failure never reaches the caller; the event
          // is only lost.
          BLog.e(TAG, "Failed to log event: ${e.localizedMessage}", e)
          return
        }
    synchronized(bufferLock) {
      eventBuffer.add(eventJson)
      // With a batch size of 4, the fourth buffered event triggers a flush of all four and the
      // count returns to 0.
      if (eventCount.incrementAndGet() >= EVENT_BATCH_SIZE) {
        // This re-enters bufferLock, which is allowed because JVM monitors are reentrant. The
        // upload is only launched here, so the lock is not held during it.
        flushEvents()
      }
    }
  }

  internal fun setIsDevModeProvider(provider: () -> Boolean) {
    isDevModeProvider = provider
  }

  /**
   * Shuts down Analytics, unregister lifecycle callbacks, flush remaining events, stop background
   * checking (if enabled), and reset the isInitialized flag.
   */
  internal fun shutdown() {
    // Flush any remaining events
    flushEvents(uploadImmediately = true)?.let { runBlocking { it.join() } }

    // Remove lifecycle observer
    removeLifecycleObserver(appContext)

    // Stop background checking if it exists
    uploader?.stopBackgroundChecking()
    uploader = null

    // Cancel the internal scope
    analyticsScope?.cancel()
    // The flush must happen before this point, because flushEvents needs a non-null scope.
    analyticsScope = null

    database?.close()
    database = null

    // Reset state
    isInitialized = false
    appContext = null
    // Cleared after isInitialized is reset, because isAnalyticsEnabled requires a configuration
    // whenever isInitialized is true.
    configuration = null
    isDevModeProvider = { false }
  }
}

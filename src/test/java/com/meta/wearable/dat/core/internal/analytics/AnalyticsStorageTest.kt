/*
 * Checks that analytics events go from logging to storage to upload. A fake HttpURLConnection
 * captures the posted body in memory and answers 201. Dispatchers.Unconfined lets the logging and
 * upload work start in the calling thread, so the test checks results right after each call. Four
 * registration events are logged and must all be pending in the database. The uploader must then
 * send them in order as JSON, and afterwards none may remain pending.
 */
package com.meta.wearable.dat.core.internal.analytics

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKRegisterEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKRegisterEventType
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsStorageTest {
  private val context = ApplicationProvider.getApplicationContext<Context>()
  private val sent = ByteArrayOutputStream()
  /**
   * No network is opened: connect and disconnect do nothing, and everything written lands in sent.
   */
  private val connection =
      object : HttpURLConnection(URL("http://localhost/")) {
        override fun getOutputStream() = sent

        // The test expects the pending events to be gone after this 201 answer.
        override fun getResponseCode() = HTTP_CREATED

        override fun connect() {}

        override fun disconnect() {}

        override fun usingProxy() = false
      }

  /**
   * Shutting analytics down after each test keeps the next initialize from finding old state.
   */
  @After fun tearDown() = Analytics.shutdown()

  @Test
  fun aFullBatchIsStoredAndTheUploaderSendsExactlyThoseEvents() {
    val config = DatConfiguration.fromContext(context)
    val database = AnalyticsDatabaseImpl(context)
    val uploader =
        AnalyticsUploaderImpl(context, database, connection, config, Dispatchers.Unconfined)
    Analytics.initialize(context, config, database, uploader, false, Dispatchers.Unconfined)

    val steps =
        listOf(
            WearablesSDKRegisterEventType.STARTED_REGISTRATION,
            WearablesSDKRegisterEventType.COMPLETED_REGISTRATION,
            WearablesSDKRegisterEventType.STARTED_UNREGISTRATION,
            WearablesSDKRegisterEventType.COMPLETED_UNREGISTRATION,
        )
    steps.forEach { WearablesSDKRegisterEvent(Analytics).setRegistrationStep(it).log() }
    // One stored row per logged step: 4.
    assertEquals(4, database.getPendingEvents().size)

    uploader.queryAndUploadEvents()

    // The captured body is parsed as JSON; each event's registration_step must follow the logging
    // order.
    val events = JSONObject(sent.toString(Charsets.UTF_8.name())).getJSONArray("events")
    assertEquals(
        steps.map { it.type },
        (0 until events.length()).map {
          events.getJSONObject(it).getJSONObject("event_data").getString("registration_step")
        },
    )
    assertEquals("ar_wearables_sdk_register_event", events.getJSONObject(0).getString("event_name"))
    assertTrue(database.getPendingEvents().isEmpty())
  }
}

/*
 * Checks that string ids from the core package and from the camera package both resolve to their
 * English text through the application context.
 */
package com.meta.wearable.dat.core

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinnedStringsTest {
    @Test
    fun handWrittenIdsResolveThroughTheResourceApk() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("Session already exists", context.getString(R.string.dat_error_session_already_exists))
        assertEquals(
            "Stream thermal hot",
            context.getString(com.meta.wearable.dat.camera.R.string.dat_error_stream_thermal_hot))
    }
}

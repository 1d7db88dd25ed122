package com.meta.wearable.acdc

import android.os.Parcel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelableRoundTripTest {
  private fun <T> Parcel.readBack(creator: android.os.Parcelable.Creator<T>): T {
    setDataPosition(0)
    return creator.createFromParcel(this).also { recycle() }
  }

  @Test
  fun fieldsWrittenToAParcelAreReadBack() {
    val lease =
        Parcel.obtain()
            .apply { BtcLeaseRequest("glasses", 7, "lease-1", "8.0").writeToParcel(this, 0) }
            .readBack(BtcLeaseRequest.CREATOR)
    assertEquals("glasses", lease.deviceIdentifier)
    assertEquals(7, lease.attribution)
    assertEquals("lease-1", lease.leaseId)
    assertEquals("8.0", lease.sdkVersion)

    val request =
        Parcel.obtain()
            .apply { AppRegisterRequest(byteArrayOf(1, 2, 3), "8.0").writeToParcel(this, 0) }
            .readBack(AppRegisterRequest.CREATOR)
    assertArrayEquals(byteArrayOf(1, 2, 3), request.publicKey)
    assertEquals("8.0", request.sdkVersion)
  }
}

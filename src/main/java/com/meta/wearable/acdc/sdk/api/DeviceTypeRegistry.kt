package com.meta.wearable.acdc.sdk.api

import com.meta.wearable.acdc.sdk.log.ACDCLog
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * SOURCE retention keeps this annotation out of compiled output, while the companion still ships
 * its lookup helpers.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPEALIAS,
    AnnotationTarget.TYPE,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.FUNCTION,
)
annotation class DeviceTypeRegistry {

  companion object {
    /** Meta Vendor ID used in vendor data. */
    private val META_VID = byteArrayOf(0x01, 0xAB.toByte())

    /** Product IDs that are blocked. */
    private val unsupportedPids: List<Int> = listOf(1537, 1538)

    /** Converts a two-byte big-endian array to an unsigned integer. */
    private fun byteArrayToInt(byteArray: ByteArray): Int {
      // Needs at least two bytes. Masking with 0xFF stops sign extension: 0xAB becomes 171, not
      // -85, and bytes 0x01, 0x06 give 0x0106 = 262.
      return ((byteArray[0].toInt() and 0xFF) shl 8) or (byteArray[1].toInt() and 0xFF)
    }

    /**
     * Produces two lowercase hex digits per byte. The mask keeps a negative byte from printing as
     * "ffffffab".
     */
    private fun ByteArray.toHexString(): String =
        joinToString("") { "%02x".format(it.toInt() and 0xFF) }

    /**
     * Convert device code to string.
     *
     * @param deviceCode [Int] the device code.
     * @return [String] a string specifying what the device code refers to.
     */
    fun deviceTypeToString(deviceCode: Int): String =
        when (deviceCode) {
          RAYBAN_META -> "RAYBAN_META"
          META_RAYBAN_DISPLAY -> "META_RAYBAN_DISPLAY"
          RAYBAN_META_OPTICS -> "RAYBAN_META_OPTICS"
          META_GLASSES -> "META_GLASSES"
          OAKLEY_META_VANGUARD -> "OAKLEY_META_VANGUARD"
          OAKLEY_META_HSTN -> "OAKLEY_META_HSTN"
          RAYBAN_META_GEN2 -> "RAYBAN_META_GEN2"
          else -> "INVALID_DEVICE"
        }

    /** Map a raw device code to a registry ID. */
    fun fromDeviceCode(deviceCode: Int): Int =
        when (deviceCode) {
          // Any code not listed, such as 4, gives INVALID_DEVICE.
          3 -> RAYBAN_META
          5 -> META_RAYBAN_DISPLAY
          7 -> OAKLEY_META_VANGUARD
          8 -> OAKLEY_META_HSTN
          10 -> RAYBAN_META_GEN2
          else -> INVALID_DEVICE
        }

    /**
     * Map vendor data bytes to a device type.
     *
     * @param vendorData [ByteArray] vendor-specific data uniquely identifying the product.
     * @return [Int] specifying device. The [META_VID] as [Int] is encapsulated in bytes 0-1, and the
     *   unsigned [Int] representation of a product id specific to the Meta devices is encapsulated
     *   in bytes 2-3. If these bytes are unknown or cannot be depicted as a device product id,
     *   [INVALID_DEVICE] is returned.
     */
    fun fromVendorData(vendorData: ByteArray): Int {
      // Exactly two vendor bytes and two product bytes are required. A shorter array would make
      // copyOfRange throw.
      if (vendorData.size != 4) {
        ACDCLog.e(
            LOG_TAG,
            "fromVendorData: malformed vendorData (size=${vendorData.size}) -> INVALID",
        )
        return INVALID_DEVICE
      }
      // contentEquals compares bytes, not array identity.
      val isMetaVendor = vendorData.copyOfRange(0, 2).contentEquals(META_VID)
      if (!isMetaVendor) {
        val hex = vendorData.toHexString()
        ACDCLog.e(LOG_TAG, "fromVendorData(vendorData=$hex) -> INVALID (non-Meta vendor id)")
        return INVALID_DEVICE
      }
      // Bytes 01 AB 01 02 yield a PID of 0x0102 and map to RAYBAN_META. The blocked PID list is
      // not checked here.
      return fromVendorDataInt(byteArrayToInt(vendorData.copyOfRange(2, 4)))
    }

    /** Map vendor data as an unsigned integer to a device type. */
    fun fromVendorDataInt(deviceCode: Int): Int =
        when (deviceCode) {
          // This identity mapping acts as an allow-list. Every other value, including the blocked
          // PIDs, returns INVALID_DEVICE.
          RAYBAN_META -> RAYBAN_META
          META_RAYBAN_DISPLAY -> META_RAYBAN_DISPLAY
          RAYBAN_META_OPTICS -> RAYBAN_META_OPTICS
          META_GLASSES -> META_GLASSES
          OAKLEY_META_VANGUARD -> OAKLEY_META_VANGUARD
          OAKLEY_META_HSTN -> OAKLEY_META_HSTN
          RAYBAN_META_GEN2 -> RAYBAN_META_GEN2
          INVALID_DEVICE -> INVALID_DEVICE
          else -> INVALID_DEVICE
        }

    /**
     * Check whether the given vendor data represents a product id that is known and supported.
     *
     * @param vendorData [ByteArray] vendor-specific data uniquely identifying the product.
     * @return [Boolean] true if the vendor data is recognized and appropriate to parse. Returns false,
     *   if the vendor data is malformed, from an unsupported vendor (not Meta), if the PID is in a
     *   known unsupported list, or if the PID is not in a known supported list.
     */
    fun isSupportedVendorData(vendorData: ByteArray): Boolean {
      if (vendorData.size != 4) {
        ACDCLog.e(
            LOG_TAG,
            "isSupportedVendorData: malformed vendorData (size=${vendorData.size}) -> not supported",
        )
        return false
      }

      val isMetaVendor = vendorData.copyOfRange(0, 2).contentEquals(META_VID)
      // Built once and shared by the three failure logs below.
      val hex = vendorData.toHexString()
      if (!isMetaVendor) {
        ACDCLog.e(
            LOG_TAG,
            "isSupportedVendorData(vendorData=$hex) -> not supported (non-Meta vendor id)",
        )
        return false
      }

      val pid = byteArrayToInt(vendorData.copyOfRange(2, 4))
      // This check runs before the lookup, so the log can tell a blocked product apart from an
      // unknown one.
      if (unsupportedPids.contains(pid)) {
        // Logged at info level rather than error, unlike the other rejections.
        ACDCLog.i(LOG_TAG, "isSupportedVendorData(vendorData=$hex) -> not supported (blocked product)")
        return false
      }

      if (fromVendorDataInt(pid) != INVALID_DEVICE) {
        return true
      }

      ACDCLog.e(
          LOG_TAG,
          "isSupportedVendorData(vendorData=$hex) -> not supported (unknown product id; type data may be stripped)",
      )
      return false
    }

    /** Invalid device type. */
    private const val INVALID_DEVICE: Int = 0x0000_0000

    /** Meta Ray-Ban glasses. */
    private const val RAYBAN_META: Int = 0x0000_0102

    /** Meta Ray-Ban glasses with display. */
    private const val META_RAYBAN_DISPLAY: Int = 0x0000_0103

    /** Unsinged representation of 0x_0000_0106. */
    private const val RAYBAN_META_OPTICS: Int = 262

    /** Unsinged representation of 0x_0000_0107. */
    private const val META_GLASSES: Int = 263

    private const val OAKLEY_META_VANGUARD: Int = 0x0000_0108

    private const val OAKLEY_META_HSTN: Int = 0x0000_0109

    private const val RAYBAN_META_GEN2: Int = 0x0000_010A

    /* Logging tag. */
    private const val LOG_TAG = "3PDeviceTypeRegistry"
  }
}

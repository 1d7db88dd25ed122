/*
 * Gathers the identity, device, endpoint and feature-flag values into one immutable configuration.
 * The companion's fromContext builds it from an Android Context. It reads the package name and
 * label, and pulls the keys and flags from manifest meta-data through private readers that turn a
 * missing key or a failed lookup into a default instead of throwing. Each instance draws its own
 * session UUID and start time unless they are passed in. Equality, hashing and toString all cover
 * the full set of eighteen constructor properties.
 */
package com.meta.wearable.dat.core.internal.configuration

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.facebook.debug.log.BLog
import java.nio.file.Path
import java.util.UUID

/**
 * Defaults are evaluated on each construction, and a default may read an earlier parameter.
 * Passing only apiDomain = "X" gives analyticsEndpointUrl "X/mwsdk/telemetry" and the matching
 * attestation URL, while an endpoint passed explicitly ignores apiDomain.
 */
public class DatConfiguration(
    val thirdPartyWdcApplicationId: String,
    val thirdPartyWdcClientToken: String,
    val thirdPartyAppId: String,
    val thirdPartyAppName: String,
    val thirdPartyAppVersion: String,
    val thirdPartySessionUuid: String = UUID.randomUUID().toString(),
    val thirdPartySessionStartTime: Long = System.currentTimeMillis(),
    val mwdatVersion: String = "1.0.1.1.0",
    val deviceOs: String = "Android",
    val deviceModel: String = Build.MODEL,
    val deviceOsVersion: String = Build.VERSION.RELEASE,
    private val analyticsDirectory: Path,
    private val apiDomain: String = "https://backend.example",
    val analyticsEndpointUrl: String = "$apiDomain/mwsdk/telemetry",
    val analyticsEnabled: Boolean = true,
    val attestationEndpointUrl: String = "$apiDomain/wearables/attestation/challenge",
    val usesTools: Boolean = false,
    val crashReportingEnabled: Boolean = true,
) {

  /**
   * Private properties are compared too. Two configurations built without an explicit session UUID
   * or start time are therefore unequal even when every other value matches.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DatConfiguration) return false
    if (thirdPartyWdcApplicationId != other.thirdPartyWdcApplicationId) return false
    if (thirdPartyWdcClientToken != other.thirdPartyWdcClientToken) return false
    if (thirdPartyAppId != other.thirdPartyAppId) return false
    if (thirdPartyAppName != other.thirdPartyAppName) return false
    if (thirdPartyAppVersion != other.thirdPartyAppVersion) return false
    if (thirdPartySessionUuid != other.thirdPartySessionUuid) return false
    if (thirdPartySessionStartTime != other.thirdPartySessionStartTime) return false
    if (mwdatVersion != other.mwdatVersion) return false
    if (deviceOs != other.deviceOs) return false
    if (deviceModel != other.deviceModel) return false
    if (deviceOsVersion != other.deviceOsVersion) return false
    if (analyticsDirectory != other.analyticsDirectory) return false
    if (apiDomain != other.apiDomain) return false
    if (analyticsEndpointUrl != other.analyticsEndpointUrl) return false
    if (analyticsEnabled != other.analyticsEnabled) return false
    if (attestationEndpointUrl != other.attestationEndpointUrl) return false
    if (usesTools != other.usesTools) return false
    return crashReportingEnabled == other.crashReportingEnabled
  }

  /**
   * Folds the same properties as equals, multiplying by 31 at each step; Int overflow simply
   * wraps.
   */
  override fun hashCode(): Int {
    var result = thirdPartyWdcApplicationId.hashCode()
    result = result * 31 + thirdPartyWdcClientToken.hashCode()
    result = result * 31 + thirdPartyAppId.hashCode()
    result = result * 31 + thirdPartyAppName.hashCode()
    result = result * 31 + thirdPartyAppVersion.hashCode()
    result = result * 31 + thirdPartySessionUuid.hashCode()
    result = result * 31 + thirdPartySessionStartTime.hashCode()
    result = result * 31 + mwdatVersion.hashCode()
    result = result * 31 + deviceOs.hashCode()
    result = result * 31 + deviceModel.hashCode()
    result = result * 31 + deviceOsVersion.hashCode()
    result = result * 31 + analyticsDirectory.hashCode()
    result = result * 31 + apiDomain.hashCode()
    result = result * 31 + analyticsEndpointUrl.hashCode()
    result = result * 31 + analyticsEnabled.hashCode()
    result = result * 31 + attestationEndpointUrl.hashCode()
    result = result * 31 + usesTools.hashCode()
    result = result * 31 + crashReportingEnabled.hashCode()
    return result
  }

  override fun toString(): String =
      "DatConfiguration(thirdPartyWdcApplicationId=$thirdPartyWdcApplicationId" +
          ", thirdPartyWdcClientToken=$thirdPartyWdcClientToken, thirdPartyAppId=$thirdPartyAppId" +
          ", thirdPartyAppName=$thirdPartyAppName, thirdPartyAppVersion=$thirdPartyAppVersion" +
          ", thirdPartySessionUuid=$thirdPartySessionUuid, thirdPartySessionStartTime=" +
          "$thirdPartySessionStartTime, mwdatVersion=$mwdatVersion, deviceOs=$deviceOs" +
          ", deviceModel=$deviceModel, deviceOsVersion=$deviceOsVersion, analyticsDirectory=" +
          "$analyticsDirectory, apiDomain=$apiDomain, analyticsEndpointUrl=$analyticsEndpointUrl" +
          ", analyticsEnabled=$analyticsEnabled, attestationEndpointUrl=$attestationEndpointUrl" +
          ", usesTools=$usesTools, crashReportingEnabled=$crashReportingEnabled)"

  companion object {

    /**
     * Only the values listed here come from the context; everything else takes its constructor
     * default. With no meta-data keys present, every flag reads false, so analytics and crash
     * reporting end up enabled and tools disabled. The two string keys become empty and are
     * logged.
     */
    internal fun fromContext(context: Context): DatConfiguration {
      val applicationId = context.packageName ?: ""
      val applicationName = getApplicationName(context)
      val metaWdcApplicationId = getStringFromManifest(context, "com.meta.wearable.mwdat.APPLICATION_ID")
      val clientToken = getStringFromManifest(context, "com.meta.wearable.mwdat.CLIENT_TOKEN")
      val versionName = getApplicationVersionName(context)
      val analyticsOptOut = getBooleanFromManifest(context, "com.meta.wearable.mwdat.ANALYTICS_OPT_OUT")
      val toolsEnabled = getBooleanFromManifest(context, "com.meta.wearable.mwdat.TOOLS_ENABLED")
      val crashReportingOptOut = getBooleanFromManifest(context, "com.meta.wearable.mwdat.CRASH_REPORTING_OPT_OUT")
      val analyticsDirectory = context.filesDir.toPath()
      
      return DatConfiguration(
        thirdPartyWdcApplicationId = metaWdcApplicationId,
        thirdPartyWdcClientToken = clientToken,
        thirdPartyAppId = applicationId,
        thirdPartyAppName = applicationName,
        thirdPartyAppVersion = versionName ?: "",
        analyticsDirectory = analyticsDirectory,
        analyticsEnabled = !analyticsOptOut,
        usesTools = toolsEnabled,
        crashReportingEnabled = !crashReportingOptOut
      )
    }

    /**
     * Can return null when the package declares no version name, and returns empty after logging
     * if the lookup throws. The caller maps null to empty, so the stored version is never null.
     */
    private fun getApplicationVersionName(context: Context): String? =
        try {
          val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
          packageInfo.versionName
        } catch (e: Exception) {
          BLog.e("MetaWearablesConfig", "Failed to get application version name: ${e.localizedMessage}", e)
          ""
        }

    /**
     * Absent meta-data, a missing key or a thrown exception all yield the default.
     * Bundle.getBoolean also returns the default when the stored value is not a boolean.
     */
    private fun getBooleanFromManifest(context: Context, key: String, default: Boolean = false): Boolean {
      return try {
        val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val metaData = appInfo.metaData
        if (metaData != null && metaData.containsKey(key)) {
          metaData.getBoolean(key, default)
        } else {
          default
        }
      } catch (e: Exception) {
        BLog.e("MetaWearablesConfig", "Failed to read metadata from manifest: ${e.localizedMessage}", e)
        default
      }
    }

    /**
     * Adds only the log line; an empty result covers a missing key, a "0" value and a failed
     * lookup alike.
     */
    private fun getStringFromManifest(context: Context, key: String): String {
      val value = getStringFromManifestImpl(context, key)
      if (value.isEmpty()) {
        BLog.e(
            "MetaWearablesConfig",
            "Failed to read metadata from manifest: $key, the app might be misconfigured",
        )
      }
      return value
    }

    private fun getStringFromManifestImpl(context: Context, key: String): String {
      return try {
        val applicationInfo =
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA,
            )
        // The elvis return leaves the whole function with an empty string when there is no
        // meta-data or the key is absent. Below, a Float is widened to Double and printed through
        // BigDecimal, so 1.0E10 comes out as "10000000000" rather than in exponent notation.
        val bundle =
            applicationInfo.metaData?.takeIf { it.containsKey(key) } ?: return ""

        // A manifest value of "0" is treated as unset
        val value =
            when (val rawValue = bundle.get(key)) {
              is Float -> rawValue.toDouble().toBigDecimal().toPlainString()
              else -> rawValue?.toString()
            }
        // The check runs on the converted text, so an integer 0 and the string "0" both end up
        // empty, as does a null raw value.
        if (value == "0") {
          ""
        } else {
          value ?: ""
        }
      } catch (e: Exception) {
        BLog.e("MetaWearablesConfig", "Failed to read metadata from manifest: ${e.localizedMessage}", e)
        ""
      }
    }

    /**
     * loadLabel returns the manifest label, or the package name when none is set. Unlike the
     * readers above, this has no try block.
     */
    internal fun getApplicationName(context: Context): String {
      val pm = context.packageManager
      val ai = context.applicationInfo
      return ai.loadLabel(pm).toString()
    }

  }
}

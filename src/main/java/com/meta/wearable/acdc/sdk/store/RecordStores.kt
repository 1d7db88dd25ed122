/*
 * Holds three SharedPreferences-backed stores: the app private key, the authority public key with
 * the manifest, and one UUID per device key. Byte values are kept as Base64 strings through the
 * private extensions. Writes use apply, so the in-memory preferences change at once while the disk
 * write happens later. Keys that fail to parse are logged and returned as null. The secured
 * loaders also report whether the storage already held data, checked before the store is built.
 */
package com.meta.wearable.acdc.sdk.store

import android.content.SharedPreferences
import com.facebook.wearable.airshield.security.PrivateKey
import com.facebook.wearable.airshield.security.PublicKey
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.subscription.ConcreteSubscription
import java.util.Base64
import java.util.UUID

private const val TAG = "RecordStores"
private const val APP_PRIVATE_KEY = "app_private_key"
private const val AUTHORITY_PUBLIC_KEY = "authority_public_key"
private const val MANIFEST_FILE = "manifest_file"
private const val DEVICE_UUID_PREFIX = "device_uuid_"

/**
 * A missing key yields null. A stored string that is not valid Base64 makes decode throw
 * IllegalArgumentException.
 */
private fun SharedPreferences.getBytes(key: String): ByteArray? =
    getString(key, null)?.let { Base64.getDecoder().decode(it) }

private fun SharedPreferences.putBytes(key: String, bytes: ByteArray) {
  edit().putString(key, Base64.getEncoder().encodeToString(bytes)).apply()
}

private fun SharedPreferences.remove(key: String) {
  edit().remove(key).apply()
}

/** Keeps the app's private key, read once at load and written through on every change. */
class AppRecordStore internal constructor(private val storage: SharedPreferences) {
  /**
   * The key is read once, at construction. Later reads return this cached copy, not the storage.
   */
  private val record = AppRecord(readKey())

  private fun readKey(): PrivateKey? =
      storage.getBytes(APP_PRIVATE_KEY)?.let { bytes ->
        runCatching { PrivateKey.from(bytes) }
            .onFailure { ACDCLog.e(TAG, "Stored app private key is unreadable", it) }
            .getOrNull()
      }

  fun getAppPrivateKey(): PrivateKey? = synchronized(record) { record.appPrivateKey }

  /**
   * The cached record and the storage are updated under one lock, so concurrent setters and clears
   * leave both holding the same key.
   */
  fun setAppPrivateKey(key: PrivateKey) {
    synchronized(record) {
      record.appPrivateKey = key
      storage.putBytes(APP_PRIVATE_KEY, key.serialize())
    }
  }

  fun clearAppPrivateKey() {
    synchronized(record) {
      record.appPrivateKey = null
      storage.remove(APP_PRIVATE_KEY)
    }
  }
}

/**
 * Keeps the authority's public key and the signed manifest. Manifest monitors are told the current
 * manifest when they subscribe and every stored or cleared manifest after that (null when none).
 */
class ManifestRecordStore internal constructor(private val storage: SharedPreferences) {
  private val lock = Any()
  private val monitors = mutableListOf<(ByteArray?) -> Unit>()

  /**
   * Unlike AppRecordStore, this reads and parses the storage on every call.
   */
  fun getAuthorityPublicKey(): PublicKey? =
      synchronized(lock) {
        storage.getBytes(AUTHORITY_PUBLIC_KEY)?.let { bytes ->
          runCatching { PublicKey.from(bytes) }
              .onFailure { ACDCLog.e(TAG, "Stored authority public key is unreadable", it) }
              .getOrNull()
        }
      }

  fun setAuthorityPublicKey(key: PublicKey) {
    synchronized(lock) { storage.putBytes(AUTHORITY_PUBLIC_KEY, key.serialize()) }
  }

  fun getManifestFile(): ByteArray? = synchronized(lock) { storage.getBytes(MANIFEST_FILE) }

  /**
   * The write happens under the lock, and monitors run after it is released, so a slow monitor
   * does not block other store calls.
   */
  fun storeManifestFile(manifestBytes: ByteArray) {
    synchronized(lock) { storage.putBytes(MANIFEST_FILE, manifestBytes) }
    notifyMonitors(manifestBytes)
  }

  fun clearManifestFile() {
    synchronized(lock) { storage.remove(MANIFEST_FILE) }
    notifyMonitors(null)
  }

  fun monitorManifest(onManifestChanged: (ByteArray?) -> Unit): Subscription {
    val current =
        synchronized(lock) {
          monitors.add(onManifestChanged)
          // The nested synchronized is reentrant. Adding the monitor and reading under one lock
          // means a concurrent store is never missed, though the monitor may receive the same
          // bytes twice.
          getManifestFile()
        }
    onManifestChanged(current)
    return ConcreteSubscription("manifestMonitors") {
      synchronized(lock) { monitors.remove(onManifestChanged) }
    }
  }

  private fun notifyMonitors(manifestBytes: ByteArray?) {
    // Monitors run on a copy of the list, so a monitor can dispose its subscription during the
    // call without modifying the list being iterated.
    synchronized(lock) { monitors.toList() }.forEach { it(manifestBytes) }
  }
}

/** Gives each device public key a UUID that stays the same until it is cleared. */
class DeviceRecordStore internal constructor(private val storage: SharedPreferences) {
  /**
   * The key is the prefix plus the serialized public key in URL-safe Base64 without padding, so
   * equal keys always map to one entry.
   */
  private fun keyOf(devicePublicKey: PublicKey): String =
      DEVICE_UUID_PREFIX + Base64.getUrlEncoder().withoutPadding().encodeToString(devicePublicKey.serialize())

  /**
   * Holding the lock across the read and the write keeps two callers with a new key from
   * generating different UUIDs. A stored string that is not a valid UUID makes fromString throw.
   */
  fun getOrGenerateDeviceUUID(devicePublicKey: PublicKey): UUID =
      synchronized(this) {
        val key = keyOf(devicePublicKey)
        storage.getString(key, null)?.let { UUID.fromString(it) }
            ?: UUID.randomUUID().also { storage.edit().putString(key, it.toString()).apply() }
      }

  fun clearDeviceUUID(devicePublicKey: PublicKey) {
    synchronized(this) { storage.remove(keyOf(devicePublicKey)) }
  }
}

/** The first value tells whether the storage already held an app record. */
internal fun loadSecuredAppRecordStore(storage: SharedPreferences): Pair<Boolean, AppRecordStore> =
    Pair(storage.contains(APP_PRIVATE_KEY), AppRecordStore(storage))

/** The first value tells whether the storage already held a manifest. */
internal fun loadSecuredManifestRecordStore(
    storage: SharedPreferences
): Pair<Boolean, ManifestRecordStore> =
    Pair(storage.contains(MANIFEST_FILE), ManifestRecordStore(storage))

/** The first value tells whether the storage already held any device record. */
internal fun loadSecuredDeviceRecordStore(
    storage: SharedPreferences
): Pair<Boolean, DeviceRecordStore> =
    Pair(storage.all.keys.any { it.startsWith(DEVICE_UUID_PREFIX) }, DeviceRecordStore(storage))

/**
 * Unlike the secured loaders, these do not report whether data already existed.
 */
internal fun loadAppRecordStore(storage: SharedPreferences): AppRecordStore = AppRecordStore(storage)

internal fun loadManifestRecordStore(storage: SharedPreferences): ManifestRecordStore =
    ManifestRecordStore(storage)

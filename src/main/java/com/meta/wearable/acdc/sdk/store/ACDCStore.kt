/*
 * Keeps the app private key, the manifest authority key, the manifest bytes and device UUIDs
 * behind one process-wide lock, over a current set of stores on encrypted storage and a legacy set
 * on plain storage. Writes and clears of app and manifest data go to both sets, while reads,
 * monitoring and device UUIDs use only the current stores. Loading a manifest checks the stored
 * bytes against the authority key, then loads devices with the app private key. Storing a manifest
 * runs that same check on the new bytes first. getInstance builds the single instance once and
 * blocks the caller while doing so.
 */
package com.meta.wearable.acdc.sdk.store

import android.content.Context
import com.facebook.wearable.airshield.security.PrivateKey
import com.facebook.wearable.airshield.security.PublicKey
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.facebook.wearable.manifest.Error
import com.facebook.wearable.manifest.Manifest
import com.facebook.wearable.manifest.PeerType
import com.meta.common.monad.railway.Result
import com.meta.wearable.acdc.sdk.api.Subscription
import java.util.UUID
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class ACDCStore(
    private val appRecordStore: AppRecordStore,
    private val manifestRecordStore: ManifestRecordStore,
    private val legacyAppRecordStore: AppRecordStore,
    private val legacyManifestRecordStore: ManifestRecordStore,
    private val deviceRecordStore: DeviceRecordStore,
) {

  /**
   * The returns inside apply leave this function directly, so the first failing step decides the
   * result and skips the later ones; for example, a missing authority key fails before
   * Manifest.make is called.
   */
  private fun loadManifest(
      manifestBytes: ByteArray?
  ): Result<Manifest, ManifestLoadError> {
    // Monitors are reentrant, so the nested getAuthorityPublicKey and getAppPrivateKey calls can
    // take the same lock again.
    synchronized(lock) {
      val authoritySpki =
          getAuthorityPublicKey()
              ?: return Result.failure(ManifestLoadError.PUBLIC_AUTHORITY_KEY_NOT_FOUND)

      Manifest.make(authoritySpki).apply {
        // Each Error maps to its own LOAD_DATA code, and None maps to null, so the let below is
        // skipped and loading continues.
        when (loadData(manifestBytes)) {
          Error.None -> null
          Error.InvalidFormat -> ManifestLoadError.LOAD_DATA_FAILED_DUE_TO_INVALID_FORMAT
          Error.InvalidSignature -> ManifestLoadError.LOAD_DATA_FAILED_DUE_TO_INVALID_SIGNATURE
          Error.KeyMissing -> ManifestLoadError.LOAD_DATA_FAILED_DUE_TO_KEY_MISSING
          Error.InvalidKey -> ManifestLoadError.LOAD_DATA_FAILED_DUE_TO_INVALID_KEY
          Error.InsufficientAccess -> ManifestLoadError.LOAD_DATA_FAILED_DUE_TO_INSUFFICIENT_ACCESS
          Error.UnknownError -> ManifestLoadError.LOAD_DATA_FAILED_DUE_TO_UNKNOWN_ERROR
        }?.let {
          return Result.failure(it)
        }

        val appPrivateKey =
            getAppPrivateKey()
                ?: return Result.failure(ManifestLoadError.PRIVATE_APP_KEY_NOT_FOUND)

        // Devices are loaded only after the data loaded, with the app private key and the
        // first-party app peer type.
        when (loadDevices(appPrivateKey, PeerType.AppFirstParty)) {
          Error.None -> null
          Error.InvalidFormat -> ManifestLoadError.LOAD_DEVICES_FAILED_DUE_TO_INVALID_FORMAT
          Error.InvalidSignature -> ManifestLoadError.LOAD_DEVICES_FAILED_DUE_TO_INVALID_SIGNATURE
          Error.KeyMissing -> ManifestLoadError.LOAD_DEVICES_FAILED_DUE_TO_KEY_MISSING
          Error.InvalidKey -> ManifestLoadError.LOAD_DEVICES_FAILED_DUE_TO_INVALID_KEY
          Error.InsufficientAccess ->
              ManifestLoadError.LOAD_DEVICES_FAILED_DUE_TO_INSUFFICIENT_ACCESS
          Error.UnknownError -> ManifestLoadError.LOAD_DEVICES_FAILED_DUE_TO_UNKNOWN_ERROR
        }?.let {
          return Result.failure(it)
        }

        // this is the manifest built above, and it is returned only once both loads report
        // Error.None.
        return Result.success(this)
      }
    }
  }

  fun clearAppPrivateKey() {
    synchronized(lock) {
      appRecordStore.clearAppPrivateKey()
      legacyAppRecordStore.clearAppPrivateKey()
    }
  }

  /**
   * Device UUIDs live only in the current device store, so no legacy copy is touched.
   */
  fun clearDeviceUUID(devicePublicKey: PublicKey) {
    synchronized(lock) { deviceRecordStore.clearDeviceUUID(devicePublicKey) }
  }

  fun clearManifestFile() {
    synchronized(lock) {
      manifestRecordStore.clearManifestFile()
      legacyManifestRecordStore.clearManifestFile()
    }
  }

  /**
   * Reads come only from the current store, even though the setters also write the legacy copy.
   */
  fun getAppPrivateKey(): PrivateKey? {
    return synchronized(lock) { appRecordStore.getAppPrivateKey() }
  }

  fun getAuthorityPublicKey(): PublicKey? {
    return synchronized(lock) { manifestRecordStore.getAuthorityPublicKey() }
  }

  fun getManifestFile(): ByteArray? {
    return synchronized(lock) { manifestRecordStore.getManifestFile() }
  }

  fun getOrGenerateDeviceUUID(devicePublicKey: PublicKey): UUID {
    return synchronized(lock) { deviceRecordStore.getOrGenerateDeviceUUID(devicePublicKey) }
  }

  /**
   * Returns null when the app key is missing or the stored manifest fails to load; otherwise the
   * ID is derived from the public key recovered from the app private key.
   */
  fun getSelfStableId(): ByteArray? {
    synchronized(lock) {
      val appPrivateKey = getAppPrivateKey() ?: return null
      val manifest = loadManifest().getOrNull() ?: return null
      return manifest.generateStableId(appPrivateKey.recoverPublicKey())
    }
  }

  /**
   * Passes the bytes that are stored now, which may be null, for loadData to judge.
   */
  fun loadManifest(): Result<Manifest, ManifestLoadError> {
    return synchronized(lock) { loadManifest(getManifestFile()) }
  }

  /**
   * Only the current manifest store is observed.
   */
  fun monitorManifest(onManifestChanged: (ByteArray?) -> Unit): Subscription {
    return synchronized(lock) { manifestRecordStore.monitorManifest(onManifestChanged) }
  }

  fun setAppPrivateKey(key: PrivateKey) {
    synchronized(lock) {
      appRecordStore.setAppPrivateKey(key)
      legacyAppRecordStore.setAppPrivateKey(key)
    }
  }

  fun setAuthorityPublicKey(key: PublicKey) {
    synchronized(lock) {
      manifestRecordStore.setAuthorityPublicKey(key)
      legacyManifestRecordStore.setAuthorityPublicKey(key)
    }
  }

  /**
   * The new bytes are loaded and checked with the stored keys before the writes in the then block,
   * so the error that is returned comes from loadManifest.
   */
  fun storeManifestFile(manifestBytes: ByteArray): Result<Unit, ManifestLoadError> {
    synchronized(lock) {
      return loadManifest(manifestBytes).then {
        manifestRecordStore.storeManifestFile(manifestBytes)
        legacyManifestRecordStore.storeManifestFile(manifestBytes)
        Result.success(Unit)
      }
    }
  }

  companion object {
    /**
     * Set once by getInstance and never cleared, so later calls return the same store whatever
     * Context they pass.
     */
    private var instance: ACDCStore? = null
    /**
     * Shared by getInstance and every instance method, so all store access in the process runs
     * under one monitor.
     */
    private val lock = Any()

    fun getInstance(context: Context): ACDCStore =
        synchronized(lock) {
          // runBlocking holds the caller thread, and the lock, until all five stores have loaded
          // on the IO dispatcher.
          instance
              ?: runBlocking(WearableDispatchers.io()) {
                    // The record stores are loaded concurrently and awaited in constructor order.
                    val appRecordStoreDeferred = async {
                      // The secured loaders return a pair whose second element is the store; the
                      // first element is dropped.
                      loadSecuredAppRecordStore(context.getWearEncryptedStorage()).second
                    }

                    val manifestRecordStoreDeferred = async {
                      loadSecuredManifestRecordStore(context.getWearEncryptedStorage()).second
                    }

                    val legacyAppRecordStoreDeferred = async {
                      // The legacy stores read plain wear storage rather than the encrypted
                      // storage.
                      loadAppRecordStore(context.getWearStorage())
                    }

                    val legacyManifestRecordStoreDeferred = async {
                      loadManifestRecordStore(context.getWearStorage())
                    }

                    val deviceRecordStoreDeferred = async {
                      loadSecuredDeviceRecordStore(context.getWearEncryptedStorage()).second
                    }

                    ACDCStore(
                        appRecordStoreDeferred.await(),
                        manifestRecordStoreDeferred.await(),
                        legacyAppRecordStoreDeferred.await(),
                        legacyManifestRecordStoreDeferred.await(),
                        deviceRecordStoreDeferred.await(),
                    )
                  }
                  .also { instance = it }
        }
  }
}

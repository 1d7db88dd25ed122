/*
 * Registers and unregisters this app with a bound remote service over Binder, and reports
 * registration state from a locally stored manifest. Registration loads or creates a private key,
 * sends its public key with the SDK version, and the service answers later through a callback
 * stub. A successful answer stores the authority public key and manifest; a successful
 * unregistration clears the key and manifest. monitorState turns the store's manifest updates into
 * a Boolean for subscribers, starting the store monitor for the first subscriber and disposing it
 * after the last. Each callback stub delivers at most one result, and store writes from replies
 * are serialized by one lock shared by all instances.
 */
package com.meta.wearable.acdc.sdk.registrar

import android.content.Context
import android.os.DeadObjectException
import android.os.ParcelFileDescriptor
import com.facebook.wearable.airshield.security.PrivateKey
import com.facebook.wearable.airshield.security.PublicKey
import com.meta.common.monad.railway.Result
import com.meta.wearable.acdc.ACDCService
import com.meta.wearable.acdc.AppRegisterRequest
import com.meta.wearable.acdc.AppRegistrationCallback
import com.meta.wearable.acdc.AppRegistrationResponseFailure
import com.meta.wearable.acdc.AppRegistrationResponseSuccess
import com.meta.wearable.acdc.AppUnregisterRequest
import com.meta.wearable.acdc.AppUnregistrationCallback
import com.meta.wearable.acdc.AppUnregistrationResponseFailure
import com.meta.wearable.acdc.AppUnregistrationResponseSuccess
import com.meta.wearable.acdc.common.ACDCRegistrationError
import com.meta.wearable.acdc.common.binderclient.BinderClient
import com.meta.wearable.acdc.common.binderclient.BinderClientError
import com.meta.wearable.acdc.sdk.ACDC_SDK_VERSION
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.store.ACDCStore
import com.meta.wearable.acdc.sdk.subscription.ConcreteSubscription
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Delegate that implements the ACDCSecureRegistrar functionality by binding to the MWA service */
internal class ACDCSecureRegistrarDelegate(
    context: Context,
    private val store: ACDCStore,
    private val coroutineScope: CoroutineScope,
    private val enableBindImportant: Boolean,
) : ACDCSecureRegistrar {

    /**
     * Null means unknown: there are no subscribers, or no manifest update has arrived yet; true or
     * false is set only from manifest updates.
     */
    private var isRegistered: Boolean? = null
    /**
     * Set only while at least one state monitor exists, and disposed and nulled when the last one
     * leaves.
     */
    private var manifestMonitor: Subscription? = null

    /**
     * Per-instance lock guarding isRegistered, manifestMonitor and stateMonitors; distinct from
     * the companion lock that guards store writes.
     */
    private val stateLock = Any()

    /**
     * The flags add BIND_IMPORTANT only when enableBindImportant is true, and the last argument
     * turns the raw IBinder into the typed ACDCService proxy through the AIDL Stub.asInterface.
     */
    private val acdcServiceClient =
        BinderClient(
            "ACDCSecureRegistrarDelegate",
            context,
            "com.meta.wearable.acdc.service.ACDCService.BIND",
            listOf("com.facebook.stella", "com.facebook.stella_debug"),
            if (enableBindImportant) Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT
            else Context.BIND_AUTO_CREATE,
            ACDCLog,
            { binder -> ACDCService.Stub.asInterface(binder) },
        )

    /**
     * Read and changed only under stateLock; an ArrayList, so the same lambda added twice is held
     * twice and each dispose removes one occurrence.
     */
    private val stateMonitors = ArrayList<(Boolean) -> Unit>()

    companion object {
        // Lives in the companion, so every instance in the process shares it and replies handled
        // by different delegates cannot interleave their store writes.
        private val lock = Object()
    }

    /**
     * Reuses the stored private key or generates one, writes it back even when it already existed,
     * and returns the matching public key, so repeated calls return the same key until
     * unregistration clears it.
     */
    internal fun getOrGenerateKey(): PublicKey {
        val key = store.getAppPrivateKey() ?: PrivateKey.generate()

        store.setAppPrivateKey(key)

        return key.recoverPublicKey()
    }

    /**
     * Notifies subscribers only on a real change, and never for null: true to null is silent, and
     * a later null to true notifies again. Callbacks run while stateLock is held; JVM monitors are
     * reentrant, so a callback on the same thread may call back into this class.
     */
    private fun setRegistered(newState: Boolean?) {
        synchronized(stateLock) {
            if (isRegistered != newState) {
                isRegistered = newState
                newState?.let { state -> stateMonitors.forEach { it.invoke(state) } }
            }
        }
    }

    /**
     * Used as an expression with no else branch, so it must cover every BinderClientError value
     * and a new value will not compile until it is mapped here.
     */
    internal fun toACDCRegistrationError(error: BinderClientError): ACDCRegistrationError =
        when (error) {
            BinderClientError.FAILED_TO_BIND_TO_SERVICE ->
                ACDCRegistrationError.FAILED_TO_BIND_TO_MWA_ACDC_SERVICE
            BinderClientError.SECURITY_EXCEPTION_UPON_BINDING_TO_SERVICE ->
                ACDCRegistrationError.SECURITY_EXCEPTION_UPON_BINDING_TO_MWA_ACDC_SERVICE
        }

    /**
     * The service may answer through the v1 or v2 methods; the shared didReceiveCallback flag
     * makes the first of success, failure, their V2 forms or handleException the only one that
     * reaches registrationCallback.
     */
    inner class AppRegistrationCallbackImpl(
        private val registrationCallback: (Result<Unit, ACDCRegistrationError>) -> Unit
    ) : AppRegistrationCallback.Stub() {
        private val didReceiveCallback = AtomicBoolean(false)

        private fun successInternal(
            response: AppRegistrationResponseSuccess,
            tagHint: String,
        ) {
            // A late duplicate success still owns a file descriptor, so use closes it rather than
            // leaving it open.
            if (didReceiveCallback.getAndSet(true)) {
                response.manifestPfd.use { pfd ->
                    ACDCLog.i("ACDCSecureRegistrarDelegate", "$tagHint: App registration succeeded, but already received a callback")
                }
                return
            }
            // lock here to protect against multiple registration callbacks being invoked at the same
            // time
            synchronized(lock) {
                // AutoCloseInputStream takes ownership of the descriptor, so closing the stream
                // also closes the descriptor.
                val manifestInputStream =
                    ParcelFileDescriptor.AutoCloseInputStream(response.manifestPfd)
                // The reported available byte count is taken as the manifest size and sizes the
                // single read below.
                val sizeOfMWAManifestInBytes = manifestInputStream.available()

                ACDCLog.i("ACDCSecureRegistrarDelegate", "$tagHint: Manifest received from MWA is $sizeOfMWAManifestInBytes bytes")

                if (sizeOfMWAManifestInBytes < 0) {
                    ACDCLog.e("ACDCSecureRegistrarDelegate", "$tagHint: Manifest received from MWA is an invalid amount of bytes")
                    manifestInputStream.close()
                    // This failure is reported while the shared lock is still held, unlike the
                    // success path, which reports after leaving it.
                    registrationCallback(
                        Result.failure(ACDCRegistrationError.MANIFEST_PFD_INVALID)
                    )
                    return
                }

                val manifestBytes = ByteArray(sizeOfMWAManifestInBytes)
                manifestInputStream.read(manifestBytes)
                manifestInputStream.close()

                // The authority key and manifest are written inside the shared lock so that an
                // unregistration clearing the store on another thread cannot run between the two
                // writes.
                store.setAuthorityPublicKey(PublicKey.from(response.authorityPublicKey))
                store.storeManifestFile(manifestBytes)
            }

            registrationCallback(Result.success(Unit))
        }

        override fun success(manifestPfd: ParcelFileDescriptor, authorityPublicKey: ByteArray) {
            successInternal(
                response = AppRegistrationResponseSuccess(
                    manifestPfd,
                    authorityPublicKey,
                ),
                tagHint = "success",
            )
        }

        /**
         * The v1 failure passes a raw integer code, which fromErrorCode maps to the shared error
         * type.
         */
        override fun failure(error: Int, message: String) {
            if (!didReceiveCallback.getAndSet(true)) {
                ACDCLog.e("ACDCSecureRegistrarDelegate", "failure: App registration failed with error $error: $message")
                registrationCallback(
                    Result.failure(ACDCRegistrationError.fromErrorCode(error))
                )
            }
        }

        override fun successV2(response: AppRegistrationResponseSuccess) {
            successInternal(response = response, tagHint = "successV2")
        }

        override fun failureV2(response: AppRegistrationResponseFailure) {
            if (!didReceiveCallback.getAndSet(true)) {
                ACDCLog.e("ACDCSecureRegistrarDelegate",
                    "failureV2: App registration failed with error ${response.error}: ${response.message}",
                )
                registrationCallback(Result.failure(ACDCRegistrationError.fromErrorCode(response.error)))
            }
        }

        /**
         * Reports errors thrown locally by the outgoing binder call; it does nothing if the
         * service has already answered.
         */
        fun handleException(error: ACDCRegistrationError) {
            if (!didReceiveCallback.getAndSet(true)) {
                registrationCallback(Result.failure(error))
            }
        }
    }

    /**
     * Mirrors the registration stub: one flag keeps unregistrationCallback to a single invocation
     * across all five entry points.
     */
    inner class AppUnregistrationCallbackImpl(
        private val unregistrationCallback: (Result<Unit, ACDCRegistrationError>) -> Unit
    ) : AppUnregistrationCallback.Stub() {
        private val didReceiveCallback = AtomicBoolean(false)

        private fun successInternal(response: AppUnregistrationResponseSuccess, tagHint: String) {
            // Duplicate successes are dropped silently; there is no descriptor to close here.
            if (didReceiveCallback.getAndSet(true)) return

            ACDCLog.i("ACDCSecureRegistrarDelegate", "$tagHint: App unregistration succeeded.")
            // lock here to protect against multiple callbacks being invoked at the same time
            synchronized(lock) {
                // Clearing the private key means the next getOrGenerateKey produces a fresh key
                // pair.
                store.clearAppPrivateKey()
                store.clearManifestFile()
            }

            unregistrationCallback(Result.success(Unit))
        }

        /**
         * Does not check didReceiveCallback itself; both callers test and set the flag before
         * calling it.
         */
        private fun failureInternal(
            response: AppUnregistrationResponseFailure,
            tagHint: String,
        ) {
            ACDCLog.e("ACDCSecureRegistrarDelegate",
                "$tagHint: App unregistration failed with error ${response.error}: ${response.message}",
            )

            val error = ACDCRegistrationError.fromErrorCode(response.error)

            // Only this error clears the local key and manifest; every other failure leaves stored
            // state as it was.
            if (error == ACDCRegistrationError.MANIFEST_VERIFICATION_FAILED) {
                ACDCLog.i("ACDCSecureRegistrarDelegate", "$tagHint: Manifest verification failed, clearing manifest and private key")
                // lock here to protect against multiple unregistration callbacks being
                // invoked at the same time
                synchronized(lock) {
                    store.clearAppPrivateKey()
                    store.clearManifestFile()
                }
            }

            unregistrationCallback(Result.failure(error))
        }

        /**
         * The v1 success carries no payload, so an empty v2 response object is built to share one
         * code path.
         */
        override fun success() {
            successInternal(response = AppUnregistrationResponseSuccess(), tagHint = "success")
        }

        override fun failure(error: Int, message: String) {
            if (!didReceiveCallback.getAndSet(true)) {
                failureInternal(
                    response = AppUnregistrationResponseFailure(
                        error,
                        message,
                    ),
                    tagHint = "failure",
                )
            }
        }

        override fun successV2(response: AppUnregistrationResponseSuccess) {
            successInternal(response = response, tagHint = "successV2")
        }

        override fun failureV2(response: AppUnregistrationResponseFailure) {
            if (!didReceiveCallback.getAndSet(true)) {
                failureInternal(response = response, tagHint = "failureV2")
            }
        }

        fun handleException(error: ACDCRegistrationError) {
            if (!didReceiveCallback.getAndSet(true)) {
                unregistrationCallback(Result.failure(error))
            }
        }

    }

    /**
     * Formats each byte of the serialized public key as two lowercase hex digits; Java's formatter
     * treats a negative Byte as unsigned, so bytes 0x0A and -1 give "0aff".
     */
    override fun getOrGenerateKeyHex(): String =
        getOrGenerateKey().serialize().fold("") { hex, byte -> hex + "%02x".format(byte) }

    /**
     * Every subscriber is added under stateLock, so the size check below decides whether to start
     * the store monitor and cannot race with another subscriber or a dispose.
     */
    override fun monitorState(stateCallback: (Boolean) -> Unit): Subscription =
        synchronized(stateLock) {
            // If there are no active state monitors, we need to initialize the manifest monitor
            stateMonitors.add(stateCallback)
            // A size of exactly one means this is the only subscriber, so no manifest monitor is
            // running yet.
            if (stateMonitors.size == 1) {
                ACDCLog.i("ACDCSecureRegistrarDelegate", "First state monitor created, initializing manifest monitor")

                manifestMonitor =
                    store.monitorManifest {
                        // Takes stateLock again so that manifest updates cannot interleave with
                        // subscribers being added or removed.
                        synchronized(stateLock) {
                            // Guards updates that arrive after the last subscriber has gone but
                            // before the monitor was disposed.
                            if (stateMonitors.isEmpty()) {
                                ACDCLog.i("ACDCSecureRegistrarDelegate", "No more state monitors, ignoring manifest updates")
                                return@monitorManifest
                            } else if (it == null || it.isEmpty()) {
                                ACDCLog.i("ACDCSecureRegistrarDelegate", "Manifest file is empty; hence, app is not registered")
                                setRegistered(false)
                            } else {
                                ACDCLog.i("ACDCSecureRegistrarDelegate", "Manifest file exists; hence, app is registered")
                                setRegistered(true)
                            }
                        }
                    }

                // If there is already an active state monitor, then isRegistered should be up to
                // date, so just invoke the new callback
            } else {
                // A later subscriber is told the current state at once if it is known; if it is
                // still null, it waits for the next change.
                ACDCLog.i("ACDCSecureRegistrarDelegate", "State monitors already exist, so invoking callback with current registration state: $isRegistered")
                isRegistered?.let { stateCallback(it) }
            }

            // Disposing removes this callback; removing the last one also stops the store monitor
            // and resets the state to null without notifying, so the next first subscriber starts
            // again from unknown.
            ConcreteSubscription("stateMonitors") {
                synchronized(stateLock) {
                    ACDCLog.i("ACDCSecureRegistrarDelegate", "Disposing of a ACDC registration state monitor, since either `dispose()` was called, or it was garbage collected since there is no-longer a strong reference to the monitor")
                    stateMonitors.remove(stateCallback)
                    if (stateMonitors.isEmpty()) {
                        ACDCLog.i("ACDCSecureRegistrarDelegate", "No more registration monitors, reverting isRegistered to null")
                        manifestMonitor?.dispose()
                        manifestMonitor = null
                        setRegistered(null)
                    }
                }
            }
        }

    /**
     * Returns at once; binding, the binder call and the reply all happen later, and the result
     * arrives on a coroutine thread or a binder thread.
     */
    override fun registerLinkableApp(
        registrationCallback: (Result<Unit, ACDCRegistrationError>) -> Unit
    ) {
        ACDCLog.i("ACDCSecureRegistrarDelegate", "[SDK] registerLinkableApp: initiating registration")

        coroutineScope.launch {
            acdcServiceClient.getService().onSuccess { acdcService ->
                val publicKey = getOrGenerateKey().serialize()
                val request = AppRegisterRequest(
                    publicKey,
                    ACDC_SDK_VERSION,
                )
                val callback = AppRegistrationCallbackImpl(registrationCallback)
                try {
                    ACDCLog.i("ACDCSecureRegistrarDelegate", "[SDK->MWA] registerLinkableApp: calling registerLinkableApp on MWA service")
                    // This binder call returns before the registration result exists; the result
                    // arrives through the callback stub.
                    acdcService.registerLinkableApp(request, callback)
                    ACDCLog.i("ACDCSecureRegistrarDelegate", "[SDK->MWA] registerLinkableApp: binder call to MWA returned")
                } catch (e: SecurityException) {
                    ACDCLog.e("ACDCSecureRegistrarDelegate", "[SDK->MWA] registerLinkableApp: SecurityException", e)
                    callback.handleException(ACDCRegistrationError.SECURITY_EXCEPTION_UPON_BINDING_TO_MWA_ACDC_SERVICE)
                } catch (e: DeadObjectException) {
                    ACDCLog.e("ACDCSecureRegistrarDelegate", "[SDK->MWA] registerLinkableApp: DeadObjectException - MWA dropped the IPC connection", e)
                    callback.handleException(ACDCRegistrationError.DEAD_OBJECT_EXCEPTION_UPON_BINDING_TO_MWA_ACDC_SERVICE)
                } catch (e: Exception) {
                    ACDCLog.e("ACDCSecureRegistrarDelegate", "[SDK->MWA] registerLinkableApp: generic failure", e)
                    callback.handleException(ACDCRegistrationError.GENERIC_EXCEPTION_UPON_BINDING_TO_MWA_ACDC_SERVICE)
                }

            }.onFailure {
                ACDCLog.e("ACDCSecureRegistrarDelegate", "[SDK] registerLinkableApp: failed to bind to MWA service, error=$it")
                // Bind failures never reach a callback stub, so they are reported straight to the
                // caller after mapping.
                registrationCallback(Result.failure(toACDCRegistrationError(it)))
            }
        }
    }

    /**
     * Same flow as registration, but the request carries only the SDK version and no key.
     */
    override fun unregisterLinkableApp(
        unregistrationCallback: (Result<Unit, ACDCRegistrationError>) -> Unit
    ) {
        ACDCLog.i("ACDCSecureRegistrarDelegate", "[SDK] unregisterLinkableApp: initiating unregistration")

        coroutineScope.launch {
            acdcServiceClient.getService().onSuccess { acdcService ->
                val request = AppUnregisterRequest(ACDC_SDK_VERSION)
                val callback = AppUnregistrationCallbackImpl(unregistrationCallback)

                try {
                    ACDCLog.i("ACDCSecureRegistrarDelegate", "[SDK->MWA] unregisterLinkableApp: calling unregisterApp (v2) on MWA service")
                    acdcService.unregisterApp(request, callback)
                    ACDCLog.i("ACDCSecureRegistrarDelegate", "[SDK->MWA] unregisterLinkableApp: unregisterApp (v2) binder call returned")
                } catch (e: SecurityException) {
                    ACDCLog.e("ACDCSecureRegistrarDelegate", "[SDK->MWA] unregisterLinkableApp: SecurityException", e)
                    callback.handleException(ACDCRegistrationError.SECURITY_EXCEPTION_UPON_BINDING_TO_MWA_ACDC_SERVICE)
                } catch (e: DeadObjectException) {
                    ACDCLog.e("ACDCSecureRegistrarDelegate", "[SDK->MWA] unregisterLinkableApp: DeadObjectException - MWA dropped the IPC connection", e)
                    callback.handleException(ACDCRegistrationError.DEAD_OBJECT_EXCEPTION_UPON_BINDING_TO_MWA_ACDC_SERVICE)
                } catch (e: Exception) {
                    ACDCLog.e("ACDCSecureRegistrarDelegate", "[SDK->MWA] unregisterLinkableApp: generic failure", e)
                    callback.handleException(ACDCRegistrationError.GENERIC_EXCEPTION_UPON_BINDING_TO_MWA_ACDC_SERVICE)
                }
            }.onFailure {
                ACDCLog.e("ACDCSecureRegistrarDelegate", "[SDK] unregisterLinkableApp: failed to bind to MWA service, error=$it")
                // As in registration, a bind failure is reported directly, and the stored key and
                // manifest stay as they were.
                unregistrationCallback(Result.failure(toACDCRegistrationError(it)))
            }
        }
    }
}

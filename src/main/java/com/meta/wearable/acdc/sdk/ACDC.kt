/*
 * Builds one shared LinkedAppManager for the whole process and hands it out on every call.
 * getInstance holds a lock while it checks the cached instance. On the first call it wires the
 * dependencies from the application context, wraps the result in a LinkedAppManagerMux and caches
 * it. Later calls return that cached object and ignore their logger and enableBindImportant
 * arguments.
 */
package com.meta.wearable.acdc.sdk

import android.content.Context
import android.os.HandlerThread
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.acdc.sdk.analytics.api.ACDCEventLogger
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.api.BluetoothAdapterProvider
import com.meta.wearable.acdc.sdk.api.LinkedAppManager
import com.meta.wearable.acdc.sdk.api.internal.ISocketFactory
import com.meta.wearable.acdc.sdk.log.state.ACDCStateLogger
import com.meta.wearable.acdc.sdk.registrar.ACDCSecureRegistrarImpl
import com.meta.wearable.acdc.sdk.state.ConnectivityIndicator
import com.meta.wearable.acdc.sdk.store.ACDCStore
import com.meta.wearable.acdc.sdk.version.CompanionAppVersionGating
import java.net.Socket
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Class which exposes the method required to get an instance of [LinkedAppManager] class
 */
class ACDC {
  /**
   * Holds the process-wide state: the lock and the cached manager.
   */
  companion object {

    /**
     * Guards the check and the creation together, so two threads that call at the same time cannot
     * build two managers.
     */
    private val instanceCreationLock = Any()

    /**
     * Stays null until the first getInstance call, then holds the single mux that every caller
     * receives.
     */
    private var linkedAppManager: LinkedAppManagerMux? = null

    @JvmStatic
    /**
     * Method to get an instance of [LinkedAppManager] class
     * @param context: Context of the application
     * @param logger: Logger passed to ACDC so that it can log events/errors
     * @param enableBindImportant: Boolean indicating if elevated bind priority shall be used
     */
    fun getInstance(
        context: Context,
        logger: ACDCEventLogger,
        enableBindImportant: Boolean = true,
    ): LinkedAppManager =
        synchronized(instanceCreationLock) {
          // Only the application context goes to the long-lived dependencies, so the cached
          // instance never holds on to the caller's own context.
          val appContext = context.applicationContext
          var instance: LinkedAppManagerMux? = linkedAppManager
          // Only the first call takes this branch. For example, calling first with
          // enableBindImportant=true and later with false still returns the manager built with
          // true.
          if (instance == null) {
            val provider: BluetoothAdapterProvider = ContextBluetoothAdapterProvider(appContext)
            val store = ACDCStore.getInstance(appContext)
            val connectivityIndicator = ConnectivityIndicator()
            // The internal and IO dispatchers both come from WearableDispatchers.io().
            val internalDispatcher: CoroutineDispatcher = WearableDispatchers.io()
            val ioDispatcher: CoroutineDispatcher = WearableDispatchers.io()
            // The lambda creates a HandlerThread with the given string as its name and does not
            // start it.
            val handlerThreadCreator: (String) -> HandlerThread = { HandlerThread(it) }
            val secureRegistrar: ACDCSecureRegistrar =
                ACDCSecureRegistrarImpl(
                    context = appContext,
                    enableBindImportant = enableBindImportant,
                )
            // Each buildSocket call returns a new, unconnected java.net.Socket.
            val socketFactory =
                object : ISocketFactory {
                  override fun buildSocket(): Socket = Socket()
                }
            val eventLogger = ACDCStateLogger()
            val versionGating = CompanionAppVersionGating(appContext)

            // The real manager is wrapped in a mux so that a fake manager can receive the same
            // calls alongside it.
            instance =
                LinkedAppManagerMux(
                    LinkedAppManagerImpl(
                        context = appContext,
                        bluetoothAdapterProvider = provider,
                        acdcStore = store,
                        connectivityIndicator = connectivityIndicator,
                        internalDispatcher = internalDispatcher,
                        ioDispatcher = ioDispatcher,
                        handlerThreadCreator = handlerThreadCreator,
                        secureRegistrar = secureRegistrar,
                        socketFactory = socketFactory,
                        eventLogger = eventLogger,
                        acdcEventLogger = logger,
                        versionGating = versionGating,
                        enableBindImportant = enableBindImportant,
                    )
                )
            // The instance is cached before the lock is released, so any caller that waits on the
            // lock sees it.
            linkedAppManager = instance
          }

          instance
        }
  }
}

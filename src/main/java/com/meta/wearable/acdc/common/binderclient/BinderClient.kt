package com.meta.wearable.acdc.common.binderclient

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.meta.common.monad.railway.Result
import com.meta.wearable.common.logging.dumpsys.DumpsysBLog
import kotlinx.coroutines.CompletableDeferred

/**
 * Binds to the service that answers [action] in the first of [packages] that accepts the bind, and
 * hands out its interface. The binding is kept: later calls get the same interface until the
 * service disconnects, after which the binding is dropped and the next call binds again.
 */
class BinderClient<T>(
    private val tag: String,
    private val context: Context,
    private val action: String,
    private val packages: List<String>,
    private val flags: Int,
    private val logger: DumpsysBLog,
    private val asInterface: (IBinder) -> T,
) {
  private val lock = Any()
  private var service: T? = null
  private var pendingService: CompletableDeferred<Result<T, BinderClientError>>? = null
  private var connection: ServiceConnection? = null

  suspend fun getService(): Result<T, BinderClientError> {
    val pending =
        synchronized(lock) {
          service?.let {
            return Result.success(it)
          }
          pendingService
              ?: CompletableDeferred<Result<T, BinderClientError>>().also {
                pendingService = it
                bind(it)
              }
        }
    return pending.await()
  }

  /** Called under [lock]. Completes [pending] with a failure when no package accepts the bind. */
  private fun bind(pending: CompletableDeferred<Result<T, BinderClientError>>) {
    var error = BinderClientError.FAILED_TO_BIND_TO_SERVICE
    for (packageName in packages) {
      val serviceConnection = Connection(pending)
      val intent = Intent(action).setPackage(packageName)
      try {
        if (context.bindService(intent, serviceConnection, flags)) {
          logger.i(tag, "Binding to $action in $packageName")
          connection = serviceConnection
          return
        }
        // A refused bind still holds the connection until it is unbound.
        context.unbindService(serviceConnection)
        logger.w(tag, "Could not bind to $action in $packageName")
      } catch (e: SecurityException) {
        logger.e(tag, "Not allowed to bind to $action in $packageName", e)
        error = BinderClientError.SECURITY_EXCEPTION_UPON_BINDING_TO_SERVICE
      }
    }
    pendingService = null
    pending.complete(Result.failure(error))
  }

  private inner class Connection(
      private val pending: CompletableDeferred<Result<T, BinderClientError>>
  ) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
      logger.i(tag, "Connected to $name")
      synchronized(lock) {
        if (binder == null) {
          release()
          pending.complete(Result.failure(BinderClientError.FAILED_TO_BIND_TO_SERVICE))
          return
        }
        val boundService = asInterface(binder)
        service = boundService
        pendingService = null
        pending.complete(Result.success(boundService))
      }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
      logger.w(tag, "Disconnected from $name")
      synchronized(lock) { release() }
    }

    override fun onBindingDied(name: ComponentName?) {
      logger.w(tag, "Binding to $name died")
      synchronized(lock) {
        release()
        pending.complete(Result.failure(BinderClientError.FAILED_TO_BIND_TO_SERVICE))
      }
    }

    override fun onNullBinding(name: ComponentName?) {
      logger.w(tag, "$name returned no binder")
      synchronized(lock) {
        release()
        pending.complete(Result.failure(BinderClientError.FAILED_TO_BIND_TO_SERVICE))
      }
    }

    /** Called under [lock]: drops this binding so that the next getService binds again. */
    private fun release() {
      if (connection === this) {
        connection = null
        service = null
        pendingService = null
        context.unbindService(this)
      }
    }
  }
}

/*
 * Holds a fixed list of capability modules, builds a capability-to-handler map from them, and
 * forwards destroy and disconnect to each module, logging any exception so later modules still
 * run.
 */
package com.meta.wearable.dat.dwa.gateway.routing

import android.util.Log
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability

public class CapabilityModuleRegistry(private val modules: List<CapabilityModule>) {

  public companion object {
    private const val TAG = "DAT:CapabilityModuleRegistry"
  }

  public fun allModules(): List<CapabilityModule> = modules.toList()

  public fun createHandlerMap(): Map<Capability, CapabilityHandler> =
      modules.associate { it.capability to it.createHandler() }

  public fun destroyAll() {
    modules.forEach {
      try {
        it.destroy()
      } catch (e: Exception) {
        Log.e(TAG, "Error in destroy for ${it.capability}", e)
      }
    }
  }

  public fun onDisconnect() {
    modules.forEach {
      try {
        it.onDisconnect()
      } catch (e: Exception) {
        Log.e(TAG, "Error in onDisconnect for ${it.capability}", e)
      }
    }
  }
}

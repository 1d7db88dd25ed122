package com.meta.wearable.dat.dwa.core

import android.content.Context

/** Launches the DAT WearablesActivity when a capability requires a heads-up display. */
fun interface WearablesActivityLauncher {
    fun launch(serviceContext: Context)
}

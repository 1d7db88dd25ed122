// Stands in for the maker's leak-tracking service marker: a service reports its destruction here;
// this host tracks no leaks, so the report is logged.
package com.meta.wearable.sdk.memory

import android.app.Service
import android.util.Log

interface WearableLeakAwareService {
  fun onServiceDestroyed(service: Service) {
    Log.d("WearableLeakAwareService", "destroyed: ${service.javaClass.name}")
  }
}

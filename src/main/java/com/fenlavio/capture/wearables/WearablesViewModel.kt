/*
 * Turns the glasses SDK's flows into one read-only StateFlow for the screens. Once a permission
 * result has no denial, it calls initialize and starts three collectors for registration state,
 * devices and registration errors. The observing flag keeps the collectors from starting twice.
 * Failures of the registration calls and errors from the SDK both land in recentError.
 */
package com.fenlavio.capture.wearables

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.meta.wearable.dat.core.Wearables
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Registration state, devices and the latest error of the glasses SDK, for the screens.
class WearablesViewModel(application: Application) : AndroidViewModel(application) {
  private val _uiState = MutableStateFlow(WearablesUiState())
  val uiState: StateFlow<WearablesUiState> = _uiState.asStateFlow()

  /**
   * Each error gets the next id, so the same message twice is still a new value that the screens
   * see.
   */
  private var nextErrorId = 0L
  private var observing = false

  /** Initializes the SDK through [initialize] once every phone permission is granted. */
  fun onPermissionsResult(result: Map<String, Boolean>, initialize: () -> Unit) {
    // These are the keys mapped to false, so an empty result counts as fully granted.
    val denied = result.filterValues { !it }.keys
    if (denied.isNotEmpty()) {
      setRecentError("Permissions denied: ${denied.joinToString()}")
      return
    }
    initialize()
    // initialize runs on every granted result, but the collectors start only once per view model.
    if (observing) return
    observing = true
    viewModelScope.launch {
      Wearables.getRegistrationState().collect { state ->
        _uiState.update { it.copy(registrationState = state) }
      }
    }
    viewModelScope.launch {
      Wearables.getDevices().collect { devices ->
        _uiState.update { it.copy(devices = devices.toList()) }
      }
    }
    viewModelScope.launch {
      Wearables.getRegistrationErrorStream().collect {
        setRecentError(it.getLocalizedDescription(getApplication<Application>()))
      }
    }
  }

  fun startRegistration(activity: Activity) {
    // A throwing SDK call becomes recentError instead of escaping to the caller.
    runCatching { Wearables.startRegistration(activity) }
        .onFailure { setRecentError(it.message ?: it.toString()) }
  }

  fun startUnregistration(activity: Activity) {
    runCatching { Wearables.startUnregistration(activity) }
        .onFailure { setRecentError(it.message ?: it.toString()) }
  }

  fun setRecentError(message: String) {
    _uiState.update { it.copy(recentError = RecentError(nextErrorId++, message)) }
  }

  fun clearRecentError() {
    _uiState.update { it.copy(recentError = null) }
  }
}

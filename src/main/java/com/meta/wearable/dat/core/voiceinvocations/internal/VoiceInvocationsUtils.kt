package com.meta.wearable.dat.core.voiceinvocations.internal

import android.content.Intent

/** Check if an intent was sent from smart-glasses */
internal fun isValidCaller(intent: Intent): Boolean {
  return intent.extras?.getString("source") == "meta-smart-glasses"
}

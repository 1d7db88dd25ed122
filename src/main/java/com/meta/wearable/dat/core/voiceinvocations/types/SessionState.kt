/*
 * Lists three session states: starting, started and stopped.
 */
package com.meta.wearable.dat.core.voiceinvocations.types

enum class SessionState {
  STARTING,
  STARTED,
  STOPPED,
}

/*
 * A voice invocation to launch the app, carrying a handle for replying.
 */
package com.meta.wearable.dat.core.voiceinvocations.types.actions

class LaunchApp(val responseHandle: ResponseHandle) : VoiceInvocation

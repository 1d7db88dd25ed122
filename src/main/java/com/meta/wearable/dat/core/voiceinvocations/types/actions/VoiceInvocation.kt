package com.meta.wearable.dat.core.voiceinvocations.types.actions

/**
 * VoiceInvocations represent an action to be performed as a result of a voice request by the user.
 * For example, the user asking meta to launch an app will result in, at least, a
 * [LaunchApp] request.
 */
interface VoiceInvocation

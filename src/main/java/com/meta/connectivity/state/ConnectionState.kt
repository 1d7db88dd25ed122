/*
 * Sealed set of connection lifecycle states. Every state is a singleton object except Complete,
 * which carries whether the connection is the main one, and TrustFailed, which carries the error.
 * Match those two with `is`, since each of their instances is a separate value.
 */
package com.meta.connectivity.state

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate

sealed class ConnectionState {

    object Connecting : ConnectionState()

    object Handshaking : ConnectionState()

    object Authenticating : ConnectionState()

    object Suspended : ConnectionState()

    object Resuming : ConnectionState()

    @DataClassGenerate
    data class Complete(val isMain: Boolean) : ConnectionState()

    object Reset : ConnectionState()

    object Idle : ConnectionState()

    object Paused : ConnectionState()

    object Abort : ConnectionState()

    object Timeout : ConnectionState()

    object Disconnected : ConnectionState()

    object Closing : ConnectionState()

    object Closed : ConnectionState()

    object Unknown : ConnectionState()

    @DataClassGenerate
    data class TrustFailed(val error: Throwable) : ConnectionState()

}

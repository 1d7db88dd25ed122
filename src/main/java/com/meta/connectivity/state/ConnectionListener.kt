/*
 * Disconnect callback whose default body does nothing, so overriding is optional.
 */
package com.meta.connectivity.state

import com.facebook.wearable.datax.Connection

interface ConnectionListener {
    fun onDisconnected(connection: Connection) {}
}

/*
 * Enumerates six remote transport kinds, carrying no data beyond each constant's name and ordinal.
 */
package com.meta.transport

enum class RemoteTransportType {
    SoftAp,
    WifiDirect,
    WifiDirectClient,
    LocalWifi,

    WiredTcp,

    MockedTcp,
}

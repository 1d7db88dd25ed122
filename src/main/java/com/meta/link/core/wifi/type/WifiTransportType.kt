package com.meta.link.core.wifi.type

import com.lorletix.atc.ActiveWifiNetworkInfo

/** The kind of Wi-Fi network a Wi-Fi link runs over, as the link manager reports it. */
typealias WifiTransportType = ActiveWifiNetworkInfo.WifiTransportType

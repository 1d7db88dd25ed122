package com.meta.wearable.acdc.sdk.device.common

import com.meta.connectivity.transport.Link
import com.meta.wearable.acdc.sdk.socket.GenericSocket

/** A tier whose link is set up: the socket it runs on (if this side holds one) and its link. */
internal class LinkSetupResult(val socket: GenericSocket?, val link: Link)

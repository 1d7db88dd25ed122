// Stands in for airshield's native relay stream: a stream that a securer relays for a peer.
package com.facebook.wearable.airshield.securer

import java.nio.ByteBuffer

class RelayStream(id: Int, writer: (ByteBuffer) -> StreamError) : Stream(id, writer)

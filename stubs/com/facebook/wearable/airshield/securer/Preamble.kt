// Stands in for airshield's native preamble: the bytes a securer sends before its first frame.
package com.facebook.wearable.airshield.securer

import java.nio.ByteBuffer

class Preamble(val bytes: ByteBuffer)

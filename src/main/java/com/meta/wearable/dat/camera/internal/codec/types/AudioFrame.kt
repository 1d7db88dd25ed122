package com.meta.wearable.dat.camera.internal.codec.types

import java.nio.ByteBuffer

/** Represents a chunk of encoded audio data */
public class AudioFrame(
  /** True if this frame holds audio codec data. */
  public val isCodecFrame: Boolean,
  /** Encoded frame. Only used if isCodecFrame is true. */
  public val data: ByteBuffer,
  /** The presentation time of the frame (start to 0) */
  public val presentationTimeUs: Long,
)

package com.meta.wearable.dat.camera.internal.codec

import android.media.MediaCodecInfo

/** Source of the codecs CodecFactory chooses from. */
interface MediaCodecListProvider {
  fun getCodecInfos(): Array<MediaCodecInfo>
}

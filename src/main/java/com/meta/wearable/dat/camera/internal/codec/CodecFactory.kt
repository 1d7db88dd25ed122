package com.meta.wearable.dat.camera.internal.codec

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import com.facebook.debug.log.BLog
import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat
import java.io.IOException

object CodecFactory {
  /**
   * ALL_CODECS lists every installed codec, not only the regular set.
   */
  private var codecListProvider: MediaCodecListProvider =
      object : MediaCodecListProvider {
        override fun getCodecInfos(): Array<MediaCodecInfo> =
            MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
      }

  // Creates a MediaCodec encoder or decoder for the mediaFormat's mime type. Can optionally
  // prefer software-only codecs.
  fun createCodec(
      preferSoftwareCodec: Boolean,
      mediaFormat: MediaFormat,
      videoFormat: VideoFormat,
      isEncoder: Boolean,
  ): MediaCodec? {
    val codecInfos: Array<MediaCodecInfo> = codecListProvider.getCodecInfos()
    val codecNames: List<String> = codecInfos.map { it.name }
    val workingCodecs: List<String> = CodecCompatibilityList.WORKING_CODECS
    codecNames.intersect(workingCodecs.toSet())
    // The first codec in device list order that passes the filter, supports the mime type and can
    // be created wins.
    codecInfos
        .filter { info: MediaCodecInfo ->
          // Filter out mismatches between encoding/decoding, known broken codecs,
          // and software-only if flag is set.
          info.isEncoder == isEncoder &&
              !CodecCompatibilityList.BROKEN_CODECS.contains(info.name) &&
              (!preferSoftwareCodec || info.isSoftwareOnly)
        }
        .forEach { info: MediaCodecInfo ->
          // Return the first codec supporting the mime type that can be created.
          val types: Array<String> = info.supportedTypes
          for (type: String in types) {
            // If KEY_MIME is absent, nothing matches here and selection falls through to the
            // fallback below.
            val sType: String? = mediaFormat.getString(MediaFormat.KEY_MIME)
            if (type.equals(sType, true)) {
              try {
                // A creation failure only skips this codec; the search continues.
                return MediaCodec.createByCodecName(info.name)
              } catch (e: Exception) {
                // Keep looking if this codec fails to create.
              }
            }
          }
        }

    // Backup if the filters didn't find a valid codec, this picks a codec based on
    // the media format provided.
    return try {
      // The fallback ignores BROKEN_CODECS and the software preference. A missing mime falls back
      // to videoFormat's codec type.
      if (isEncoder) {
        val sType: String? = mediaFormat.getString(MediaFormat.KEY_MIME)
        MediaCodec.createEncoderByType(sType ?: videoFormat.codec.type)
      } else {
        val sType: String? = mediaFormat.getString(MediaFormat.KEY_MIME)
        MediaCodec.createDecoderByType(sType ?: videoFormat.codec.type)
      }
    } catch (e: IllegalArgumentException) {
      BLog.d(
          "DAT:STREAM:CodecFactory",
          "Mime type invalid! Unable to create ${if (isEncoder) "encoder" else "decoder"}",
          e,
      )
      // Only these two exceptions become null; any other exception propagates to the caller.
      null
    } catch (e: IOException) {
      BLog.d(
          "DAT:STREAM:CodecFactory",
          "Error creating ${if (isEncoder) "encoder" else "decoder"}!",
          e,
      )
      null
    }
  }

  /**
   * Names are matched exactly and case-sensitively against MediaCodecInfo.name.
   */
  private object CodecCompatibilityList {
    // List of codec names that are known to work.
    val WORKING_CODECS =
        arrayListOf(
            "c2.exynos.hevc.decoder",
            "c2.qti.hevc.decoder",
            "c2.android.hevc.decoder",
        )

    // List of codec names that are known to NOT work. They are skipped when selecting a codec.
    val BROKEN_CODECS =
        arrayListOf(
            "OMX.Exynos.hevc.dec",
            "c2.mtk.hevc.decoder",
        )
  }
}

package com.meta.wearable.dat.camera.internal.abr

import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat

/**
 * Generates adaptive bitrate (ABR) ladders for warping scenarios from the content resolution and
 * frame rate.
 */
internal object AbrLadderGenerator {
  private val VALID_RESOLUTIONS =
      listOf(
          Pair(720, 1280), // Max resolution
          Pair(504, 896), // Mid resolution
          Pair(360, 640), // Low resolution
      )

  private val VALID_FRAME_RATES =
      listOf(
          30,
          24,
          15,
          7,
          2,
      )

  /**
   * Clamps to 2..30, then rounds down to the nearest listed rate: 20 becomes 15, 100 becomes 30, 0
   * becomes 2.
   */
  private fun coerceToValidFps(fps: Int): Int {
    val clamped = fps.coerceIn(VALID_FRAME_RATES.last(), VALID_FRAME_RATES.first())
    return VALID_FRAME_RATES.first { clamped >= it }
  }

  private fun getNextLowerFps(currentFps: Int): Int {
    // Rates of 15 or below are kept unchanged, so both lower rungs share the input rate.
    if (currentFps <= 15) return currentFps
    val idx = VideoFormat.SUPPPORTED_FRAME_RATES.indexOf(currentFps)
    val nextIdx = minOf(idx + 1, VideoFormat.SUPPPORTED_FRAME_RATES.size - 1)
    return VideoFormat.SUPPPORTED_FRAME_RATES[nextIdx]
  }

  private fun getNextLowerResolution(width: Int, height: Int): Pair<Int, Int> {
    val currentResolution = Pair(width, height)
    // An unlisted resolution gives index -1, so it maps to 720x1280. The lowest entry maps to
    // itself, so 720x1280 gives 504x896 and 360x640 stays 360x640.
    val nextIdx = minOf(VALID_RESOLUTIONS.indexOf(currentResolution) + 1, VALID_RESOLUTIONS.size - 1)
    return VALID_RESOLUTIONS[nextIdx]
  }

  /**
   * Generates two ABR ladders for a given resolution and frame rate.
   *
   * Each ladder has three rungs: the next lower resolution at the next lower frame rate, the next
   * lower resolution at the input frame rate, and the input resolution at the input frame rate. The
   * two ladders differ only in their bitrates.
   */
  fun generateLaddersForWarp(width: Int, height: Int, fps: Int): Pair<String, String> {
    // Only the frame rate is normalised. Width and height go into the top rung exactly as passed.
    val inputFps = coerceToValidFps(fps)
    val lowerFps = getNextLowerFps(inputFps)
    val (lowerWidth, lowerHeight) = getNextLowerResolution(width, height)

    // First element: Highest-quality variant
    val firstAbrTierWarp =
        "0,$lowerWidth,$lowerHeight,$lowerFps,250000,$lowerWidth,$lowerHeight,$inputFps,500000,$width,$height,$inputFps"

    // Second element: Intermediate-quality variant
    val secondAbrTierWarp =
        "0,$lowerWidth,$lowerHeight,$lowerFps,240000,$lowerWidth,$lowerHeight,$inputFps,400000,$width,$height,$inputFps"

    return Pair(firstAbrTierWarp, secondAbrTierWarp)
  }
}

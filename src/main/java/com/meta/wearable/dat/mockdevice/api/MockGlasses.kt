package com.meta.wearable.dat.mockdevice.api

/**
 * Mock glasses device for testing eyewear-specific features.
 *
 * Provides access to [MockGlassesServices] plus glasses-exclusive state: folding and unfolding.
 */
interface MockGlasses : MockDevice {
  /** All mock kits available for this glasses model. */
  val services: MockGlassesServices

  /** Folds the eyewear device, simulating the folded state of foldable glasses. */
  fun fold()

  /** Unfolds the eyewear device, simulating the unfolded state of foldable glasses. */
  fun unfold()
}

package com.meta.wearable.dat.mockdevice.internal.services.display

import kotlinx.coroutines.flow.StateFlow

/** Shared rendered-content surface for mock display adapters. */
interface MockDisplayContentProvider {
  /** Latest rendered page bytes, exposed for previews. */
  val renderedContent: StateFlow<ByteArray?>
}

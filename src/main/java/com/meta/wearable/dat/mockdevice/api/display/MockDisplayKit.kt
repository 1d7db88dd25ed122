package com.meta.wearable.dat.mockdevice.api.display

import android.content.Context
import android.view.View

/** Mock kit for controlling a simulated glasses display. */
interface MockDisplayKit {
  /**
   * Creates an Android [View] that renders the display.
   *
   * @param context Context used to create the view.
   */
  fun createPreviewView(context: Context): View

  /**
   * Sends a click to a named action on the display.
   *
   * @param identifier The action's identifier.
   * @return true if the click was accepted, false otherwise.
   */
  fun sendClick(identifier: String): Boolean
}

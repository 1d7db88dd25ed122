package com.meta.wearable.acdc.sdk.provider

import java.io.PrintWriter

/** Writes diagnostic state to [writer]; registered via [ACDCDumperRegistry]. */
fun interface ACDCDumper {
  /**
   * Output goes only to writer; no value comes back to report failure.
   */
  fun dump(writer: PrintWriter)
}

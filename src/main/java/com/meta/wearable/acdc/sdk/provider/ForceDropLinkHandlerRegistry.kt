package com.meta.wearable.acdc.sdk.provider

/** Holds the currently registered [ForceDropLinkHandler], if any. */
object ForceDropLinkHandlerRegistry {
  /**
   * Volatile so register and clear on one thread are seen by callers on others.
   */
  @Volatile
  var handler: ForceDropLinkHandler? = null
    private set

  /**
   * A later call replaces the earlier handler.
   */
  fun register(handler: ForceDropLinkHandler) {
    this.handler = handler
  }

  fun clear() {
    this.handler = null
  }
}

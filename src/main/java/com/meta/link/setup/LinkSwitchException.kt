package com.meta.link.setup

import java.io.IOException

/** Exception indicating an error in the link switching process. */
public open class LinkSwitchException private constructor(message: String, cause: Throwable? = null) :
    IOException(message, cause) {
  /**
   * The only public constructor, so callers cannot attach a cause; it stays null.
   */
  public constructor(message: String) : this(message, null)
}

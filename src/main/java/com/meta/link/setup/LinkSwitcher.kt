package com.meta.link.setup

import com.meta.connectivity.transport.InputRollover
import com.meta.connectivity.transport.Link
import com.meta.connectivity.transport.LinkMetadata
import com.lorletix.atc.EndLinkSetup
import java.io.IOException
import java.util.concurrent.CompletableFuture

/** Switches an established link between different transport types. */
public interface LinkSwitcher {
  /**
   * Switches the current connection to a new link using the specified transport type
   *
   * @param link The original link to switch from
   * @param state The target state for the link switch operation
   * @param inputRollover Configuration for input stream rollover
   * @param retryCount The number of retry attempts made
   * @param linkswitchVersion The version of the link switching protocol to use
   * @param timeout Timeout for the link switch operation
   * @return CompletableFuture containing LinkMetadata if successful
   */
  @Throws(IOException::class)
  public fun switchLink(
      link: Link,
      state: EndLinkSetup.TargetState,
      inputRollover: InputRollover,
      retryCount: Int = 0,
      linkswitchVersion: LinkSwitchVersion,
      timeout: Long,
  ): CompletableFuture<LinkMetadata>

  /** Releases any resources held by this linkSwitcher */
  public fun close()
}

package com.meta.link.setup

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.meta.connectivity.transport.Link
import com.meta.link.core.transport.type.TransportType

/** Events reporting the progress of the linkswitch stages. */
public sealed class LinkSwitchEvent {
  /** Triggered when the input side of the link has been switched to the new transport. */
  @DataClassGenerate
  public data class InputSwitched(val link: Link) : LinkSwitchEvent()

  /** Triggered when the output side of the link has been switched to the new transport. */
  @DataClassGenerate
  public data class OutputSwitched(val link: Link) : LinkSwitchEvent()

  /** Emitted when the linkswitch process has completed successfully. */
  @DataClassGenerate
  public data class Completed(val link: Link) : LinkSwitchEvent()

  /** Emitted when the linkswitch process is started. */
  @DataClassGenerate
  public data class Started(
      val type: TransportType,
      val linkswitchVersion: LinkSwitchVersion,
  ) : LinkSwitchEvent()
}

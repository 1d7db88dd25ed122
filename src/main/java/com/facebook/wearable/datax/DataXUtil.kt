/*
 * Asks native code for the MessageInfo of a buffer's unread bytes, passing the remaining count as
 * the size and the current position as the offset.
 */
package com.facebook.wearable.datax

import java.nio.ByteBuffer

public object DataXUtil : JniHell() {
  public fun getMessageInfo(bytes: ByteBuffer): MessageInfo =
      getMessageInfoNative(bytes, bytes.remaining(), bytes.position())

  @JvmStatic
  private external fun getMessageInfoNative(
      bytes: ByteBuffer,
      size: Int,
      offset: Int,
  ): MessageInfo
}

package com.meta.wearable.dat.dwa.protos;

/**
 * Shared read-only view of a request and its builder; check the matching has method before relying
 * on a field's getter.
 */
public interface DwaRequestOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return Whether the header field is set.
   */
  boolean hasHeader();
  /**
   * @return The header.
   */
  com.meta.wearable.dat.dwa.protos.DwaRequestHeader getHeader();

  /**
   * @return Whether the body field is set.
   */
  boolean hasBody();
  /**
   * @return The body.
   */
  com.meta.wearable.dat.dwa.protos.DwaRequestBody getBody();

  /**
   * @return Whether the fragment field is set.
   */
  boolean hasFragment();
  /**
   * @return The fragment.
   */
  com.meta.wearable.dat.dwa.protos.DwaRequestFragment getFragment();
}

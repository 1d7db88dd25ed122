/*
 * Read access to the payload-chunk bytes, shared by DwaRequestFragment and its Builder; empty when
 * unset.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DwaRequestFragmentOrBuilder extends MessageLiteOrBuilder {
  ByteString getCapabilityPayloadChunk();
}

/*
 * Read-only view for a protobuf-lite message; it adds no accessors beyond MessageLiteOrBuilder.
 */
package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StreamEventPayloadOrBuilder extends MessageLiteOrBuilder {
}

/*
 * Common type that StreamRequestPayload and its Builder both implement; it declares no accessors
 * of its own.
 */
package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StreamRequestPayloadOrBuilder extends MessageLiteOrBuilder {
}

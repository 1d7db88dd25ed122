/*
 * Implemented by StreamStoppedEvent and its Builder, neither of which has fields.
 */
package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StreamStoppedEventOrBuilder extends MessageLiteOrBuilder {}

/*
 * Shared type that both StreamErrorEvent and its Builder implement.
 */
package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members of its own.
 */
public interface StreamErrorEventOrBuilder extends
    MessageLiteOrBuilder {
}

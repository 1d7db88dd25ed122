/*
 * Common type implemented by both GetImageResponse and its Builder; adds nothing to
 * MessageLiteOrBuilder.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetImageResponseOrBuilder extends
    MessageLiteOrBuilder {
}

/*
 * Common type implemented by both GetImageRequest and its Builder; declares no accessors beyond
 * the inherited ones.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetImageRequestOrBuilder extends
    MessageLiteOrBuilder {
}

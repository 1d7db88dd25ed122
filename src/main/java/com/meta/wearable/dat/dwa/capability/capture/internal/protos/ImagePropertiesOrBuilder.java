/*
 * Common type implemented by both ImageProperties and its Builder; declares no field accessors
 * itself.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ImagePropertiesOrBuilder extends
    MessageLiteOrBuilder {
}

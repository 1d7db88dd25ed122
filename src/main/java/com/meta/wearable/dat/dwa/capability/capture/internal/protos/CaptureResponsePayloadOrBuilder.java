/*
 * Common type implemented by both CaptureResponsePayload and its Builder; adds no methods of its
 * own.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CaptureResponsePayloadOrBuilder extends
    MessageLiteOrBuilder {
}

/*
 * Marks the read interface shared by CaptureError and its Builder, with nothing added to
 * MessageLiteOrBuilder.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CaptureErrorOrBuilder extends MessageLiteOrBuilder {
}

/*
 * Empty read-only contract shared by CaptureRequestPayload and its Builder.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

public interface CaptureRequestPayloadOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}

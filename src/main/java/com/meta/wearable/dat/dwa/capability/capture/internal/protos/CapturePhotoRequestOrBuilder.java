/*
 * Common type of CapturePhotoRequest and its Builder; it declares no accessors of its own.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CapturePhotoRequestOrBuilder extends
    MessageLiteOrBuilder {

}

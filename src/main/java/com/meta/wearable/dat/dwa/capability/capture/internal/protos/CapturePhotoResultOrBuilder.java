/*
 * Common type of CapturePhotoResult and its Builder; the photo, MIME type and size getters need a
 * concrete class.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CapturePhotoResultOrBuilder
    extends
    MessageLiteOrBuilder {}

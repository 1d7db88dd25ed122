/*
 * Common type of CapturePhotoResponse and its Builder; getAccepted is declared on the concrete
 * classes, not here.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CapturePhotoResponseOrBuilder
    extends
    MessageLiteOrBuilder {}

/*
 * Implemented by StreamStopResponse and its Builder; it declares no getStopped accessor.
 */
package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StreamStopResponseOrBuilder extends MessageLiteOrBuilder {}

/*
 * Empty read interface; it only inherits MessageLiteOrBuilder's members, declaring no field
 * accessors.
 */
package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StreamStopRequestOrBuilder extends MessageLiteOrBuilder {}

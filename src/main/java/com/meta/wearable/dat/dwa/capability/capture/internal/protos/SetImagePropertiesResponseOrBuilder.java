/*
 * Empty interface shared by the response message and its builder.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SetImagePropertiesResponseOrBuilder extends MessageLiteOrBuilder {
}

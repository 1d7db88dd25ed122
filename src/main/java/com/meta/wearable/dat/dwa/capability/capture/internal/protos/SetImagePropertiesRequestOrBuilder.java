/*
 * Empty interface shared by the request message and its builder.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SetImagePropertiesRequestOrBuilder extends MessageLiteOrBuilder {
}

package com.meta.constellationauth;

import com.google.protobuf.MessageLiteOrBuilder;

/** Marks the session messages and their builders that travel over the authenticated session channel. */
public interface ConstellationAuthMarker extends MessageLiteOrBuilder {
}

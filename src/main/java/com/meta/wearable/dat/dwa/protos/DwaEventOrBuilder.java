/*
 * Read-only view shared by DwaEvent and its Builder, so code can read an event's fields from
 * either one.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DwaEventOrBuilder extends MessageLiteOrBuilder {
    ByteString getCapabilityEventPayload();

    /**
     * DwaEvent returns UNRECOGNIZED for numbers it doesn't know, while getCapabilityValue keeps
     * the raw number.
     */
    Capability getCapability();

    int getCapabilityValue();

    DeviceHealthUpdate getDeviceHealthEvent();

    DwaEvent.EventTypeCase getEventTypeCase();

    ForcedShutdownEvent getForcedShutdown();

    HeartbeatEvent getHeartbeat();

    int getProtocolVersion();

    long getTimestampMs();

    boolean hasCapabilityEventPayload();

    boolean hasDeviceHealthEvent();

    boolean hasForcedShutdown();

    boolean hasHeartbeat();
}

package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DwaEvent extends GeneratedMessageLite<DwaEvent, DwaEvent.Builder> implements DwaEventOrBuilder {
    public static final int CAPABILITY_EVENT_PAYLOAD_FIELD_NUMBER = 6;
    public static final int CAPABILITY_FIELD_NUMBER = 2;
    private static final DwaEvent DEFAULT_INSTANCE;
    public static final int DEVICE_HEALTH_EVENT_FIELD_NUMBER = 4;
    public static final int FORCED_SHUTDOWN_FIELD_NUMBER = 5;
    public static final int HEARTBEAT_FIELD_NUMBER = 7;
    private static volatile Parser<DwaEvent> PARSER;
    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_MS_FIELD_NUMBER = 3;
    private int capability_;
    private Object eventType_;
    private int eventTypeCase_ = 0;
    private int protocolVersion_;
    private long timestampMs_;

    public enum EventTypeCase {
        DEVICE_HEALTH_EVENT(4),
        FORCED_SHUTDOWN(5),
        CAPABILITY_EVENT_PAYLOAD(6),
        HEARTBEAT(7),
        EVENTTYPE_NOT_SET(0);

        private final int value;

        EventTypeCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static EventTypeCase valueOf(int value2) {
            return forNumber(value2);
        }

        public static EventTypeCase forNumber(int value2) {
            if (value2 == 0) {
                return EVENTTYPE_NOT_SET;
            }
            if (value2 == 4) {
                return DEVICE_HEALTH_EVENT;
            }
            if (value2 == 5) {
                return FORCED_SHUTDOWN;
            }
            if (value2 == 6) {
                return CAPABILITY_EVENT_PAYLOAD;
            }
            if (value2 != 7) {
                return null;
            }
            return HEARTBEAT;
        }

        public int getNumber() {
            return this.value;
        }
    }

    private DwaEvent() {
    }

    public EventTypeCase getEventTypeCase() {
        return EventTypeCase.forNumber(this.eventTypeCase_);
    }

    private void clearEventType() {
        this.eventTypeCase_ = 0;
        this.eventType_ = null;
    }

    private void clearProtocolVersion() {
        this.protocolVersion_ = 0;
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
    public int getProtocolVersion() {
        return this.protocolVersion_;
    }

    private void setProtocolVersion(int value) {
        this.protocolVersion_ = value;
    }

    private void clearCapability() {
        this.capability_ = 0;
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
    public Capability getCapability() {
        Capability result = Capability.forNumber(this.capability_);
        return result == null ? Capability.UNRECOGNIZED : result;
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
    public int getCapabilityValue() {
        return this.capability_;
    }

    private void setCapability(Capability value) {
        this.capability_ = value.getNumber();
    }

    private void setCapabilityValue(int value) {
        this.capability_ = value;
    }

    private void clearTimestampMs() {
        this.timestampMs_ = 0;
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
    public long getTimestampMs() {
        return this.timestampMs_;
    }

    private void setTimestampMs(long value) {
        this.timestampMs_ = value;
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
    public boolean hasDeviceHealthEvent() {
        return this.eventTypeCase_ == 4;
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
    public DeviceHealthUpdate getDeviceHealthEvent() {
        if (this.eventTypeCase_ == 4) {
            return (DeviceHealthUpdate) this.eventType_;
        }
        return DeviceHealthUpdate.getDefaultInstance();
    }

    private void setDeviceHealthEvent(DeviceHealthUpdate value) {
        value.getClass();
        this.eventType_ = value;
        this.eventTypeCase_ = 4;
    }

    private void clearDeviceHealthEvent() {
        if (this.eventTypeCase_ == 4) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    private void mergeDeviceHealthEvent(DeviceHealthUpdate value) {
        value.getClass();
        if (this.eventTypeCase_ != 4 || this.eventType_ == DeviceHealthUpdate.getDefaultInstance()) {
            this.eventType_ = value;
        } else {
            this.eventType_ = ((DeviceHealthUpdate.Builder) DeviceHealthUpdate.newBuilder((DeviceHealthUpdate) this.eventType_).mergeFrom(value)).buildPartial();
        }
        this.eventTypeCase_ = 4;
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
    public boolean hasForcedShutdown() {
        return this.eventTypeCase_ == 5;
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
    public ForcedShutdownEvent getForcedShutdown() {
        if (this.eventTypeCase_ == 5) {
            return (ForcedShutdownEvent) this.eventType_;
        }
        return ForcedShutdownEvent.getDefaultInstance();
    }

    private void setForcedShutdown(ForcedShutdownEvent value) {
        value.getClass();
        this.eventType_ = value;
        this.eventTypeCase_ = 5;
    }

    private void clearForcedShutdown() {
        if (this.eventTypeCase_ == 5) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    private void mergeForcedShutdown(ForcedShutdownEvent value) {
        value.getClass();
        if (this.eventTypeCase_ != 5 || this.eventType_ == ForcedShutdownEvent.getDefaultInstance()) {
            this.eventType_ = value;
        } else {
            this.eventType_ = ((ForcedShutdownEvent.Builder) ForcedShutdownEvent.newBuilder((ForcedShutdownEvent) this.eventType_).mergeFrom(value)).buildPartial();
        }
        this.eventTypeCase_ = 5;
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
    public boolean hasCapabilityEventPayload() {
        return this.eventTypeCase_ == 6;
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
    public ByteString getCapabilityEventPayload() {
        if (this.eventTypeCase_ == 6) {
            return (ByteString) this.eventType_;
        }
        return ByteString.EMPTY;
    }

    private void setCapabilityEventPayload(ByteString value) {
        value.getClass();
        this.eventTypeCase_ = 6;
        this.eventType_ = value;
    }

    private void clearCapabilityEventPayload() {
        if (this.eventTypeCase_ == 6) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
    public boolean hasHeartbeat() {
        return this.eventTypeCase_ == 7;
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
    public HeartbeatEvent getHeartbeat() {
        if (this.eventTypeCase_ == 7) {
            return (HeartbeatEvent) this.eventType_;
        }
        return HeartbeatEvent.getDefaultInstance();
    }

    private void setHeartbeat(HeartbeatEvent value) {
        value.getClass();
        this.eventType_ = value;
        this.eventTypeCase_ = 7;
    }

    private void clearHeartbeat() {
        if (this.eventTypeCase_ == 7) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    private void mergeHeartbeat(HeartbeatEvent value) {
        value.getClass();
        if (this.eventTypeCase_ != 7 || this.eventType_ == HeartbeatEvent.getDefaultInstance()) {
            this.eventType_ = value;
        } else {
            this.eventType_ = ((HeartbeatEvent.Builder) HeartbeatEvent.newBuilder((HeartbeatEvent) this.eventType_).mergeFrom(value)).buildPartial();
        }
        this.eventTypeCase_ = 7;
    }

    public static DwaEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (DwaEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DwaEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DwaEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (DwaEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DwaEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DwaEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DwaEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DwaEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DwaEvent parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (DwaEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DwaEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DwaEvent parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (DwaEvent) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DwaEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaEvent) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DwaEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (DwaEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DwaEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DwaEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DwaEvent, Builder> implements DwaEventOrBuilder {
        private Builder() {
            super(DwaEvent.DEFAULT_INSTANCE);
        }

        public EventTypeCase getEventTypeCase() {
            return ((DwaEvent) this.instance).getEventTypeCase();
        }

        public Builder clearEventType() {
            copyOnWrite();
            ((DwaEvent) this.instance).clearEventType();
            return this;
        }

        public Builder clearProtocolVersion() {
            copyOnWrite();
            ((DwaEvent) this.instance).clearProtocolVersion();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
        public int getProtocolVersion() {
            return ((DwaEvent) this.instance).getProtocolVersion();
        }

        public Builder setProtocolVersion(int value) {
            copyOnWrite();
            ((DwaEvent) this.instance).setProtocolVersion(value);
            return this;
        }

        public Builder clearCapability() {
            copyOnWrite();
            ((DwaEvent) this.instance).clearCapability();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
        public Capability getCapability() {
            return ((DwaEvent) this.instance).getCapability();
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
        public int getCapabilityValue() {
            return ((DwaEvent) this.instance).getCapabilityValue();
        }

        public Builder setCapability(Capability value) {
            copyOnWrite();
            ((DwaEvent) this.instance).setCapability(value);
            return this;
        }

        public Builder setCapabilityValue(int value) {
            copyOnWrite();
            ((DwaEvent) this.instance).setCapabilityValue(value);
            return this;
        }

        public Builder clearTimestampMs() {
            copyOnWrite();
            ((DwaEvent) this.instance).clearTimestampMs();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
        public long getTimestampMs() {
            return ((DwaEvent) this.instance).getTimestampMs();
        }

        public Builder setTimestampMs(long value) {
            copyOnWrite();
            ((DwaEvent) this.instance).setTimestampMs(value);
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
        public boolean hasDeviceHealthEvent() {
            return ((DwaEvent) this.instance).hasDeviceHealthEvent();
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
        public DeviceHealthUpdate getDeviceHealthEvent() {
            return ((DwaEvent) this.instance).getDeviceHealthEvent();
        }

        public Builder setDeviceHealthEvent(DeviceHealthUpdate value) {
            copyOnWrite();
            ((DwaEvent) this.instance).setDeviceHealthEvent(value);
            return this;
        }

        public Builder setDeviceHealthEvent(DeviceHealthUpdate.Builder builderForValue) {
            copyOnWrite();
            ((DwaEvent) this.instance).setDeviceHealthEvent(builderForValue.build());
            return this;
        }

        public Builder mergeDeviceHealthEvent(DeviceHealthUpdate value) {
            copyOnWrite();
            ((DwaEvent) this.instance).mergeDeviceHealthEvent(value);
            return this;
        }

        public Builder clearDeviceHealthEvent() {
            copyOnWrite();
            ((DwaEvent) this.instance).clearDeviceHealthEvent();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
        public boolean hasForcedShutdown() {
            return ((DwaEvent) this.instance).hasForcedShutdown();
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
        public ForcedShutdownEvent getForcedShutdown() {
            return ((DwaEvent) this.instance).getForcedShutdown();
        }

        public Builder setForcedShutdown(ForcedShutdownEvent value) {
            copyOnWrite();
            ((DwaEvent) this.instance).setForcedShutdown(value);
            return this;
        }

        public Builder setForcedShutdown(ForcedShutdownEvent.Builder builderForValue) {
            copyOnWrite();
            ((DwaEvent) this.instance).setForcedShutdown(builderForValue.build());
            return this;
        }

        public Builder mergeForcedShutdown(ForcedShutdownEvent value) {
            copyOnWrite();
            ((DwaEvent) this.instance).mergeForcedShutdown(value);
            return this;
        }

        public Builder clearForcedShutdown() {
            copyOnWrite();
            ((DwaEvent) this.instance).clearForcedShutdown();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
        public boolean hasCapabilityEventPayload() {
            return ((DwaEvent) this.instance).hasCapabilityEventPayload();
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
        public ByteString getCapabilityEventPayload() {
            return ((DwaEvent) this.instance).getCapabilityEventPayload();
        }

        public Builder setCapabilityEventPayload(ByteString value) {
            copyOnWrite();
            ((DwaEvent) this.instance).setCapabilityEventPayload(value);
            return this;
        }

        public Builder clearCapabilityEventPayload() {
            copyOnWrite();
            ((DwaEvent) this.instance).clearCapabilityEventPayload();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
        public boolean hasHeartbeat() {
            return ((DwaEvent) this.instance).hasHeartbeat();
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaEventOrBuilder
        public HeartbeatEvent getHeartbeat() {
            return ((DwaEvent) this.instance).getHeartbeat();
        }

        public Builder setHeartbeat(HeartbeatEvent value) {
            copyOnWrite();
            ((DwaEvent) this.instance).setHeartbeat(value);
            return this;
        }

        public Builder setHeartbeat(HeartbeatEvent.Builder builderForValue) {
            copyOnWrite();
            ((DwaEvent) this.instance).setHeartbeat(builderForValue.build());
            return this;
        }

        public Builder mergeHeartbeat(HeartbeatEvent value) {
            copyOnWrite();
            ((DwaEvent) this.instance).mergeHeartbeat(value);
            return this;
        }

        public Builder clearHeartbeat() {
            copyOnWrite();
            ((DwaEvent) this.instance).clearHeartbeat();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DwaEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0001\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0004\u0002\f\u0003\u0002\u0004<\u0000\u0005<\u0000\u0006=\u0000\u0007<\u0000", new Object[]{"eventType_", "eventTypeCase_", "protocolVersion_", "capability_", "timestampMs_", DeviceHealthUpdate.class, ForcedShutdownEvent.class, HeartbeatEvent.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DwaEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (DwaEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DwaEvent defaultInstance = new DwaEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(DwaEvent.class, defaultInstance);
    }

    public static DwaEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DwaEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

package com.meta.coreux.session.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.meta.constellationauth.ConstellationAuthMarker;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DeviceStateUpdate extends GeneratedMessageLite<DeviceStateUpdate, DeviceStateUpdate.Builder> implements ConstellationAuthMarker {
    public static final int DEVICE_STATE_FIELD_NUMBER = 1;
    private static final DeviceStateUpdate DEFAULT_INSTANCE = new DeviceStateUpdate();
    private static volatile Parser<DeviceStateUpdate> PARSER;
    private DeviceState deviceState_;

    static {
        GeneratedMessageLite.registerDefaultInstance(DeviceStateUpdate.class, DEFAULT_INSTANCE);
    }

    private DeviceStateUpdate() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DeviceStateUpdate, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(DeviceStateUpdate.DEFAULT_INSTANCE);
        }

        public final DeviceState getDeviceState() {
            return ((DeviceStateUpdate) this.instance).getDeviceState();
        }

        public final boolean hasDeviceState() {
            return ((DeviceStateUpdate) this.instance).hasDeviceState();
        }

        public final Builder setDeviceState(DeviceState deviceState) {
            copyOnWrite();
            ((DeviceStateUpdate) this.instance).setDeviceState(deviceState);
            return this;
        }

        public final Builder setDeviceState(DeviceState.Builder builderForValue) {
            copyOnWrite();
            ((DeviceStateUpdate) this.instance).setDeviceState(builderForValue.build());
            return this;
        }

        public final Builder mergeDeviceState(DeviceState value) {
            copyOnWrite();
            ((DeviceStateUpdate) this.instance).mergeDeviceState(value);
            return this;
        }

        public final Builder clearDeviceState() {
            copyOnWrite();
            ((DeviceStateUpdate) this.instance).clearDeviceState();
            return this;
        }
    }

    public final DeviceState getDeviceState() {
        DeviceState deviceState = this.deviceState_;
        return deviceState == null ? DeviceState.getDefaultInstance() : deviceState;
    }

    public final boolean hasDeviceState() {
        return this.deviceState_ != null;
    }

    private void setDeviceState(DeviceState value) {
        if (value != null) {
            this.deviceState_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void mergeDeviceState(DeviceState value) {
        if (value != null) {
            DeviceState deviceState = this.deviceState_;
            if (deviceState == null || deviceState == DeviceState.getDefaultInstance()) {
                this.deviceState_ = value;
            } else {
                this.deviceState_ = DeviceState.newBuilder(this.deviceState_).mergeFrom(value).buildPartial();
            }
        } else {
            throw new NullPointerException();
        }
    }

    private void clearDeviceState() {
        this.deviceState_ = null;
    }

    public static DeviceStateUpdate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DeviceStateUpdate> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static DeviceStateUpdate parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceStateUpdate parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceStateUpdate parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceStateUpdate parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceStateUpdate parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static DeviceStateUpdate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceStateUpdate parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceStateUpdate parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static DeviceStateUpdate parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceStateUpdate parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceStateUpdate parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceStateUpdate parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DeviceStateUpdate prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceStateUpdate();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"deviceState_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DeviceStateUpdate> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceStateUpdate.class) {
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
}

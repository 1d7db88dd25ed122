package com.meta.smartglasses.partnerecosystem;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.meta.constellationauth.ConstellationAuthMarker;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MetaAIStartMusicDetectionRequest extends GeneratedMessageLite<MetaAIStartMusicDetectionRequest, MetaAIStartMusicDetectionRequest.Builder> implements ConstellationAuthMarker {
    private static final MetaAIStartMusicDetectionRequest DEFAULT_INSTANCE;
    public static final int MUSICDETECTIONTIMEOUTSECONDS_FIELD_NUMBER = 2;
    public static final int MUSICONGLASSESWAITTIMESECONDS_FIELD_NUMBER = 3;
    private static volatile Parser<MetaAIStartMusicDetectionRequest> PARSER = null;
    public static final int REQUESTID_FIELD_NUMBER = 1;
    private int musicDetectionTimeoutSeconds_;
    private int musicOnGlassesWaitTimeSeconds_;
    private String requestId_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MetaAIStartMusicDetectionRequest, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(MetaAIStartMusicDetectionRequest.DEFAULT_INSTANCE);
        }

        public String getRequestId() {
            return ((MetaAIStartMusicDetectionRequest) this.instance).getRequestId();
        }

        public ByteString getRequestIdBytes() {
            return ((MetaAIStartMusicDetectionRequest) this.instance).getRequestIdBytes();
        }

        public Builder setRequestId(String value) {
            copyOnWrite();
            ((MetaAIStartMusicDetectionRequest) this.instance).setRequestId(value);
            return this;
        }

        public Builder setRequestIdBytes(ByteString value) {
            copyOnWrite();
            ((MetaAIStartMusicDetectionRequest) this.instance).setRequestIdBytes(value);
            return this;
        }

        public Builder clearRequestId() {
            copyOnWrite();
            ((MetaAIStartMusicDetectionRequest) this.instance).clearRequestId();
            return this;
        }

        public int getMusicDetectionTimeoutSeconds() {
            return ((MetaAIStartMusicDetectionRequest) this.instance).getMusicDetectionTimeoutSeconds();
        }

        public Builder setMusicDetectionTimeoutSeconds(int value) {
            copyOnWrite();
            ((MetaAIStartMusicDetectionRequest) this.instance).setMusicDetectionTimeoutSeconds(value);
            return this;
        }

        public Builder clearMusicDetectionTimeoutSeconds() {
            copyOnWrite();
            ((MetaAIStartMusicDetectionRequest) this.instance).clearMusicDetectionTimeoutSeconds();
            return this;
        }

        public int getMusicOnGlassesWaitTimeSeconds() {
            return ((MetaAIStartMusicDetectionRequest) this.instance).getMusicOnGlassesWaitTimeSeconds();
        }

        public Builder setMusicOnGlassesWaitTimeSeconds(int value) {
            copyOnWrite();
            ((MetaAIStartMusicDetectionRequest) this.instance).setMusicOnGlassesWaitTimeSeconds(value);
            return this;
        }

        public Builder clearMusicOnGlassesWaitTimeSeconds() {
            copyOnWrite();
            ((MetaAIStartMusicDetectionRequest) this.instance).clearMusicOnGlassesWaitTimeSeconds();
            return this;
        }
    }

    private MetaAIStartMusicDetectionRequest() {
    }

    public String getRequestId() {
        return this.requestId_;
    }

    public ByteString getRequestIdBytes() {
        return ByteString.copyFromUtf8(this.requestId_);
    }

    private void setRequestId(String value) {
        value.getClass();
        this.requestId_ = value;
    }

    private void setRequestIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.requestId_ = value.toStringUtf8();
    }

    private void clearRequestId() {
        this.requestId_ = getDefaultInstance().getRequestId();
    }

    public int getMusicDetectionTimeoutSeconds() {
        return this.musicDetectionTimeoutSeconds_;
    }

    private void setMusicDetectionTimeoutSeconds(int value) {
        this.musicDetectionTimeoutSeconds_ = value;
    }

    private void clearMusicDetectionTimeoutSeconds() {
        this.musicDetectionTimeoutSeconds_ = 0;
    }

    public int getMusicOnGlassesWaitTimeSeconds() {
        return this.musicOnGlassesWaitTimeSeconds_;
    }

    private void setMusicOnGlassesWaitTimeSeconds(int value) {
        this.musicOnGlassesWaitTimeSeconds_ = value;
    }

    private void clearMusicOnGlassesWaitTimeSeconds() {
        this.musicOnGlassesWaitTimeSeconds_ = 0;
    }

    public static MetaAIStartMusicDetectionRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetaAIStartMusicDetectionRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetaAIStartMusicDetectionRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetaAIStartMusicDetectionRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetaAIStartMusicDetectionRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetaAIStartMusicDetectionRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetaAIStartMusicDetectionRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MetaAIStartMusicDetectionRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetaAIStartMusicDetectionRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MetaAIStartMusicDetectionRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetaAIStartMusicDetectionRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MetaAIStartMusicDetectionRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetaAIStartMusicDetectionRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MetaAIStartMusicDetectionRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MetaAIStartMusicDetectionRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002\u000b\u0003\u000b", new Object[]{"requestId_", "musicDetectionTimeoutSeconds_", "musicOnGlassesWaitTimeSeconds_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MetaAIStartMusicDetectionRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (MetaAIStartMusicDetectionRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        MetaAIStartMusicDetectionRequest defaultInstance = new MetaAIStartMusicDetectionRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MetaAIStartMusicDetectionRequest.class, defaultInstance);
    }
}

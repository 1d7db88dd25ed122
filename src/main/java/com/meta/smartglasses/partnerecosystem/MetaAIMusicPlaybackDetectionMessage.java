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

public final class MetaAIMusicPlaybackDetectionMessage extends GeneratedMessageLite<MetaAIMusicPlaybackDetectionMessage, MetaAIMusicPlaybackDetectionMessage.Builder> implements ConstellationAuthMarker {
    public static final int DETECTEDAUDIOOUTPUT_FIELD_NUMBER = 2;
    private static final MetaAIMusicPlaybackDetectionMessage DEFAULT_INSTANCE;
    private static volatile Parser<MetaAIMusicPlaybackDetectionMessage> PARSER = null;
    public static final int REQUESTID_FIELD_NUMBER = 1;
    private String requestId_ = "";
    private String detectedAudioOutput_ = "";

    private MetaAIMusicPlaybackDetectionMessage() {
    }

    public final String getRequestId() {
        return this.requestId_;
    }

    public final ByteString getRequestIdBytes() {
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

    public final String getDetectedAudioOutput() {
        return this.detectedAudioOutput_;
    }

    public final ByteString getDetectedAudioOutputBytes() {
        return ByteString.copyFromUtf8(this.detectedAudioOutput_);
    }

    private void setDetectedAudioOutput(String value) {
        value.getClass();
        this.detectedAudioOutput_ = value;
    }

    private void setDetectedAudioOutputBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.detectedAudioOutput_ = value.toStringUtf8();
    }

    private void clearDetectedAudioOutput() {
        this.detectedAudioOutput_ = getDefaultInstance().getDetectedAudioOutput();
    }

    public static MetaAIMusicPlaybackDetectionMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetaAIMusicPlaybackDetectionMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetaAIMusicPlaybackDetectionMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetaAIMusicPlaybackDetectionMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetaAIMusicPlaybackDetectionMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetaAIMusicPlaybackDetectionMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetaAIMusicPlaybackDetectionMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MetaAIMusicPlaybackDetectionMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetaAIMusicPlaybackDetectionMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MetaAIMusicPlaybackDetectionMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetaAIMusicPlaybackDetectionMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MetaAIMusicPlaybackDetectionMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MetaAIMusicPlaybackDetectionMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MetaAIMusicPlaybackDetectionMessage, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(MetaAIMusicPlaybackDetectionMessage.DEFAULT_INSTANCE);
        }

        public final String getRequestId() {
            return this.instance.getRequestId();
        }

        public final ByteString getRequestIdBytes() {
            return this.instance.getRequestIdBytes();
        }

        public final Builder setRequestId(String value) {
            copyOnWrite();
            ((MetaAIMusicPlaybackDetectionMessage) this.instance).setRequestId(value);
            return this;
        }

        public final Builder setRequestIdBytes(ByteString value) {
            copyOnWrite();
            ((MetaAIMusicPlaybackDetectionMessage) this.instance).setRequestIdBytes(value);
            return this;
        }

        public final Builder clearRequestId() {
            copyOnWrite();
            ((MetaAIMusicPlaybackDetectionMessage) this.instance).clearRequestId();
            return this;
        }

        public final String getDetectedAudioOutput() {
            return this.instance.getDetectedAudioOutput();
        }

        public final ByteString getDetectedAudioOutputBytes() {
            return this.instance.getDetectedAudioOutputBytes();
        }

        public final Builder setDetectedAudioOutput(String value) {
            copyOnWrite();
            ((MetaAIMusicPlaybackDetectionMessage) this.instance).setDetectedAudioOutput(value);
            return this;
        }

        public final Builder setDetectedAudioOutputBytes(ByteString value) {
            copyOnWrite();
            ((MetaAIMusicPlaybackDetectionMessage) this.instance).setDetectedAudioOutputBytes(value);
            return this;
        }

        public final Builder clearDetectedAudioOutput() {
            copyOnWrite();
            ((MetaAIMusicPlaybackDetectionMessage) this.instance).clearDetectedAudioOutput();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<MetaAIMusicPlaybackDetectionMessage> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MetaAIMusicPlaybackDetectionMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"requestId_", "detectedAudioOutput_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MetaAIMusicPlaybackDetectionMessage> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (MetaAIMusicPlaybackDetectionMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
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
        MetaAIMusicPlaybackDetectionMessage defaultInstance = new MetaAIMusicPlaybackDetectionMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MetaAIMusicPlaybackDetectionMessage.class, defaultInstance);
    }

    public static MetaAIMusicPlaybackDetectionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MetaAIMusicPlaybackDetectionMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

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

public final class SpotifyPlaylistInfoRequest extends GeneratedMessageLite<SpotifyPlaylistInfoRequest, SpotifyPlaylistInfoRequest.Builder> implements ConstellationAuthMarker {
    private static final SpotifyPlaylistInfoRequest DEFAULT_INSTANCE = new SpotifyPlaylistInfoRequest();
    public static final int INTERACTIONID_FIELD_NUMBER = 1;
    private static volatile Parser<SpotifyPlaylistInfoRequest> PARSER;
    private String interactionId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(SpotifyPlaylistInfoRequest.class, DEFAULT_INSTANCE);
    }

    private SpotifyPlaylistInfoRequest() {
    }

    private void clearInteractionId() {
        this.interactionId_ = getDefaultInstance().getInteractionId();
    }

    public static SpotifyPlaylistInfoRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SpotifyPlaylistInfoRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SpotifyPlaylistInfoRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SpotifyPlaylistInfoRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SpotifyPlaylistInfoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpotifyPlaylistInfoRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SpotifyPlaylistInfoRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SpotifyPlaylistInfoRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SpotifyPlaylistInfoRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SpotifyPlaylistInfoRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SpotifyPlaylistInfoRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpotifyPlaylistInfoRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SpotifyPlaylistInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpotifyPlaylistInfoRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<SpotifyPlaylistInfoRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setInteractionId(String value) {
        value.getClass();
        this.interactionId_ = value;
    }

    private void setInteractionIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.interactionId_ = value.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SpotifyPlaylistInfoRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", new Object[]{"interactionId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SpotifyPlaylistInfoRequest> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (SpotifyPlaylistInfoRequest.class) {
                        tmpPARSER = PARSER;
                        if (tmpPARSER == null) {
                            tmpPARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmpPARSER;
                        }
                    }
                }
                return tmpPARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getInteractionId() {
        return this.interactionId_;
    }

    public final ByteString getInteractionIdBytes() {
        return ByteString.copyFromUtf8(this.interactionId_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SpotifyPlaylistInfoRequest, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(SpotifyPlaylistInfoRequest.DEFAULT_INSTANCE);
        }

        public final Builder clearInteractionId() {
            copyOnWrite();
            ((SpotifyPlaylistInfoRequest) this.instance).clearInteractionId();
            return this;
        }

        public final String getInteractionId() {
            return ((SpotifyPlaylistInfoRequest) this.instance).getInteractionId();
        }

        public final ByteString getInteractionIdBytes() {
            return ((SpotifyPlaylistInfoRequest) this.instance).getInteractionIdBytes();
        }

        public final Builder setInteractionId(String value) {
            copyOnWrite();
            ((SpotifyPlaylistInfoRequest) this.instance).setInteractionId(value);
            return this;
        }

        public final Builder setInteractionIdBytes(ByteString value) {
            copyOnWrite();
            ((SpotifyPlaylistInfoRequest) this.instance).setInteractionIdBytes(value);
            return this;
        }
    }
}

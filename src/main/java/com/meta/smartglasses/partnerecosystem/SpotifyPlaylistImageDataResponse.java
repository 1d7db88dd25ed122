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

public final class SpotifyPlaylistImageDataResponse extends GeneratedMessageLite<SpotifyPlaylistImageDataResponse, SpotifyPlaylistImageDataResponse.Builder> implements ConstellationAuthMarker {
    public static final int IMAGE_DATA_FIELD_NUMBER = 2;
    private static final SpotifyPlaylistImageDataResponse DEFAULT_INSTANCE;
    private static volatile Parser<SpotifyPlaylistImageDataResponse> PARSER = null;
    public static final int SPOTIFY_URL_FIELD_NUMBER = 1;
    private String imageData_ = "";
    private String spotifyUrl_ = "";

    private SpotifyPlaylistImageDataResponse() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SpotifyPlaylistImageDataResponse, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(SpotifyPlaylistImageDataResponse.DEFAULT_INSTANCE);
        }

        public final String getSpotifyUrl() {
            return this.instance.getSpotifyUrl();
        }

        public final ByteString getSpotifyUrlBytes() {
            return this.instance.getSpotifyUrlBytes();
        }

        public final Builder setSpotifyUrl(String value) {
            copyOnWrite();
            ((SpotifyPlaylistImageDataResponse) this.instance).setSpotifyUrl(value);
            return this;
        }

        public final Builder setSpotifyUrlBytes(ByteString value) {
            copyOnWrite();
            ((SpotifyPlaylistImageDataResponse) this.instance).setSpotifyUrlBytes(value);
            return this;
        }

        public final Builder clearSpotifyUrl() {
            copyOnWrite();
            ((SpotifyPlaylistImageDataResponse) this.instance).clearSpotifyUrl();
            return this;
        }

        public final String getImageData() {
            return this.instance.getImageData();
        }

        public final ByteString getImageDataBytes() {
            return this.instance.getImageDataBytes();
        }

        public final Builder setImageData(String value) {
            copyOnWrite();
            ((SpotifyPlaylistImageDataResponse) this.instance).setImageData(value);
            return this;
        }

        public final Builder setImageDataBytes(ByteString value) {
            copyOnWrite();
            ((SpotifyPlaylistImageDataResponse) this.instance).setImageDataBytes(value);
            return this;
        }

        public final Builder clearImageData() {
            copyOnWrite();
            ((SpotifyPlaylistImageDataResponse) this.instance).clearImageData();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SpotifyPlaylistImageDataResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"spotifyUrl_", "imageData_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SpotifyPlaylistImageDataResponse> p = PARSER;
                if (p == null) {
                    synchronized (SpotifyPlaylistImageDataResponse.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        SpotifyPlaylistImageDataResponse defaultInstance = new SpotifyPlaylistImageDataResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SpotifyPlaylistImageDataResponse.class, defaultInstance);
    }

    public final String getSpotifyUrl() {
        return this.spotifyUrl_;
    }

    public final ByteString getSpotifyUrlBytes() {
        return ByteString.copyFromUtf8(this.spotifyUrl_);
    }

    private void setSpotifyUrl(String value) {
        value.getClass();
        this.spotifyUrl_ = value;
    }

    private void setSpotifyUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.spotifyUrl_ = value.toStringUtf8();
    }

    private void clearSpotifyUrl() {
        this.spotifyUrl_ = getDefaultInstance().getSpotifyUrl();
    }

    public final String getImageData() {
        return this.imageData_;
    }

    public final ByteString getImageDataBytes() {
        return ByteString.copyFromUtf8(this.imageData_);
    }

    private void setImageData(String value) {
        value.getClass();
        this.imageData_ = value;
    }

    private void setImageDataBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.imageData_ = value.toStringUtf8();
    }

    private void clearImageData() {
        this.imageData_ = getDefaultInstance().getImageData();
    }

    public static SpotifyPlaylistImageDataResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SpotifyPlaylistImageDataResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static SpotifyPlaylistImageDataResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpotifyPlaylistImageDataResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SpotifyPlaylistImageDataResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpotifyPlaylistImageDataResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SpotifyPlaylistImageDataResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpotifyPlaylistImageDataResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SpotifyPlaylistImageDataResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SpotifyPlaylistImageDataResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SpotifyPlaylistImageDataResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SpotifyPlaylistImageDataResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SpotifyPlaylistImageDataResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SpotifyPlaylistImageDataResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SpotifyPlaylistImageDataResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
}

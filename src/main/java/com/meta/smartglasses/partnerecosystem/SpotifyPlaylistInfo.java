package com.meta.smartglasses.partnerecosystem;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SpotifyPlaylistInfo extends GeneratedMessageLite<SpotifyPlaylistInfo, SpotifyPlaylistInfo.Builder> implements LaunchAppMessageOrBuilder {
    public static final int IMAGE_DATA_FIELD_NUMBER = 5;
    public static final int IMAGE_URL_FIELD_NUMBER = 3;
    private static final SpotifyPlaylistInfo DEFAULT_INSTANCE;
    private static volatile Parser<SpotifyPlaylistInfo> PARSER = null;
    public static final int SPOTIFY_URL_FIELD_NUMBER = 4;
    public static final int SUBTITLE_FIELD_NUMBER = 2;
    public static final int TITLE_FIELD_NUMBER = 1;
    private String imageUrl_ = "";
    private String spotifyUrl_ = "";
    private String subtitle_ = "";
    private String title_ = "";
    private String imageData_ = "";

    private SpotifyPlaylistInfo() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SpotifyPlaylistInfo, Builder> implements LaunchAppMessageOrBuilder {
        private Builder() {
            super(SpotifyPlaylistInfo.DEFAULT_INSTANCE);
        }

        public final String getTitle() {
            return this.instance.getTitle();
        }

        public final ByteString getTitleBytes() {
            return this.instance.getTitleBytes();
        }

        public final Builder setTitle(String value) {
            copyOnWrite();
            ((SpotifyPlaylistInfo) this.instance).setTitle(value);
            return this;
        }

        public final Builder setTitleBytes(ByteString value) {
            copyOnWrite();
            ((SpotifyPlaylistInfo) this.instance).setTitleBytes(value);
            return this;
        }

        public final Builder clearTitle() {
            copyOnWrite();
            ((SpotifyPlaylistInfo) this.instance).clearTitle();
            return this;
        }

        public final String getSubtitle() {
            return this.instance.getSubtitle();
        }

        public final ByteString getSubtitleBytes() {
            return this.instance.getSubtitleBytes();
        }

        public final Builder setSubtitle(String value) {
            copyOnWrite();
            ((SpotifyPlaylistInfo) this.instance).setSubtitle(value);
            return this;
        }

        public final Builder setSubtitleBytes(ByteString value) {
            copyOnWrite();
            ((SpotifyPlaylistInfo) this.instance).setSubtitleBytes(value);
            return this;
        }

        public final Builder clearSubtitle() {
            copyOnWrite();
            ((SpotifyPlaylistInfo) this.instance).clearSubtitle();
            return this;
        }

        public final String getImageUrl() {
            return this.instance.getImageUrl();
        }

        public final ByteString getImageUrlBytes() {
            return this.instance.getImageUrlBytes();
        }

        public final Builder setImageUrl(String value) {
            copyOnWrite();
            ((SpotifyPlaylistInfo) this.instance).setImageUrl(value);
            return this;
        }

        public final Builder setImageUrlBytes(ByteString value) {
            copyOnWrite();
            ((SpotifyPlaylistInfo) this.instance).setImageUrlBytes(value);
            return this;
        }

        public final Builder clearImageUrl() {
            copyOnWrite();
            ((SpotifyPlaylistInfo) this.instance).clearImageUrl();
            return this;
        }

        public final String getSpotifyUrl() {
            return this.instance.getSpotifyUrl();
        }

        public final ByteString getSpotifyUrlBytes() {
            return this.instance.getSpotifyUrlBytes();
        }

        public final Builder setSpotifyUrl(String value) {
            copyOnWrite();
            ((SpotifyPlaylistInfo) this.instance).setSpotifyUrl(value);
            return this;
        }

        public final Builder setSpotifyUrlBytes(ByteString value) {
            copyOnWrite();
            ((SpotifyPlaylistInfo) this.instance).setSpotifyUrlBytes(value);
            return this;
        }

        public final Builder clearSpotifyUrl() {
            copyOnWrite();
            ((SpotifyPlaylistInfo) this.instance).clearSpotifyUrl();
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
            ((SpotifyPlaylistInfo) this.instance).setImageData(value);
            return this;
        }

        public final Builder setImageDataBytes(ByteString value) {
            copyOnWrite();
            ((SpotifyPlaylistInfo) this.instance).setImageDataBytes(value);
            return this;
        }

        public final Builder clearImageData() {
            copyOnWrite();
            ((SpotifyPlaylistInfo) this.instance).clearImageData();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SpotifyPlaylistInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"title_", "subtitle_", "imageUrl_", "spotifyUrl_", "imageData_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SpotifyPlaylistInfo> p = PARSER;
                if (p == null) {
                    synchronized (SpotifyPlaylistInfo.class) {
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
        SpotifyPlaylistInfo defaultInstance = new SpotifyPlaylistInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SpotifyPlaylistInfo.class, defaultInstance);
    }

    public final String getTitle() {
        return this.title_;
    }

    public final ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(this.title_);
    }

    private void setTitle(String value) {
        value.getClass();
        this.title_ = value;
    }

    private void setTitleBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.title_ = value.toStringUtf8();
    }

    private void clearTitle() {
        this.title_ = getDefaultInstance().getTitle();
    }

    public final String getSubtitle() {
        return this.subtitle_;
    }

    public final ByteString getSubtitleBytes() {
        return ByteString.copyFromUtf8(this.subtitle_);
    }

    private void setSubtitle(String value) {
        value.getClass();
        this.subtitle_ = value;
    }

    private void setSubtitleBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.subtitle_ = value.toStringUtf8();
    }

    private void clearSubtitle() {
        this.subtitle_ = getDefaultInstance().getSubtitle();
    }

    public final String getImageUrl() {
        return this.imageUrl_;
    }

    public final ByteString getImageUrlBytes() {
        return ByteString.copyFromUtf8(this.imageUrl_);
    }

    private void setImageUrl(String value) {
        value.getClass();
        this.imageUrl_ = value;
    }

    private void setImageUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.imageUrl_ = value.toStringUtf8();
    }

    private void clearImageUrl() {
        this.imageUrl_ = getDefaultInstance().getImageUrl();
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

    public static SpotifyPlaylistInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SpotifyPlaylistInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static SpotifyPlaylistInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpotifyPlaylistInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SpotifyPlaylistInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpotifyPlaylistInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SpotifyPlaylistInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpotifyPlaylistInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SpotifyPlaylistInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SpotifyPlaylistInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SpotifyPlaylistInfo parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SpotifyPlaylistInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SpotifyPlaylistInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SpotifyPlaylistInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SpotifyPlaylistInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
}

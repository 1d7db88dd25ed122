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

public final class PlaylistImageDataResponse extends GeneratedMessageLite<PlaylistImageDataResponse, PlaylistImageDataResponse.Builder> implements ConstellationAuthMarker {
    public static final int CONTENT_URI_FIELD_NUMBER = 1;
    private static final PlaylistImageDataResponse DEFAULT_INSTANCE;
    public static final int IMAGE_DATA_FIELD_NUMBER = 2;
    private static volatile Parser<PlaylistImageDataResponse> PARSER = null;
    public static final int PARTNER_ID_FIELD_NUMBER = 3;
    private String contentUri_ = "";
    private String imageData_ = "";
    private String partnerId_ = "";

    static {
        PlaylistImageDataResponse playlistImageDataResponse = new PlaylistImageDataResponse();
        DEFAULT_INSTANCE = playlistImageDataResponse;
        GeneratedMessageLite.registerDefaultInstance(PlaylistImageDataResponse.class, playlistImageDataResponse);
    }

    private PlaylistImageDataResponse() {
    }

    private void clearContentUri() {
        this.contentUri_ = getDefaultInstance().getContentUri();
    }

    private void clearImageData() {
        this.imageData_ = getDefaultInstance().getImageData();
    }

    private void clearPartnerId() {
        this.partnerId_ = getDefaultInstance().getPartnerId();
    }

    public static PlaylistImageDataResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PlaylistImageDataResponse playlistImageDataResponse) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(playlistImageDataResponse);
    }

    public static PlaylistImageDataResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PlaylistImageDataResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PlaylistImageDataResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PlaylistImageDataResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static PlaylistImageDataResponse parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PlaylistImageDataResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static PlaylistImageDataResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PlaylistImageDataResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PlaylistImageDataResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static PlaylistImageDataResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static PlaylistImageDataResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlaylistImageDataResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static Parser<PlaylistImageDataResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setContentUri(String str) {
        str.getClass();
        this.contentUri_ = str;
    }

    private void setContentUriBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.contentUri_ = byteString.toStringUtf8();
    }

    private void setImageData(String str) {
        str.getClass();
        this.imageData_ = str;
    }

    private void setImageDataBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.imageData_ = byteString.toStringUtf8();
    }

    private void setPartnerId(String str) {
        str.getClass();
        this.partnerId_ = str;
    }

    private void setPartnerIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.partnerId_ = byteString.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PlaylistImageDataResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ", new Object[]{"contentUri_", "imageData_", "partnerId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PlaylistImageDataResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (PlaylistImageDataResponse.class) {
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

    public final String getContentUri() {
        return this.contentUri_;
    }

    public final ByteString getContentUriBytes() {
        return ByteString.copyFromUtf8(this.contentUri_);
    }

    public final String getImageData() {
        return this.imageData_;
    }

    public final ByteString getImageDataBytes() {
        return ByteString.copyFromUtf8(this.imageData_);
    }

    public final String getPartnerId() {
        return this.partnerId_;
    }

    public final ByteString getPartnerIdBytes() {
        return ByteString.copyFromUtf8(this.partnerId_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PlaylistImageDataResponse, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(PlaylistImageDataResponse.DEFAULT_INSTANCE);
        }

        public final Builder clearContentUri() {
            copyOnWrite();
            ((PlaylistImageDataResponse) this.instance).clearContentUri();
            return this;
        }

        public final Builder clearImageData() {
            copyOnWrite();
            ((PlaylistImageDataResponse) this.instance).clearImageData();
            return this;
        }

        public final Builder clearPartnerId() {
            copyOnWrite();
            ((PlaylistImageDataResponse) this.instance).clearPartnerId();
            return this;
        }

        public final String getContentUri() {
            return this.instance.getContentUri();
        }

        public final ByteString getContentUriBytes() {
            return this.instance.getContentUriBytes();
        }

        public final String getImageData() {
            return this.instance.getImageData();
        }

        public final ByteString getImageDataBytes() {
            return this.instance.getImageDataBytes();
        }

        public final String getPartnerId() {
            return this.instance.getPartnerId();
        }

        public final ByteString getPartnerIdBytes() {
            return this.instance.getPartnerIdBytes();
        }

        public final Builder setContentUri(String str) {
            copyOnWrite();
            ((PlaylistImageDataResponse) this.instance).setContentUri(str);
            return this;
        }

        public final Builder setContentUriBytes(ByteString byteString) {
            copyOnWrite();
            ((PlaylistImageDataResponse) this.instance).setContentUriBytes(byteString);
            return this;
        }

        public final Builder setImageData(String str) {
            copyOnWrite();
            ((PlaylistImageDataResponse) this.instance).setImageData(str);
            return this;
        }

        public final Builder setImageDataBytes(ByteString byteString) {
            copyOnWrite();
            ((PlaylistImageDataResponse) this.instance).setImageDataBytes(byteString);
            return this;
        }

        public final Builder setPartnerId(String str) {
            copyOnWrite();
            ((PlaylistImageDataResponse) this.instance).setPartnerId(str);
            return this;
        }

        public final Builder setPartnerIdBytes(ByteString byteString) {
            copyOnWrite();
            ((PlaylistImageDataResponse) this.instance).setPartnerIdBytes(byteString);
            return this;
        }
    }
}

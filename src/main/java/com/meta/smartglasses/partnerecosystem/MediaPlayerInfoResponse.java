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

public final class MediaPlayerInfoResponse extends GeneratedMessageLite<MediaPlayerInfoResponse, MediaPlayerInfoResponse.Builder> implements ConstellationAuthMarker {
    public static final int MEDIAPLAYERNAME_FIELD_NUMBER = 2;
    public static final int MEDIAPLAYER_FIELD_NUMBER = 1;
    private static final MediaPlayerInfoResponse DEFAULT_INSTANCE;
    private static volatile Parser<MediaPlayerInfoResponse> PARSER;
    private int mediaPlayer_;
    private String mediaPlayerName_ = "";

    private MediaPlayerInfoResponse() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MediaPlayerInfoResponse, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(MediaPlayerInfoResponse.DEFAULT_INSTANCE);
        }

        public final Builder clearMediaPlayer() {
            copyOnWrite();
            ((MediaPlayerInfoResponse) this.instance).clearMediaPlayer();
            return this;
        }

        public final Builder clearMediaPlayerName() {
            copyOnWrite();
            ((MediaPlayerInfoResponse) this.instance).clearMediaPlayerName();
            return this;
        }

        public final MediaPlayer getMediaPlayer() {
            return ((MediaPlayerInfoResponse) this.instance).getMediaPlayer();
        }

        public final int getMediaPlayerValue() {
            return ((MediaPlayerInfoResponse) this.instance).getMediaPlayerValue();
        }

        public final String getMediaPlayerName() {
            return ((MediaPlayerInfoResponse) this.instance).getMediaPlayerName();
        }

        public final ByteString getMediaPlayerNameBytes() {
            return ((MediaPlayerInfoResponse) this.instance).getMediaPlayerNameBytes();
        }

        public final Builder setMediaPlayer(MediaPlayer mediaPlayer) {
            copyOnWrite();
            ((MediaPlayerInfoResponse) this.instance).setMediaPlayer(mediaPlayer);
            return this;
        }

        public final Builder setMediaPlayerValue(int i) {
            copyOnWrite();
            ((MediaPlayerInfoResponse) this.instance).setMediaPlayerValue(i);
            return this;
        }

        public final Builder setMediaPlayerName(String str) {
            copyOnWrite();
            ((MediaPlayerInfoResponse) this.instance).setMediaPlayerName(str);
            return this;
        }

        public final Builder setMediaPlayerNameBytes(ByteString byteString) {
            copyOnWrite();
            ((MediaPlayerInfoResponse) this.instance).setMediaPlayerNameBytes(byteString);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new MediaPlayerInfoResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002Ȉ", new Object[]{"mediaPlayer_", "mediaPlayerName_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MediaPlayerInfoResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (MediaPlayerInfoResponse.class) {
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
        MediaPlayerInfoResponse mediaPlayerInfoResponse = new MediaPlayerInfoResponse();
        DEFAULT_INSTANCE = mediaPlayerInfoResponse;
        GeneratedMessageLite.registerDefaultInstance(MediaPlayerInfoResponse.class, mediaPlayerInfoResponse);
    }

    private void clearMediaPlayer() {
        this.mediaPlayer_ = 0;
    }

    private void clearMediaPlayerName() {
        this.mediaPlayerName_ = getDefaultInstance().getMediaPlayerName();
    }

    private void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer_ = mediaPlayer.getNumber();
    }

    private void setMediaPlayerValue(int i) {
        this.mediaPlayer_ = i;
    }

    private void setMediaPlayerName(String str) {
        str.getClass();
        this.mediaPlayerName_ = str;
    }

    private void setMediaPlayerNameBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.mediaPlayerName_ = byteString.toStringUtf8();
    }

    public static MediaPlayerInfoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MediaPlayerInfoResponse mediaPlayerInfoResponse) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(mediaPlayerInfoResponse);
    }

    public static MediaPlayerInfoResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (MediaPlayerInfoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static MediaPlayerInfoResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (MediaPlayerInfoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static MediaPlayerInfoResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (MediaPlayerInfoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static MediaPlayerInfoResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (MediaPlayerInfoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static MediaPlayerInfoResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (MediaPlayerInfoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MediaPlayerInfoResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (MediaPlayerInfoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MediaPlayerInfoResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (MediaPlayerInfoResponse) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MediaPlayerInfoResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (MediaPlayerInfoResponse) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MediaPlayerInfoResponse parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (MediaPlayerInfoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static MediaPlayerInfoResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (MediaPlayerInfoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static MediaPlayerInfoResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (MediaPlayerInfoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static MediaPlayerInfoResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (MediaPlayerInfoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public final MediaPlayer getMediaPlayer() {
        MediaPlayer forNumber = MediaPlayer.forNumber(this.mediaPlayer_);
        return forNumber == null ? MediaPlayer.UNRECOGNIZED : forNumber;
    }

    public final int getMediaPlayerValue() {
        return this.mediaPlayer_;
    }

    public final String getMediaPlayerName() {
        return this.mediaPlayerName_;
    }

    public final ByteString getMediaPlayerNameBytes() {
        return ByteString.copyFromUtf8(this.mediaPlayerName_);
    }

    public static Parser<MediaPlayerInfoResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

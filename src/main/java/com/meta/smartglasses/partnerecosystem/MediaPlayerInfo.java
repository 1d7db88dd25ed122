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

public final class MediaPlayerInfo extends GeneratedMessageLite<MediaPlayerInfo, MediaPlayerInfo.Builder> implements ConstellationAuthMarker {
    public static final int CONTENTTYPE_FIELD_NUMBER = 2;
    private static final MediaPlayerInfo DEFAULT_INSTANCE;
    public static final int LIKEDSTATE_FIELD_NUMBER = 3;
    public static final int MEDIAPLAYERNAME_FIELD_NUMBER = 4;
    public static final int MEDIAPLAYER_FIELD_NUMBER = 1;
    private static volatile Parser<MediaPlayerInfo> PARSER;
    private int contentType_;
    private int likedState_;
    private int mediaPlayer_;
    private String mediaPlayerName_ = "";

    private void clearContentType() {
        this.contentType_ = 0;
    }

    private void clearLikedState() {
        this.likedState_ = 0;
    }

    private void clearMediaPlayer() {
        this.mediaPlayer_ = 0;
    }

    private void clearMediaPlayerName() {
        this.mediaPlayerName_ = getDefaultInstance().getMediaPlayerName();
    }

    public static MediaPlayerInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MediaPlayerInfo mediaPlayerInfo) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(mediaPlayerInfo);
    }

    public static MediaPlayerInfo parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MediaPlayerInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MediaPlayerInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static MediaPlayerInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static MediaPlayerInfo parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static MediaPlayerInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static MediaPlayerInfo parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MediaPlayerInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MediaPlayerInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static MediaPlayerInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static MediaPlayerInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static MediaPlayerInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Parser<MediaPlayerInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setContentType(MediaContentType mediaContentType) {
        this.contentType_ = mediaContentType.getNumber();
    }

    private void setContentTypeValue(int i) {
        this.contentType_ = i;
    }

    private void setLikedState(MediaLikedState mediaLikedState) {
        this.likedState_ = mediaLikedState.getNumber();
    }

    private void setLikedStateValue(int i) {
        this.likedState_ = i;
    }

    private void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer_ = mediaPlayer.getNumber();
    }

    private void setMediaPlayerName(String str) {
        str.getClass();
        this.mediaPlayerName_ = str;
    }

    private void setMediaPlayerNameBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.mediaPlayerName_ = byteString.toStringUtf8();
    }

    private void setMediaPlayerValue(int i) {
        this.mediaPlayer_ = i;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new MediaPlayerInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\f\u0003\f\u0004\u0208", new Object[]{"mediaPlayer_", "contentType_", "likedState_", "mediaPlayerName_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MediaPlayerInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (MediaPlayerInfo.class) {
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

    public final MediaContentType getContentType() {
        MediaContentType mediaContentTypeForNumber = MediaContentType.forNumber(this.contentType_);
        return mediaContentTypeForNumber == null ? MediaContentType.UNRECOGNIZED : mediaContentTypeForNumber;
    }

    public final int getContentTypeValue() {
        return this.contentType_;
    }

    public final MediaLikedState getLikedState() {
        MediaLikedState mediaLikedStateForNumber = MediaLikedState.forNumber(this.likedState_);
        return mediaLikedStateForNumber == null ? MediaLikedState.UNRECOGNIZED : mediaLikedStateForNumber;
    }

    public final int getLikedStateValue() {
        return this.likedState_;
    }

    public final MediaPlayer getMediaPlayer() {
        MediaPlayer mediaPlayerForNumber = MediaPlayer.forNumber(this.mediaPlayer_);
        return mediaPlayerForNumber == null ? MediaPlayer.UNRECOGNIZED : mediaPlayerForNumber;
    }

    public final String getMediaPlayerName() {
        return this.mediaPlayerName_;
    }

    public final ByteString getMediaPlayerNameBytes() {
        return ByteString.copyFromUtf8(this.mediaPlayerName_);
    }

    public final int getMediaPlayerValue() {
        return this.mediaPlayer_;
    }

    static {
        MediaPlayerInfo mediaPlayerInfo = new MediaPlayerInfo();
        DEFAULT_INSTANCE = mediaPlayerInfo;
        GeneratedMessageLite.registerDefaultInstance(MediaPlayerInfo.class, mediaPlayerInfo);
    }

    private MediaPlayerInfo() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MediaPlayerInfo, Builder> implements ConstellationAuthMarker {
        public final Builder clearContentType() {
            copyOnWrite();
            ((MediaPlayerInfo) this.instance).clearContentType();
            return this;
        }

        public final Builder clearLikedState() {
            copyOnWrite();
            ((MediaPlayerInfo) this.instance).clearLikedState();
            return this;
        }

        public final Builder clearMediaPlayer() {
            copyOnWrite();
            ((MediaPlayerInfo) this.instance).clearMediaPlayer();
            return this;
        }

        public final Builder clearMediaPlayerName() {
            copyOnWrite();
            ((MediaPlayerInfo) this.instance).clearMediaPlayerName();
            return this;
        }

        public final MediaContentType getContentType() {
            return this.instance.getContentType();
        }

        public final int getContentTypeValue() {
            return this.instance.getContentTypeValue();
        }

        public final MediaLikedState getLikedState() {
            return this.instance.getLikedState();
        }

        public final int getLikedStateValue() {
            return this.instance.getLikedStateValue();
        }

        public final MediaPlayer getMediaPlayer() {
            return this.instance.getMediaPlayer();
        }

        public final String getMediaPlayerName() {
            return this.instance.getMediaPlayerName();
        }

        public final ByteString getMediaPlayerNameBytes() {
            return this.instance.getMediaPlayerNameBytes();
        }

        public final int getMediaPlayerValue() {
            return this.instance.getMediaPlayerValue();
        }

        public final Builder setContentType(MediaContentType mediaContentType) {
            copyOnWrite();
            ((MediaPlayerInfo) this.instance).setContentType(mediaContentType);
            return this;
        }

        public final Builder setContentTypeValue(int i) {
            copyOnWrite();
            ((MediaPlayerInfo) this.instance).setContentTypeValue(i);
            return this;
        }

        public final Builder setLikedState(MediaLikedState mediaLikedState) {
            copyOnWrite();
            ((MediaPlayerInfo) this.instance).setLikedState(mediaLikedState);
            return this;
        }

        public final Builder setLikedStateValue(int i) {
            copyOnWrite();
            ((MediaPlayerInfo) this.instance).setLikedStateValue(i);
            return this;
        }

        public final Builder setMediaPlayer(MediaPlayer mediaPlayer) {
            copyOnWrite();
            ((MediaPlayerInfo) this.instance).setMediaPlayer(mediaPlayer);
            return this;
        }

        public final Builder setMediaPlayerName(String str) {
            copyOnWrite();
            ((MediaPlayerInfo) this.instance).setMediaPlayerName(str);
            return this;
        }

        public final Builder setMediaPlayerNameBytes(ByteString byteString) {
            copyOnWrite();
            ((MediaPlayerInfo) this.instance).setMediaPlayerNameBytes(byteString);
            return this;
        }

        public final Builder setMediaPlayerValue(int i) {
            copyOnWrite();
            ((MediaPlayerInfo) this.instance).setMediaPlayerValue(i);
            return this;
        }

        private Builder() {
            super(MediaPlayerInfo.DEFAULT_INSTANCE);
        }
    }
}

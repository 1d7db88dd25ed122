package com.meta.smartglasses.partnerecosystem;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.meta.constellationauth.ConstellationAuthMarker;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class PlaylistInfoResponse extends GeneratedMessageLite<PlaylistInfoResponse, PlaylistInfoResponse.Builder> implements ConstellationAuthMarker {
    public static final int PARTNER_ID_FIELD_NUMBER = 3;
    public static final int PLAYLISTS_FIELD_NUMBER = 2;
    public static final int PLAYLIST_COUNT_FIELD_NUMBER = 1;
    private static final PlaylistInfoResponse DEFAULT_INSTANCE = new PlaylistInfoResponse();
    private static volatile Parser<PlaylistInfoResponse> PARSER;
    private String partnerId_;
    private int playlistCount_;
    private Internal.ProtobufList<PlaylistInfo> playlists_;

    static {
        GeneratedMessageLite.registerDefaultInstance(PlaylistInfoResponse.class, DEFAULT_INSTANCE);
    }

    private PlaylistInfoResponse() {
        this.partnerId_ = "";
        this.playlists_ = emptyProtobufList();
    }

    private void addAllPlaylists(Iterable<? extends PlaylistInfo> iterable) {
        ensurePlaylistsIsMutable();
        AbstractMessageLite.addAll(iterable, this.playlists_);
    }

    private void addPlaylists(int i, PlaylistInfo playlistInfo) {
        playlistInfo.getClass();
        ensurePlaylistsIsMutable();
        this.playlists_.add(i, playlistInfo);
    }

    private void addPlaylists(PlaylistInfo playlistInfo) {
        playlistInfo.getClass();
        ensurePlaylistsIsMutable();
        this.playlists_.add(playlistInfo);
    }

    private void clearPartnerId() {
        this.partnerId_ = getDefaultInstance().getPartnerId();
    }

    private void clearPlaylistCount() {
        this.playlistCount_ = 0;
    }

    private void clearPlaylists() {
        this.playlists_ = emptyProtobufList();
    }

    private void ensurePlaylistsIsMutable() {
        Internal.ProtobufList<PlaylistInfo> protobufList = this.playlists_;
        if (protobufList.isModifiable()) {
            return;
        }
        this.playlists_ = GeneratedMessageLite.mutableCopy(protobufList);
    }

    public static PlaylistInfoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PlaylistInfoResponse playlistInfoResponse) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(playlistInfoResponse);
    }

    public static PlaylistInfoResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PlaylistInfoResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PlaylistInfoResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PlaylistInfoResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static PlaylistInfoResponse parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PlaylistInfoResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static PlaylistInfoResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PlaylistInfoResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PlaylistInfoResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static PlaylistInfoResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static PlaylistInfoResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static PlaylistInfoResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Parser<PlaylistInfoResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removePlaylists(int i) {
        ensurePlaylistsIsMutable();
        this.playlists_.remove(i);
    }

    private void setPartnerId(String str) {
        str.getClass();
        this.partnerId_ = str;
    }

    private void setPartnerIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.partnerId_ = byteString.toStringUtf8();
    }

    private void setPlaylistCount(int i) {
        this.playlistCount_ = i;
    }

    private void setPlaylists(int i, PlaylistInfo playlistInfo) {
        playlistInfo.getClass();
        ensurePlaylistsIsMutable();
        this.playlists_.set(i, playlistInfo);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PlaylistInfoResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"playlistCount_", "playlists_", PlaylistInfo.class, "partnerId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u000b\u0002\u001b\u0003\u0208", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PlaylistInfoResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (PlaylistInfoResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public final String getPartnerId() {
        return this.partnerId_;
    }

    public final ByteString getPartnerIdBytes() {
        return ByteString.copyFromUtf8(this.partnerId_);
    }

    public final int getPlaylistCount() {
        return this.playlistCount_;
    }

    public final PlaylistInfo getPlaylists(int i) {
        return this.playlists_.get(i);
    }

    public final int getPlaylistsCount() {
        return this.playlists_.size();
    }

    public final List<PlaylistInfo> getPlaylistsList() {
        return this.playlists_;
    }

    public final TryLaunchAppMessageOrBuilder getPlaylistsOrBuilder(int i) {
        return this.playlists_.get(i);
    }

    public final List<? extends TryLaunchAppMessageOrBuilder> getPlaylistsOrBuilderList() {
        return this.playlists_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PlaylistInfoResponse, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(PlaylistInfoResponse.DEFAULT_INSTANCE);
        }

        public final Builder addAllPlaylists(Iterable<? extends PlaylistInfo> iterable) {
            copyOnWrite();
            ((PlaylistInfoResponse) this.instance).addAllPlaylists(iterable);
            return this;
        }

        public final Builder addPlaylists(int i, PlaylistInfo.Builder builder) {
            copyOnWrite();
            ((PlaylistInfoResponse) this.instance).addPlaylists(i, builder.build());
            return this;
        }

        public final Builder addPlaylists(int i, PlaylistInfo playlistInfo) {
            copyOnWrite();
            ((PlaylistInfoResponse) this.instance).addPlaylists(i, playlistInfo);
            return this;
        }

        public final Builder addPlaylists(PlaylistInfo.Builder builder) {
            copyOnWrite();
            ((PlaylistInfoResponse) this.instance).addPlaylists(builder.build());
            return this;
        }

        public final Builder addPlaylists(PlaylistInfo playlistInfo) {
            copyOnWrite();
            ((PlaylistInfoResponse) this.instance).addPlaylists(playlistInfo);
            return this;
        }

        public final Builder clearPartnerId() {
            copyOnWrite();
            ((PlaylistInfoResponse) this.instance).clearPartnerId();
            return this;
        }

        public final Builder clearPlaylistCount() {
            copyOnWrite();
            ((PlaylistInfoResponse) this.instance).clearPlaylistCount();
            return this;
        }

        public final Builder clearPlaylists() {
            copyOnWrite();
            ((PlaylistInfoResponse) this.instance).clearPlaylists();
            return this;
        }

        public final String getPartnerId() {
            return this.instance.getPartnerId();
        }

        public final ByteString getPartnerIdBytes() {
            return this.instance.getPartnerIdBytes();
        }

        public final int getPlaylistCount() {
            return this.instance.getPlaylistCount();
        }

        public final PlaylistInfo getPlaylists(int i) {
            return this.instance.getPlaylists(i);
        }

        public final int getPlaylistsCount() {
            return this.instance.getPlaylistsCount();
        }

        public final List<PlaylistInfo> getPlaylistsList() {
            return Collections.unmodifiableList(((PlaylistInfoResponse) this.instance).getPlaylistsList());
        }

        public final Builder removePlaylists(int i) {
            copyOnWrite();
            ((PlaylistInfoResponse) this.instance).removePlaylists(i);
            return this;
        }

        public final Builder setPartnerId(String str) {
            copyOnWrite();
            ((PlaylistInfoResponse) this.instance).setPartnerId(str);
            return this;
        }

        public final Builder setPartnerIdBytes(ByteString byteString) {
            copyOnWrite();
            ((PlaylistInfoResponse) this.instance).setPartnerIdBytes(byteString);
            return this;
        }

        public final Builder setPlaylistCount(int i) {
            copyOnWrite();
            ((PlaylistInfoResponse) this.instance).setPlaylistCount(i);
            return this;
        }

        public final Builder setPlaylists(int i, PlaylistInfo.Builder builder) {
            copyOnWrite();
            ((PlaylistInfoResponse) this.instance).setPlaylists(i, builder.build());
            return this;
        }

        public final Builder setPlaylists(int i, PlaylistInfo playlistInfo) {
            copyOnWrite();
            ((PlaylistInfoResponse) this.instance).setPlaylists(i, playlistInfo);
            return this;
        }
    }
}

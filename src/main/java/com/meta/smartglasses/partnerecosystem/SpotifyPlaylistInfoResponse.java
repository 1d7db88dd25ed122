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

public final class SpotifyPlaylistInfoResponse extends GeneratedMessageLite<SpotifyPlaylistInfoResponse, SpotifyPlaylistInfoResponse.Builder> implements ConstellationAuthMarker {
    private static final SpotifyPlaylistInfoResponse DEFAULT_INSTANCE = new SpotifyPlaylistInfoResponse();
    private static volatile Parser<SpotifyPlaylistInfoResponse> PARSER = null;
    public static final int PLAYLISTS_FIELD_NUMBER = 2;
    public static final int PLAYLIST_COUNT_FIELD_NUMBER = 1;
    private int playlistCount_;
    private Internal.ProtobufList<SpotifyPlaylistInfo> playlists_ = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(SpotifyPlaylistInfoResponse.class, DEFAULT_INSTANCE);
    }

    private SpotifyPlaylistInfoResponse() {
    }

    private void addAllPlaylists(Iterable<? extends SpotifyPlaylistInfo> values) {
        ensurePlaylistsIsMutable();
        AbstractMessageLite.addAll(values, this.playlists_);
    }

    private void addPlaylists(int index, SpotifyPlaylistInfo value) {
        value.getClass();
        ensurePlaylistsIsMutable();
        this.playlists_.add(index, value);
    }

    private void addPlaylists(SpotifyPlaylistInfo value) {
        value.getClass();
        ensurePlaylistsIsMutable();
        this.playlists_.add(value);
    }

    private void clearPlaylistCount() {
        this.playlistCount_ = 0;
    }

    private void clearPlaylists() {
        this.playlists_ = emptyProtobufList();
    }

    private void ensurePlaylistsIsMutable() {
        Internal.ProtobufList<SpotifyPlaylistInfo> tmp = this.playlists_;
        if (!tmp.isModifiable()) {
            this.playlists_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static SpotifyPlaylistInfoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SpotifyPlaylistInfoResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SpotifyPlaylistInfoResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SpotifyPlaylistInfoResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SpotifyPlaylistInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpotifyPlaylistInfoResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SpotifyPlaylistInfoResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SpotifyPlaylistInfoResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SpotifyPlaylistInfoResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SpotifyPlaylistInfoResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SpotifyPlaylistInfoResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpotifyPlaylistInfoResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SpotifyPlaylistInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpotifyPlaylistInfoResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<SpotifyPlaylistInfoResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removePlaylists(int index) {
        ensurePlaylistsIsMutable();
        this.playlists_.remove(index);
    }

    private void setPlaylistCount(int value) {
        this.playlistCount_ = value;
    }

    private void setPlaylists(int index, SpotifyPlaylistInfo value) {
        value.getClass();
        ensurePlaylistsIsMutable();
        this.playlists_.set(index, value);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SpotifyPlaylistInfoResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u000b\u0002\u001b", new Object[]{"playlistCount_", "playlists_", SpotifyPlaylistInfo.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SpotifyPlaylistInfoResponse> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (SpotifyPlaylistInfoResponse.class) {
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

    public final int getPlaylistCount() {
        return this.playlistCount_;
    }

    public final SpotifyPlaylistInfo getPlaylists(int index) {
        return this.playlists_.get(index);
    }

    public final int getPlaylistsCount() {
        return this.playlists_.size();
    }

    public final List<SpotifyPlaylistInfo> getPlaylistsList() {
        return this.playlists_;
    }

    public final LaunchAppMessageOrBuilder getPlaylistsOrBuilder(int index) {
        return this.playlists_.get(index);
    }

    public final List<? extends LaunchAppMessageOrBuilder> getPlaylistsOrBuilderList() {
        return this.playlists_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SpotifyPlaylistInfoResponse, Builder> implements ConstellationAuthMarker {

        public final Builder addAllPlaylists(Iterable<? extends SpotifyPlaylistInfo> iterable) {
            copyOnWrite();
            ((SpotifyPlaylistInfoResponse)this.instance).addAllPlaylists(iterable);
            return this;
        }

        public final Builder addPlaylists(int i, SpotifyPlaylistInfo.Builder builder) {
            copyOnWrite();
            ((SpotifyPlaylistInfoResponse)this.instance).addPlaylists(i, builder.build());
            return this;
        }

        public final Builder addPlaylists(int i, SpotifyPlaylistInfo spotifyPlaylistInfo) {
            copyOnWrite();
            ((SpotifyPlaylistInfoResponse)this.instance).addPlaylists(i, spotifyPlaylistInfo);
            return this;
        }

        public final Builder addPlaylists(SpotifyPlaylistInfo.Builder builder) {
            copyOnWrite();
            ((SpotifyPlaylistInfoResponse)this.instance).addPlaylists(builder.build());
            return this;
        }

        public final Builder addPlaylists(SpotifyPlaylistInfo spotifyPlaylistInfo) {
            copyOnWrite();
            ((SpotifyPlaylistInfoResponse)this.instance).addPlaylists(spotifyPlaylistInfo);
            return this;
        }

        public final Builder clearPlaylistCount() {
            copyOnWrite();
            ((SpotifyPlaylistInfoResponse)this.instance).clearPlaylistCount();
            return this;
        }

        public final Builder clearPlaylists() {
            copyOnWrite();
            ((SpotifyPlaylistInfoResponse)this.instance).clearPlaylists();
            return this;
        }

        public final int getPlaylistCount() {
            return ((SpotifyPlaylistInfoResponse)this.instance).getPlaylistCount();
        }

        public final SpotifyPlaylistInfo getPlaylists(int i) {
            return ((SpotifyPlaylistInfoResponse)this.instance).getPlaylists(i);
        }

        public final int getPlaylistsCount() {
            return ((SpotifyPlaylistInfoResponse)this.instance).getPlaylistsCount();
        }

        public final List<SpotifyPlaylistInfo> getPlaylistsList() {
            return Collections.unmodifiableList(((SpotifyPlaylistInfoResponse)this.instance).getPlaylistsList());
        }

        public final Builder removePlaylists(int i) {
            copyOnWrite();
            ((SpotifyPlaylistInfoResponse)this.instance).removePlaylists(i);
            return this;
        }

        public final Builder setPlaylistCount(int i) {
            copyOnWrite();
            ((SpotifyPlaylistInfoResponse)this.instance).setPlaylistCount(i);
            return this;
        }

        public final Builder setPlaylists(int i, SpotifyPlaylistInfo.Builder builder) {
            copyOnWrite();
            ((SpotifyPlaylistInfoResponse)this.instance).setPlaylists(i, builder.build());
            return this;
        }

        public final Builder setPlaylists(int i, SpotifyPlaylistInfo spotifyPlaylistInfo) {
            copyOnWrite();
            ((SpotifyPlaylistInfoResponse)this.instance).setPlaylists(i, spotifyPlaylistInfo);
            return this;
        }

        private Builder() {
            super(SpotifyPlaylistInfoResponse.DEFAULT_INSTANCE);
        }
    }
}

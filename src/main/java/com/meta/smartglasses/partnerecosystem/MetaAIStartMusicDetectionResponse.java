package com.meta.smartglasses.partnerecosystem;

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

public final class MetaAIStartMusicDetectionResponse extends GeneratedMessageLite<MetaAIStartMusicDetectionResponse, MetaAIStartMusicDetectionResponse.Builder> implements ConstellationAuthMarker {
    private static final MetaAIStartMusicDetectionResponse DEFAULT_INSTANCE;
    public static final int MUSICDETECTIONINITIALSTATE_FIELD_NUMBER = 2;
    private static volatile Parser<MetaAIStartMusicDetectionResponse> PARSER = null;
    public static final int REQUESTID_FIELD_NUMBER = 1;
    private int musicDetectionInitialState_;
    private String requestId_ = "";

    public enum MusicDetectionInitialState implements Internal.EnumLite {
        NO_MUSIC_PLAYING(0),
        MUSIC_PLAYING(1),
        UNRECOGNIZED(-1);
        
        public static final int MUSIC_PLAYING_VALUE = 1;
        public static final int NO_MUSIC_PLAYING_VALUE = 0;
        private static final Internal.EnumLiteMap<MusicDetectionInitialState> internalValueMap = new MusicDetectionInitialStateMap();
        private final int value;

        static class MusicDetectionInitialStateMap implements Internal.EnumLiteMap<MusicDetectionInitialState> {
            MusicDetectionInitialStateMap() {
            }

            @Override
            public MusicDetectionInitialState findValueByNumber(int number) {
                return MusicDetectionInitialState.forNumber(number);
            }
        }

        static final class MusicDetectionInitialStateVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new MusicDetectionInitialStateVerifier();

            private MusicDetectionInitialStateVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return MusicDetectionInitialState.forNumber(number) != null;
            }
        }

        public static MusicDetectionInitialState forNumber(int value) {
            switch (value) {
                case 0:
                    return NO_MUSIC_PLAYING;
                case 1:
                    return MUSIC_PLAYING;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<MusicDetectionInitialState> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return MusicDetectionInitialStateVerifier.INSTANCE;
        }

        @Deprecated
        public static MusicDetectionInitialState valueOf(int value) {
            return forNumber(value);
        }

        private MusicDetectionInitialState(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MetaAIStartMusicDetectionResponse, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(MetaAIStartMusicDetectionResponse.DEFAULT_INSTANCE);
        }

        public String getRequestId() {
            return ((MetaAIStartMusicDetectionResponse) this.instance).getRequestId();
        }

        public ByteString getRequestIdBytes() {
            return ((MetaAIStartMusicDetectionResponse) this.instance).getRequestIdBytes();
        }

        public Builder setRequestId(String value) {
            copyOnWrite();
            ((MetaAIStartMusicDetectionResponse) this.instance).setRequestId(value);
            return this;
        }

        public Builder setRequestIdBytes(ByteString value) {
            copyOnWrite();
            ((MetaAIStartMusicDetectionResponse) this.instance).setRequestIdBytes(value);
            return this;
        }

        public Builder clearRequestId() {
            copyOnWrite();
            ((MetaAIStartMusicDetectionResponse) this.instance).clearRequestId();
            return this;
        }

        public int getMusicDetectionInitialStateValue() {
            return ((MetaAIStartMusicDetectionResponse) this.instance).getMusicDetectionInitialStateValue();
        }

        public Builder setMusicDetectionInitialStateValue(int value) {
            copyOnWrite();
            ((MetaAIStartMusicDetectionResponse) this.instance).setMusicDetectionInitialStateValue(value);
            return this;
        }

        public MusicDetectionInitialState getMusicDetectionInitialState() {
            return ((MetaAIStartMusicDetectionResponse) this.instance).getMusicDetectionInitialState();
        }

        public Builder setMusicDetectionInitialState(MusicDetectionInitialState value) {
            copyOnWrite();
            ((MetaAIStartMusicDetectionResponse) this.instance).setMusicDetectionInitialState(value);
            return this;
        }

        public Builder clearMusicDetectionInitialState() {
            copyOnWrite();
            ((MetaAIStartMusicDetectionResponse) this.instance).clearMusicDetectionInitialState();
            return this;
        }
    }

    private MetaAIStartMusicDetectionResponse() {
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

    public int getMusicDetectionInitialStateValue() {
        return this.musicDetectionInitialState_;
    }

    private void setMusicDetectionInitialStateValue(int value) {
        this.musicDetectionInitialState_ = value;
    }

    public MusicDetectionInitialState getMusicDetectionInitialState() {
        MusicDetectionInitialState result = MusicDetectionInitialState.forNumber(this.musicDetectionInitialState_);
        return result == null ? MusicDetectionInitialState.UNRECOGNIZED : result;
    }

    private void setMusicDetectionInitialState(MusicDetectionInitialState value) {
        this.musicDetectionInitialState_ = value.getNumber();
    }

    private void clearMusicDetectionInitialState() {
        this.musicDetectionInitialState_ = 0;
    }

    public static MetaAIStartMusicDetectionResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetaAIStartMusicDetectionResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetaAIStartMusicDetectionResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetaAIStartMusicDetectionResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetaAIStartMusicDetectionResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetaAIStartMusicDetectionResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetaAIStartMusicDetectionResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MetaAIStartMusicDetectionResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetaAIStartMusicDetectionResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MetaAIStartMusicDetectionResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetaAIStartMusicDetectionResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MetaAIStartMusicDetectionResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaAIStartMusicDetectionResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetaAIStartMusicDetectionResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MetaAIStartMusicDetectionResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MetaAIStartMusicDetectionResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002\f", new Object[]{"requestId_", "musicDetectionInitialState_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MetaAIStartMusicDetectionResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (MetaAIStartMusicDetectionResponse.class) {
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
        MetaAIStartMusicDetectionResponse defaultInstance = new MetaAIStartMusicDetectionResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MetaAIStartMusicDetectionResponse.class, defaultInstance);
    }
}

package com.meta.coreux.session.proto;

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

public final class SessionResumeResponse extends GeneratedMessageLite<SessionResumeResponse, SessionResumeResponse.Builder> implements ConstellationAuthMarker {
    private static final SessionResumeResponse DEFAULT_INSTANCE;
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    public static final int STATUS_FIELD_NUMBER = 2;
    private static volatile Parser<SessionResumeResponse> PARSER;
    private String sessionId_ = "";
    private int status_;

    public enum Status implements Internal.EnumLite {
        SUCCESS(0),
        ERROR_INVALID_SESSION_STATE(1),
        ERROR_REQUESTED_SESSION_NOT_AVAILABLE(2),
        UNRECOGNIZED(-1);
        
        private static final Internal.EnumLiteMap<Status> internalValueMap;
        public static final int ERROR_INVALID_SESSION_STATE_VALUE = 1;
        public static final int ERROR_REQUESTED_SESSION_NOT_AVAILABLE_VALUE = 2;
        public static final int SUCCESS_VALUE = 0;
        private final int value;

        static final class Verifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier instance;

            static {
                instance = new Verifier();
            }

            private Verifier() {
            }

            @Override
            public final boolean isInRange(int number) {
                return Status.forNumber(number) != null;
            }
        }

        static {
            internalValueMap = new Internal.EnumLiteMap<Status>() {
                @Override
                public final Status findValueByNumber(int number) {
                    return Status.forNumber(number);
                }
            };
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static Status valueOf(int value) {
            return forNumber(value);
        }

        public static Status forNumber(int value) {
            switch (value) {
                case 0:
                    return SUCCESS;
                case 1:
                    return ERROR_INVALID_SESSION_STATE;
                case 2:
                    return ERROR_REQUESTED_SESSION_NOT_AVAILABLE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Status> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return Verifier.instance;
        }

        private Status(int value) {
            this.value = value;
        }
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SessionResumeResponse, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(SessionResumeResponse.DEFAULT_INSTANCE);
        }

        public final String getSessionId() {
            return ((SessionResumeResponse) this.instance).getSessionId();
        }

        public final ByteString getSessionIdBytes() {
            return ((SessionResumeResponse) this.instance).getSessionIdBytes();
        }

        public final Builder setSessionId(String value) {
            copyOnWrite();
            ((SessionResumeResponse) this.instance).setSessionId(value);
            return this;
        }

        public final Builder setSessionIdBytes(ByteString value) {
            copyOnWrite();
            ((SessionResumeResponse) this.instance).setSessionIdBytes(value);
            return this;
        }

        public final Builder clearSessionId() {
            copyOnWrite();
            ((SessionResumeResponse) this.instance).clearSessionId();
            return this;
        }

        public final int getStatusValue() {
            return ((SessionResumeResponse) this.instance).getStatusValue();
        }

        public final Builder setStatusValue(int value) {
            copyOnWrite();
            ((SessionResumeResponse) this.instance).setStatusValue(value);
            return this;
        }

        public final Status getStatus() {
            return ((SessionResumeResponse) this.instance).getStatus();
        }

        public final Builder setStatus(Status value) {
            copyOnWrite();
            ((SessionResumeResponse) this.instance).setStatus(value);
            return this;
        }

        public final Builder clearStatus() {
            copyOnWrite();
            ((SessionResumeResponse) this.instance).clearStatus();
            return this;
        }
    }

    static {
        SessionResumeResponse defaultInstance = new SessionResumeResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SessionResumeResponse.class, defaultInstance);
    }

    private SessionResumeResponse() {
    }

    public final String getSessionId() {
        return this.sessionId_;
    }

    public final ByteString getSessionIdBytes() {
        return ByteString.copyFromUtf8(this.sessionId_);
    }

    private void setSessionId(String value) {
        if (value != null) {
            this.sessionId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setSessionIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.sessionId_ = value.toStringUtf8();
    }

    private void clearSessionId() {
        this.sessionId_ = getDefaultInstance().getSessionId();
    }

    public final int getStatusValue() {
        return this.status_;
    }

    private void setStatusValue(int value) {
        this.status_ = value;
    }

    public final Status getStatus() {
        Status result = Status.forNumber(this.status_);
        return result == null ? Status.UNRECOGNIZED : result;
    }

    private void setStatus(Status value) {
        this.status_ = value.getNumber();
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    public static SessionResumeResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SessionResumeResponse parseFrom(ByteBuffer data) {
        try {
            return (SessionResumeResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static SessionResumeResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SessionResumeResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SessionResumeResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (SessionResumeResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SessionResumeResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SessionResumeResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SessionResumeResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SessionResumeResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SessionResumeResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SessionResumeResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SessionResumeResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (SessionResumeResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SessionResumeResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SessionResumeResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SessionResumeResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (SessionResumeResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SessionResumeResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SessionResumeResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SessionResumeResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (SessionResumeResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SessionResumeResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (SessionResumeResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<SessionResumeResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SessionResumeResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionResumeResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\f", new Object[]{"sessionId_", "status_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SessionResumeResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionResumeResponse.class) {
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

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

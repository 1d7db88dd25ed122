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

public final class AIActionResponse extends GeneratedMessageLite<com.meta.smartglasses.partnerecosystem.AIActionResponse, com.meta.smartglasses.partnerecosystem.AIActionResponse.Builder> implements ConstellationAuthMarker {
    public static final int ACTIONOUTPUT_FIELD_NUMBER = 3;
    public static final int ACTIONRESULT_FIELD_NUMBER = 2;
    private static final com.meta.smartglasses.partnerecosystem.AIActionResponse DEFAULT_INSTANCE;
    private static volatile Parser<com.meta.smartglasses.partnerecosystem.AIActionResponse> PARSER = null;
    public static final int REQUESTID_FIELD_NUMBER = 1;
    private ActionOutput actionOutput_;
    private ActionResult actionResult_;
    private String requestId_ = "";

    public static final class ActionOutput extends GeneratedMessageLite<ActionOutput, ActionOutput.Builder> implements ConstellationAuthMarker {
        public static final int ACTIONOUTPUT_FIELD_NUMBER = 1;
        private static final ActionOutput DEFAULT_INSTANCE;
        private static volatile Parser<ActionOutput> PARSER;
        private String actionOutput_ = "";

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ActionOutput, Builder> implements ConstellationAuthMarker {
            private Builder() {
                super(ActionOutput.DEFAULT_INSTANCE);
            }

            public final String getActionOutput() {
                return this.instance.getActionOutput();
            }

            public final Builder setActionOutput(String value) {
                copyOnWrite();
                ((ActionOutput) this.instance).setActionOutput(value);
                return this;
            }

            public final Builder clearActionOutput() {
                copyOnWrite();
                ((ActionOutput) this.instance).clearActionOutput();
                return this;
            }

            public final ByteString getActionOutputBytes() {
                return this.instance.getActionOutputBytes();
            }

            public final Builder setActionOutputBytes(ByteString value) {
                copyOnWrite();
                ((ActionOutput) this.instance).setActionOutputBytes(value);
                return this;
            }
        }

        private ActionOutput() {
        }

        public final String getActionOutput() {
            return this.actionOutput_;
        }

        private void setActionOutput(String value) {
            value.getClass();
            this.actionOutput_ = value;
        }

        private void clearActionOutput() {
            this.actionOutput_ = getDefaultInstance().getActionOutput();
        }

        public final ByteString getActionOutputBytes() {
            return ByteString.copyFromUtf8(this.actionOutput_);
        }

        private void setActionOutputBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.actionOutput_ = value.toStringUtf8();
        }

        public static ActionOutput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ActionOutput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ActionOutput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ActionOutput parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ActionOutput parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ActionOutput parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ActionOutput parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ActionOutput parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ActionOutput parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ActionOutput parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ActionOutput parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ActionOutput parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ActionOutput parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ActionOutput parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ActionOutput parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ActionOutput();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", new Object[]{"actionOutput_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ActionOutput> parser = PARSER;
                    if (parser == null) {
                        synchronized (ActionOutput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
            ActionOutput defaultInstance = new ActionOutput();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ActionOutput.class, defaultInstance);
        }
    }

    public static final class ActionResult extends GeneratedMessageLite<ActionResult, ActionResult.Builder> implements ConstellationAuthMarker {
        public static final int ERRORCODE_FIELD_NUMBER = 3;
        public static final int FAILUREDESCRIPTION_FIELD_NUMBER = 2;
        private static final ActionResult DEFAULT_INSTANCE;
        private static volatile Parser<ActionResult> PARSER = null;
        public static final int RESULTCODE_FIELD_NUMBER = 1;
        private String errorCode_ = "";
        private String failureDescription_ = "";
        private int resultCode_;

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ActionResult, Builder> implements ConstellationAuthMarker {
            private Builder() {
                super(ActionResult.DEFAULT_INSTANCE);
            }

            public final ResultCode getResultCode() {
                return this.instance.getResultCode();
            }

            public final Builder setResultCode(ResultCode value) {
                copyOnWrite();
                ((ActionResult) this.instance).setResultCode(value);
                return this;
            }

            public final Builder clearResultCode() {
                copyOnWrite();
                ((ActionResult) this.instance).clearResultCode();
                return this;
            }

            public final int getResultCodeValue() {
                return this.instance.getResultCodeValue();
            }

            public final Builder setResultCodeValue(int value) {
                copyOnWrite();
                ((ActionResult) this.instance).setResultCodeValue(value);
                return this;
            }

            public final String getFailureDescription() {
                return this.instance.getFailureDescription();
            }

            public final Builder setFailureDescription(String value) {
                copyOnWrite();
                ((ActionResult) this.instance).setFailureDescription(value);
                return this;
            }

            public final Builder clearFailureDescription() {
                copyOnWrite();
                ((ActionResult) this.instance).clearFailureDescription();
                return this;
            }

            public final ByteString getFailureDescriptionBytes() {
                return this.instance.getFailureDescriptionBytes();
            }

            public final Builder setFailureDescriptionBytes(ByteString value) {
                copyOnWrite();
                ((ActionResult) this.instance).setFailureDescriptionBytes(value);
                return this;
            }

            public final String getErrorCode() {
                return this.instance.getErrorCode();
            }

            public final Builder setErrorCode(String value) {
                copyOnWrite();
                ((ActionResult) this.instance).setErrorCode(value);
                return this;
            }

            public final Builder clearErrorCode() {
                copyOnWrite();
                ((ActionResult) this.instance).clearErrorCode();
                return this;
            }

            public final ByteString getErrorCodeBytes() {
                return this.instance.getErrorCodeBytes();
            }

            public final Builder setErrorCodeBytes(ByteString value) {
                copyOnWrite();
                ((ActionResult) this.instance).setErrorCodeBytes(value);
                return this;
            }
        }

        private ActionResult() {
        }

        public final ResultCode getResultCode() {
            ResultCode result = ResultCode.forNumber(this.resultCode_);
            return result == null ? ResultCode.UNRECOGNIZED : result;
        }

        private void setResultCode(ResultCode value) {
            this.resultCode_ = value.getNumber();
        }

        private void setResultCodeValue(int value) {
            this.resultCode_ = value;
        }

        private void clearResultCode() {
            this.resultCode_ = 0;
        }

        public final int getResultCodeValue() {
            return this.resultCode_;
        }

        public final String getFailureDescription() {
            return this.failureDescription_;
        }

        private void setFailureDescription(String value) {
            value.getClass();
            this.failureDescription_ = value;
        }

        private void clearFailureDescription() {
            this.failureDescription_ = getDefaultInstance().getFailureDescription();
        }

        public final ByteString getFailureDescriptionBytes() {
            return ByteString.copyFromUtf8(this.failureDescription_);
        }

        private void setFailureDescriptionBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.failureDescription_ = value.toStringUtf8();
        }

        public final String getErrorCode() {
            return this.errorCode_;
        }

        private void setErrorCode(String value) {
            value.getClass();
            this.errorCode_ = value;
        }

        private void clearErrorCode() {
            this.errorCode_ = getDefaultInstance().getErrorCode();
        }

        public final ByteString getErrorCodeBytes() {
            return ByteString.copyFromUtf8(this.errorCode_);
        }

        private void setErrorCodeBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.errorCode_ = value.toStringUtf8();
        }

        public static ActionResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ActionResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ActionResult prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ActionResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ActionResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ActionResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ActionResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ActionResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ActionResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ActionResult parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ActionResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ActionResult parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ActionResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ActionResult parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ActionResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ActionResult();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002Ȉ\u0003Ȉ", new Object[]{"resultCode_", "failureDescription_", "errorCode_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ActionResult> parser = PARSER;
                    if (parser == null) {
                        synchronized (ActionResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
            ActionResult defaultInstance = new ActionResult();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ActionResult.class, defaultInstance);
        }
    }

    public enum ResultCode implements Internal.EnumLite {
        SUCCESS(0),
        FAILURE(1),
        RECEIVED(2),
        UNRECOGNIZED(-1);
        
        public static final int FAILURE_VALUE = 1;
        public static final int RECEIVED_VALUE = 2;
        public static final int SUCCESS_VALUE = 0;
        private static final Internal.EnumLiteMap<ResultCode> internalValueMap;
        private final int value;

        static final class ResultCodeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE;

            private ResultCodeVerifier() {
            }

            static {
                INSTANCE = new ResultCodeVerifier();
            }

            @Override
            public final boolean isInRange(int number) {
                return ResultCode.forNumber(number) != null;
            }
        }

        public static ResultCode forNumber(int value) {
            switch (value) {
                case 0:
                    return SUCCESS;
                case 1:
                    return FAILURE;
                case 2:
                    return RECEIVED;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ResultCode> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return ResultCodeVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static ResultCode valueOf(int value) {
            return forNumber(value);
        }

        private ResultCode(int value) {
            this.value = value;
        }

        static {
            internalValueMap = new Internal.EnumLiteMap<ResultCode>() {
                @Override
                public ResultCode findValueByNumber(int number) {
                    return ResultCode.forNumber(number);
                }
            };
        }
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<com.meta.smartglasses.partnerecosystem.AIActionResponse, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(com.meta.smartglasses.partnerecosystem.AIActionResponse.DEFAULT_INSTANCE);
        }

        public final String getRequestId() {
            return this.instance.getRequestId();
        }

        public final Builder setRequestId(String value) {
            copyOnWrite();
            ((com.meta.smartglasses.partnerecosystem.AIActionResponse) this.instance).setRequestId(value);
            return this;
        }

        public final Builder clearRequestId() {
            copyOnWrite();
            ((com.meta.smartglasses.partnerecosystem.AIActionResponse) this.instance).clearRequestId();
            return this;
        }

        public final ByteString getRequestIdBytes() {
            return this.instance.getRequestIdBytes();
        }

        public final Builder setRequestIdBytes(ByteString value) {
            copyOnWrite();
            ((com.meta.smartglasses.partnerecosystem.AIActionResponse) this.instance).setRequestIdBytes(value);
            return this;
        }

        public final boolean hasActionResult() {
            return this.instance.hasActionResult();
        }

        public final ActionResult getActionResult() {
            return this.instance.getActionResult();
        }

        public final Builder setActionResult(ActionResult value) {
            copyOnWrite();
            ((com.meta.smartglasses.partnerecosystem.AIActionResponse) this.instance).setActionResult(value);
            return this;
        }

        public final Builder setActionResult(ActionResult.Builder builderForValue) {
            copyOnWrite();
            ((com.meta.smartglasses.partnerecosystem.AIActionResponse) this.instance).setActionResult(builderForValue.build());
            return this;
        }

        public final Builder mergeActionResult(ActionResult value) {
            copyOnWrite();
            ((com.meta.smartglasses.partnerecosystem.AIActionResponse) this.instance).mergeActionResult(value);
            return this;
        }

        public final Builder clearActionResult() {
            copyOnWrite();
            ((com.meta.smartglasses.partnerecosystem.AIActionResponse) this.instance).clearActionResult();
            return this;
        }

        public final boolean hasActionOutput() {
            return this.instance.hasActionOutput();
        }

        public final ActionOutput getActionOutput() {
            return this.instance.getActionOutput();
        }

        public final Builder setActionOutput(ActionOutput value) {
            copyOnWrite();
            ((com.meta.smartglasses.partnerecosystem.AIActionResponse) this.instance).setActionOutput(value);
            return this;
        }

        public final Builder setActionOutput(ActionOutput.Builder builderForValue) {
            copyOnWrite();
            ((com.meta.smartglasses.partnerecosystem.AIActionResponse) this.instance).setActionOutput(builderForValue.build());
            return this;
        }

        public final Builder mergeActionOutput(ActionOutput value) {
            copyOnWrite();
            ((com.meta.smartglasses.partnerecosystem.AIActionResponse) this.instance).mergeActionOutput(value);
            return this;
        }

        public final Builder clearActionOutput() {
            copyOnWrite();
            ((com.meta.smartglasses.partnerecosystem.AIActionResponse) this.instance).clearActionOutput();
            return this;
        }
    }

    private AIActionResponse() {
    }

    public final String getRequestId() {
        return this.requestId_;
    }

    private void setRequestId(String value) {
        value.getClass();
        this.requestId_ = value;
    }

    private void clearRequestId() {
        this.requestId_ = getDefaultInstance().getRequestId();
    }

    public final ByteString getRequestIdBytes() {
        return ByteString.copyFromUtf8(this.requestId_);
    }

    private void setRequestIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.requestId_ = value.toStringUtf8();
    }

    public final boolean hasActionResult() {
        return this.actionResult_ != null;
    }

    public final ActionResult getActionResult() {
        return this.actionResult_ == null ? ActionResult.getDefaultInstance() : this.actionResult_;
    }

    private void setActionResult(ActionResult value) {
        value.getClass();
        this.actionResult_ = value;
    }

    private void mergeActionResult(ActionResult value) {
        value.getClass();
        if (this.actionResult_ == null || this.actionResult_ == ActionResult.getDefaultInstance()) {
            this.actionResult_ = value;
        } else {
            this.actionResult_ = ActionResult.newBuilder(this.actionResult_).mergeFrom(value).buildPartial();
        }
    }

    private void clearActionResult() {
        this.actionResult_ = null;
    }

    public final boolean hasActionOutput() {
        return this.actionOutput_ != null;
    }

    public final ActionOutput getActionOutput() {
        return this.actionOutput_ == null ? ActionOutput.getDefaultInstance() : this.actionOutput_;
    }

    private void setActionOutput(ActionOutput value) {
        value.getClass();
        this.actionOutput_ = value;
    }

    private void mergeActionOutput(ActionOutput value) {
        value.getClass();
        if (this.actionOutput_ == null || this.actionOutput_ == ActionOutput.getDefaultInstance()) {
            this.actionOutput_ = value;
        } else {
            this.actionOutput_ = ActionOutput.newBuilder(this.actionOutput_).mergeFrom(value).buildPartial();
        }
    }

    private void clearActionOutput() {
        this.actionOutput_ = null;
    }

    public static com.meta.smartglasses.partnerecosystem.AIActionResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<com.meta.smartglasses.partnerecosystem.AIActionResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(com.meta.smartglasses.partnerecosystem.AIActionResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static com.meta.smartglasses.partnerecosystem.AIActionResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.meta.smartglasses.partnerecosystem.AIActionResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.meta.smartglasses.partnerecosystem.AIActionResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.meta.smartglasses.partnerecosystem.AIActionResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.meta.smartglasses.partnerecosystem.AIActionResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.meta.smartglasses.partnerecosystem.AIActionResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.meta.smartglasses.partnerecosystem.AIActionResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.meta.smartglasses.partnerecosystem.AIActionResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.meta.smartglasses.partnerecosystem.AIActionResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static com.meta.smartglasses.partnerecosystem.AIActionResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.meta.smartglasses.partnerecosystem.AIActionResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.meta.smartglasses.partnerecosystem.AIActionResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new com.meta.smartglasses.partnerecosystem.AIActionResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002\t\u0003\t", new Object[]{"requestId_", "actionResult_", "actionOutput_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<com.meta.smartglasses.partnerecosystem.AIActionResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (com.meta.smartglasses.partnerecosystem.AIActionResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        com.meta.smartglasses.partnerecosystem.AIActionResponse defaultInstance = new com.meta.smartglasses.partnerecosystem.AIActionResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(com.meta.smartglasses.partnerecosystem.AIActionResponse.class, defaultInstance);
    }
}

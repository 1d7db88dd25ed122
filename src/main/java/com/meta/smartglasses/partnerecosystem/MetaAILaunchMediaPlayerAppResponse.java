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

public final class MetaAILaunchMediaPlayerAppResponse extends GeneratedMessageLite<MetaAILaunchMediaPlayerAppResponse, MetaAILaunchMediaPlayerAppResponse.Builder> implements ConstellationAuthMarker {
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    public static final int ISSUCCESS_FIELD_NUMBER = 1;
    public static final int MESSAGEDEDUPID_FIELD_NUMBER = 4;
    private static final MetaAILaunchMediaPlayerAppResponse DEFAULT_INSTANCE;
    private static volatile Parser<MetaAILaunchMediaPlayerAppResponse> PARSER = null;
    public static final int STATUSCODE_FIELD_NUMBER = 2;
    private boolean isSuccess_;
    private String statusCode_ = "";
    private String description_ = "";
    private String messageDedupId_ = "";

    private MetaAILaunchMediaPlayerAppResponse() {
    }

    public final boolean getIsSuccess() {
        return this.isSuccess_;
    }

    private void setIsSuccess(boolean value) {
        this.isSuccess_ = value;
    }

    private void clearIsSuccess() {
        this.isSuccess_ = false;
    }

    public final String getStatusCode() {
        return this.statusCode_;
    }

    public final ByteString getStatusCodeBytes() {
        return ByteString.copyFromUtf8(this.statusCode_);
    }

    private void setStatusCode(String value) {
        value.getClass();
        this.statusCode_ = value;
    }

    private void setStatusCodeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.statusCode_ = value.toStringUtf8();
    }

    private void clearStatusCode() {
        this.statusCode_ = getDefaultInstance().getStatusCode();
    }

    public final String getDescription() {
        return this.description_;
    }

    public final ByteString getDescriptionBytes() {
        return ByteString.copyFromUtf8(this.description_);
    }

    private void setDescription(String value) {
        value.getClass();
        this.description_ = value;
    }

    private void setDescriptionBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.description_ = value.toStringUtf8();
    }

    private void clearDescription() {
        this.description_ = getDefaultInstance().getDescription();
    }

    public final String getMessageDedupId() {
        return this.messageDedupId_;
    }

    public final ByteString getMessageDedupIdBytes() {
        return ByteString.copyFromUtf8(this.messageDedupId_);
    }

    private void setMessageDedupId(String value) {
        value.getClass();
        this.messageDedupId_ = value;
    }

    private void setMessageDedupIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.messageDedupId_ = value.toStringUtf8();
    }

    private void clearMessageDedupId() {
        this.messageDedupId_ = getDefaultInstance().getMessageDedupId();
    }

    public static MetaAILaunchMediaPlayerAppResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetaAILaunchMediaPlayerAppResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetaAILaunchMediaPlayerAppResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetaAILaunchMediaPlayerAppResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetaAILaunchMediaPlayerAppResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetaAILaunchMediaPlayerAppResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetaAILaunchMediaPlayerAppResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MetaAILaunchMediaPlayerAppResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetaAILaunchMediaPlayerAppResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MetaAILaunchMediaPlayerAppResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetaAILaunchMediaPlayerAppResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MetaAILaunchMediaPlayerAppResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MetaAILaunchMediaPlayerAppResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MetaAILaunchMediaPlayerAppResponse, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(MetaAILaunchMediaPlayerAppResponse.DEFAULT_INSTANCE);
        }

        public final boolean getIsSuccess() {
            return this.instance.getIsSuccess();
        }

        public final Builder setIsSuccess(boolean value) {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppResponse) this.instance).setIsSuccess(value);
            return this;
        }

        public final Builder clearIsSuccess() {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppResponse) this.instance).clearIsSuccess();
            return this;
        }

        public final String getStatusCode() {
            return this.instance.getStatusCode();
        }

        public final ByteString getStatusCodeBytes() {
            return this.instance.getStatusCodeBytes();
        }

        public final Builder setStatusCode(String value) {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppResponse) this.instance).setStatusCode(value);
            return this;
        }

        public final Builder setStatusCodeBytes(ByteString value) {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppResponse) this.instance).setStatusCodeBytes(value);
            return this;
        }

        public final Builder clearStatusCode() {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppResponse) this.instance).clearStatusCode();
            return this;
        }

        public final String getDescription() {
            return this.instance.getDescription();
        }

        public final ByteString getDescriptionBytes() {
            return this.instance.getDescriptionBytes();
        }

        public final Builder setDescription(String value) {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppResponse) this.instance).setDescription(value);
            return this;
        }

        public final Builder setDescriptionBytes(ByteString value) {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppResponse) this.instance).setDescriptionBytes(value);
            return this;
        }

        public final Builder clearDescription() {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppResponse) this.instance).clearDescription();
            return this;
        }

        public final String getMessageDedupId() {
            return this.instance.getMessageDedupId();
        }

        public final ByteString getMessageDedupIdBytes() {
            return this.instance.getMessageDedupIdBytes();
        }

        public final Builder setMessageDedupId(String value) {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppResponse) this.instance).setMessageDedupId(value);
            return this;
        }

        public final Builder setMessageDedupIdBytes(ByteString value) {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppResponse) this.instance).setMessageDedupIdBytes(value);
            return this;
        }

        public final Builder clearMessageDedupId() {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppResponse) this.instance).clearMessageDedupId();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<MetaAILaunchMediaPlayerAppResponse> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MetaAILaunchMediaPlayerAppResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"isSuccess_", "statusCode_", "description_", "messageDedupId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0002Ȉ\u0003Ȉ\u0004Ȉ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MetaAILaunchMediaPlayerAppResponse> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (MetaAILaunchMediaPlayerAppResponse.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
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
        MetaAILaunchMediaPlayerAppResponse defaultInstance = new MetaAILaunchMediaPlayerAppResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MetaAILaunchMediaPlayerAppResponse.class, defaultInstance);
    }

    public static MetaAILaunchMediaPlayerAppResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MetaAILaunchMediaPlayerAppResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

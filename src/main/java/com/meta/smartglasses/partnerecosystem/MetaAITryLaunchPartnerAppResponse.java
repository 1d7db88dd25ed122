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

public final class MetaAITryLaunchPartnerAppResponse extends GeneratedMessageLite<MetaAITryLaunchPartnerAppResponse, MetaAITryLaunchPartnerAppResponse.Builder> implements ConstellationAuthMarker {
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    private static final MetaAITryLaunchPartnerAppResponse DEFAULT_INSTANCE = new MetaAITryLaunchPartnerAppResponse();
    public static final int INTERACTIONID_FIELD_NUMBER = 5;
    public static final int ISSUCCESS_FIELD_NUMBER = 1;
    public static final int MESSAGEDEDUPID_FIELD_NUMBER = 4;
    private static volatile Parser<MetaAITryLaunchPartnerAppResponse> PARSER = null;
    public static final int STATUSCODE_FIELD_NUMBER = 2;
    private String description_ = "";
    private String interactionId_ = "";
    private boolean isSuccess_;
    private String messageDedupId_ = "";
    private String statusCode_ = "";

    private MetaAITryLaunchPartnerAppResponse() {
    }

    public final boolean getIsSuccess() {
        return this.isSuccess_;
    }

    private void setIsSuccess(boolean isSuccess) {
        this.isSuccess_ = isSuccess;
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

    private void setStatusCode(String str) {
        str.getClass();
        this.statusCode_ = str;
    }

    private void clearStatusCode() {
        this.statusCode_ = getDefaultInstance().getStatusCode();
    }

    private void setStatusCodeBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.statusCode_ = byteString.toStringUtf8();
    }

    public final String getDescription() {
        return this.description_;
    }

    public final ByteString getDescriptionBytes() {
        return ByteString.copyFromUtf8(this.description_);
    }

    private void setDescription(String str) {
        str.getClass();
        this.description_ = str;
    }

    private void clearDescription() {
        this.description_ = getDefaultInstance().getDescription();
    }

    private void setDescriptionBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.description_ = byteString.toStringUtf8();
    }

    public final String getMessageDedupId() {
        return this.messageDedupId_;
    }

    public final ByteString getMessageDedupIdBytes() {
        return ByteString.copyFromUtf8(this.messageDedupId_);
    }

    private void setMessageDedupId(String str) {
        str.getClass();
        this.messageDedupId_ = str;
    }

    private void clearMessageDedupId() {
        this.messageDedupId_ = getDefaultInstance().getMessageDedupId();
    }

    private void setMessageDedupIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.messageDedupId_ = byteString.toStringUtf8();
    }

    public final String getInteractionId() {
        return this.interactionId_;
    }

    public final ByteString getInteractionIdBytes() {
        return ByteString.copyFromUtf8(this.interactionId_);
    }

    private void setInteractionId(String str) {
        str.getClass();
        this.interactionId_ = str;
    }

    private void clearInteractionId() {
        this.interactionId_ = getDefaultInstance().getInteractionId();
    }

    private void setInteractionIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.interactionId_ = byteString.toStringUtf8();
    }

    public static MetaAITryLaunchPartnerAppResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static MetaAITryLaunchPartnerAppResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static MetaAITryLaunchPartnerAppResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static MetaAITryLaunchPartnerAppResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static MetaAITryLaunchPartnerAppResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static MetaAITryLaunchPartnerAppResponse parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static MetaAITryLaunchPartnerAppResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MetaAITryLaunchPartnerAppResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MetaAITryLaunchPartnerAppResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MetaAITryLaunchPartnerAppResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MetaAITryLaunchPartnerAppResponse parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static MetaAITryLaunchPartnerAppResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MetaAITryLaunchPartnerAppResponse metaAITryLaunchPartnerAppResponse) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(metaAITryLaunchPartnerAppResponse);
    }

    public static MetaAITryLaunchPartnerAppResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MetaAITryLaunchPartnerAppResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new MetaAITryLaunchPartnerAppResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"isSuccess_", "statusCode_", "description_", "messageDedupId_", "interactionId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0007\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MetaAITryLaunchPartnerAppResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (MetaAITryLaunchPartnerAppResponse.class) {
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
        GeneratedMessageLite.registerDefaultInstance(MetaAITryLaunchPartnerAppResponse.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MetaAITryLaunchPartnerAppResponse, Builder> implements ConstellationAuthMarker {

        private Builder() {
            super(MetaAITryLaunchPartnerAppResponse.DEFAULT_INSTANCE);
        }

        public final Builder clearDescription() {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppResponse) this.instance).clearDescription();
            return this;
        }

        public final Builder clearInteractionId() {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppResponse) this.instance).clearInteractionId();
            return this;
        }

        public final Builder clearIsSuccess() {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppResponse) this.instance).clearIsSuccess();
            return this;
        }

        public final Builder clearMessageDedupId() {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppResponse) this.instance).clearMessageDedupId();
            return this;
        }

        public final Builder clearStatusCode() {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppResponse) this.instance).clearStatusCode();
            return this;
        }

        public final String getDescription() {
            return this.instance.getDescription();
        }

        public final ByteString getDescriptionBytes() {
            return this.instance.getDescriptionBytes();
        }

        public final String getInteractionId() {
            return this.instance.getInteractionId();
        }

        public final ByteString getInteractionIdBytes() {
            return this.instance.getInteractionIdBytes();
        }

        public final boolean getIsSuccess() {
            return this.instance.getIsSuccess();
        }

        public final String getMessageDedupId() {
            return this.instance.getMessageDedupId();
        }

        public final ByteString getMessageDedupIdBytes() {
            return this.instance.getMessageDedupIdBytes();
        }

        public final String getStatusCode() {
            return this.instance.getStatusCode();
        }

        public final ByteString getStatusCodeBytes() {
            return this.instance.getStatusCodeBytes();
        }

        public final Builder setDescription(String str) {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppResponse) this.instance).setDescription(str);
            return this;
        }

        public final Builder setDescriptionBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppResponse) this.instance).setDescriptionBytes(byteString);
            return this;
        }

        public final Builder setInteractionId(String str) {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppResponse) this.instance).setInteractionId(str);
            return this;
        }

        public final Builder setInteractionIdBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppResponse) this.instance).setInteractionIdBytes(byteString);
            return this;
        }

        public final Builder setIsSuccess(boolean isSuccess) {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppResponse) this.instance).setIsSuccess(isSuccess);
            return this;
        }

        public final Builder setMessageDedupId(String str) {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppResponse) this.instance).setMessageDedupId(str);
            return this;
        }

        public final Builder setMessageDedupIdBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppResponse) this.instance).setMessageDedupIdBytes(byteString);
            return this;
        }

        public final Builder setStatusCode(String str) {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppResponse) this.instance).setStatusCode(str);
            return this;
        }

        public final Builder setStatusCodeBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppResponse) this.instance).setStatusCodeBytes(byteString);
            return this;
        }
    }
}

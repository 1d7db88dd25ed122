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

public final class MetaAITryLaunchPartnerAppRequest extends GeneratedMessageLite<MetaAITryLaunchPartnerAppRequest, MetaAITryLaunchPartnerAppRequest.Builder> implements ConstellationAuthMarker {
    public static final int MESSAGEDEDUPID_FIELD_NUMBER = 3;
    public static final int PACKAGENAME_FIELD_NUMBER = 2;
    private static volatile Parser<MetaAITryLaunchPartnerAppRequest> PARSER = null;
    public static final int REQUESTID_FIELD_NUMBER = 1;
    private static final MetaAITryLaunchPartnerAppRequest DEFAULT_INSTANCE = new MetaAITryLaunchPartnerAppRequest();
    private String requestId_ = "";
    private String packageName_ = "";
    private String messageDedupId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(MetaAITryLaunchPartnerAppRequest.class, DEFAULT_INSTANCE);
    }

    private MetaAITryLaunchPartnerAppRequest() {
    }

    private void clearMessageDedupId() {
        this.messageDedupId_ = getDefaultInstance().getMessageDedupId();
    }

    private void clearPackageName() {
        this.packageName_ = getDefaultInstance().getPackageName();
    }

    private void clearRequestId() {
        this.requestId_ = getDefaultInstance().getRequestId();
    }

    public static MetaAITryLaunchPartnerAppRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MetaAITryLaunchPartnerAppRequest metaAITryLaunchPartnerAppRequest) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(metaAITryLaunchPartnerAppRequest);
    }

    public static MetaAITryLaunchPartnerAppRequest parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MetaAITryLaunchPartnerAppRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MetaAITryLaunchPartnerAppRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static MetaAITryLaunchPartnerAppRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static MetaAITryLaunchPartnerAppRequest parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static MetaAITryLaunchPartnerAppRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static MetaAITryLaunchPartnerAppRequest parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MetaAITryLaunchPartnerAppRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MetaAITryLaunchPartnerAppRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static MetaAITryLaunchPartnerAppRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static MetaAITryLaunchPartnerAppRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static MetaAITryLaunchPartnerAppRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Parser<MetaAITryLaunchPartnerAppRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setMessageDedupId(String str) {
        str.getClass();
        this.messageDedupId_ = str;
    }

    private void setMessageDedupIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.messageDedupId_ = byteString.toStringUtf8();
    }

    private void setPackageName(String str) {
        str.getClass();
        this.packageName_ = str;
    }

    private void setPackageNameBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.packageName_ = byteString.toStringUtf8();
    }

    private void setRequestId(String str) {
        str.getClass();
        this.requestId_ = str;
    }

    private void setRequestIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.requestId_ = byteString.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MetaAITryLaunchPartnerAppRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"requestId_", "packageName_", "messageDedupId_"};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Lazily create the parser with double-checked locking
                Parser<MetaAITryLaunchPartnerAppRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (MetaAITryLaunchPartnerAppRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getMessageDedupId() {
        return this.messageDedupId_;
    }

    public final ByteString getMessageDedupIdBytes() {
        return ByteString.copyFromUtf8(this.messageDedupId_);
    }

    public final String getPackageName() {
        return this.packageName_;
    }

    public final ByteString getPackageNameBytes() {
        return ByteString.copyFromUtf8(this.packageName_);
    }

    public final String getRequestId() {
        return this.requestId_;
    }

    public final ByteString getRequestIdBytes() {
        return ByteString.copyFromUtf8(this.requestId_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MetaAITryLaunchPartnerAppRequest, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(MetaAITryLaunchPartnerAppRequest.DEFAULT_INSTANCE);
        }

        public final Builder clearMessageDedupId() {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppRequest) this.instance).clearMessageDedupId();
            return this;
        }

        public final Builder clearPackageName() {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppRequest) this.instance).clearPackageName();
            return this;
        }

        public final Builder clearRequestId() {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppRequest) this.instance).clearRequestId();
            return this;
        }

        public final String getMessageDedupId() {
            return this.instance.getMessageDedupId();
        }

        public final ByteString getMessageDedupIdBytes() {
            return this.instance.getMessageDedupIdBytes();
        }

        public final String getPackageName() {
            return this.instance.getPackageName();
        }

        public final ByteString getPackageNameBytes() {
            return this.instance.getPackageNameBytes();
        }

        public final String getRequestId() {
            return this.instance.getRequestId();
        }

        public final ByteString getRequestIdBytes() {
            return this.instance.getRequestIdBytes();
        }

        public final Builder setMessageDedupId(String str) {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppRequest) this.instance).setMessageDedupId(str);
            return this;
        }

        public final Builder setMessageDedupIdBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppRequest) this.instance).setMessageDedupIdBytes(byteString);
            return this;
        }

        public final Builder setPackageName(String str) {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppRequest) this.instance).setPackageName(str);
            return this;
        }

        public final Builder setPackageNameBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppRequest) this.instance).setPackageNameBytes(byteString);
            return this;
        }

        public final Builder setRequestId(String str) {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppRequest) this.instance).setRequestId(str);
            return this;
        }

        public final Builder setRequestIdBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAITryLaunchPartnerAppRequest) this.instance).setRequestIdBytes(byteString);
            return this;
        }
    }
}

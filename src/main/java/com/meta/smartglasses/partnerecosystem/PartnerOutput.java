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

public final class PartnerOutput extends GeneratedMessageLite<PartnerOutput, PartnerOutput.Builder> implements ConstellationAuthMarker {
    public static final int MESSAGEDEDUPID_FIELD_NUMBER = 3;
    public static final int PACKAGENAME_FIELD_NUMBER = 4;
    public static final int PARTNEROUTPUT_FIELD_NUMBER = 5;
    public static final int REQUESTID_FIELD_NUMBER = 1;
    public static final int STRINGPARTNEROUTPUT_FIELD_NUMBER = 2;
    private static final PartnerOutput DEFAULT_INSTANCE;
    private static volatile Parser<PartnerOutput> PARSER;
    private String messageDedupId_ = "";
    private String packageName_ = "";
    private ByteString partnerOutput_;
    private String requestId_ = "";
    private String stringPartnerOutput_ = "";

    static {
        PartnerOutput partnerOutput = new PartnerOutput();
        DEFAULT_INSTANCE = partnerOutput;
        GeneratedMessageLite.registerDefaultInstance(PartnerOutput.class, partnerOutput);
    }

    private PartnerOutput() {
        ByteString byteString = ByteString.EMPTY;
        partnerOutput_ = byteString;
    }

    private void clearMessageDedupId() {
        messageDedupId_ = getDefaultInstance().getMessageDedupId();
    }

    private void clearPackageName() {
        packageName_ = getDefaultInstance().getPackageName();
    }

    private void clearPartnerOutput() {
        partnerOutput_ = getDefaultInstance().getPartnerOutput();
    }

    private void clearRequestId() {
        requestId_ = getDefaultInstance().getRequestId();
    }

    private void clearStringPartnerOutput() {
        stringPartnerOutput_ = getDefaultInstance().getStringPartnerOutput();
    }

    public static PartnerOutput getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PartnerOutput partnerOutput) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(partnerOutput);
    }

    public static PartnerOutput parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PartnerOutput parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PartnerOutput parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PartnerOutput parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static PartnerOutput parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PartnerOutput parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static PartnerOutput parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PartnerOutput parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PartnerOutput parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static PartnerOutput parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static PartnerOutput parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PartnerOutput parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static Parser<PartnerOutput> parser() {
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

    private void setPartnerOutput(ByteString byteString) {
        byteString.getClass();
        this.partnerOutput_ = byteString;
    }

    private void setRequestId(String str) {
        str.getClass();
        this.requestId_ = str;
    }

    private void setRequestIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.requestId_ = byteString.toStringUtf8();
    }

    private void setStringPartnerOutput(String str) {
        str.getClass();
        this.stringPartnerOutput_ = str;
    }

    private void setStringPartnerOutputBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.stringPartnerOutput_ = byteString.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PartnerOutput();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005\n", new Object[]{"requestId_", "stringPartnerOutput_", "messageDedupId_", "packageName_", "partnerOutput_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PartnerOutput> parser = PARSER;
                if (parser == null) {
                    synchronized (PartnerOutput.class) {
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

    public final ByteString getPartnerOutput() {
        return this.partnerOutput_;
    }

    public final String getRequestId() {
        return this.requestId_;
    }

    public final ByteString getRequestIdBytes() {
        return ByteString.copyFromUtf8(this.requestId_);
    }

    public final String getStringPartnerOutput() {
        return this.stringPartnerOutput_;
    }

    public final ByteString getStringPartnerOutputBytes() {
        return ByteString.copyFromUtf8(this.stringPartnerOutput_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PartnerOutput, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(PartnerOutput.DEFAULT_INSTANCE);
        }

        public final Builder clearMessageDedupId() {
            copyOnWrite();
            ((PartnerOutput) this.instance).clearMessageDedupId();
            return this;
        }

        public final Builder clearPackageName() {
            copyOnWrite();
            ((PartnerOutput) this.instance).clearPackageName();
            return this;
        }

        public final Builder clearPartnerOutput() {
            copyOnWrite();
            ((PartnerOutput) this.instance).clearPartnerOutput();
            return this;
        }

        public final Builder clearRequestId() {
            copyOnWrite();
            ((PartnerOutput) this.instance).clearRequestId();
            return this;
        }

        public final Builder clearStringPartnerOutput() {
            copyOnWrite();
            ((PartnerOutput) this.instance).clearStringPartnerOutput();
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

        public final ByteString getPartnerOutput() {
            return this.instance.getPartnerOutput();
        }

        public final String getRequestId() {
            return this.instance.getRequestId();
        }

        public final ByteString getRequestIdBytes() {
            return this.instance.getRequestIdBytes();
        }

        public final String getStringPartnerOutput() {
            return this.instance.getStringPartnerOutput();
        }

        public final ByteString getStringPartnerOutputBytes() {
            return this.instance.getStringPartnerOutputBytes();
        }

        public final Builder setMessageDedupId(String str) {
            copyOnWrite();
            ((PartnerOutput) this.instance).setMessageDedupId(str);
            return this;
        }

        public final Builder setMessageDedupIdBytes(ByteString byteString) {
            copyOnWrite();
            ((PartnerOutput) this.instance).setMessageDedupIdBytes(byteString);
            return this;
        }

        public final Builder setPackageName(String str) {
            copyOnWrite();
            ((PartnerOutput) this.instance).setPackageName(str);
            return this;
        }

        public final Builder setPackageNameBytes(ByteString byteString) {
            copyOnWrite();
            ((PartnerOutput) this.instance).setPackageNameBytes(byteString);
            return this;
        }

        public final Builder setPartnerOutput(ByteString byteString) {
            copyOnWrite();
            ((PartnerOutput) this.instance).setPartnerOutput(byteString);
            return this;
        }

        public final Builder setRequestId(String str) {
            copyOnWrite();
            ((PartnerOutput) this.instance).setRequestId(str);
            return this;
        }

        public final Builder setRequestIdBytes(ByteString byteString) {
            copyOnWrite();
            ((PartnerOutput) this.instance).setRequestIdBytes(byteString);
            return this;
        }

        public final Builder setStringPartnerOutput(String str) {
            copyOnWrite();
            ((PartnerOutput) this.instance).setStringPartnerOutput(str);
            return this;
        }

        public final Builder setStringPartnerOutputBytes(ByteString byteString) {
            copyOnWrite();
            ((PartnerOutput) this.instance).setStringPartnerOutputBytes(byteString);
            return this;
        }
    }
}

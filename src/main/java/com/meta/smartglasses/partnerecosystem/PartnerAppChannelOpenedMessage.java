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

public final class PartnerAppChannelOpenedMessage extends GeneratedMessageLite<PartnerAppChannelOpenedMessage, PartnerAppChannelOpenedMessage.Builder> implements ConstellationAuthMarker {
    public static final int MESSAGEDEDUPID_FIELD_NUMBER = 3;
    public static final int PACKAGENAME_FIELD_NUMBER = 1;
    private static volatile Parser<PartnerAppChannelOpenedMessage> PARSER = null;
    public static final int PARTNERMETADATA_FIELD_NUMBER = 2;
    private static final PartnerAppChannelOpenedMessage DEFAULT_INSTANCE = new PartnerAppChannelOpenedMessage();
    private String packageName_ = "";
    private String partnerMetadata_ = "";
    private String messageDedupId_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<PartnerAppChannelOpenedMessage, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(PartnerAppChannelOpenedMessage.DEFAULT_INSTANCE);
        }

        public final Builder clearMessageDedupId() {
            copyOnWrite();
            ((PartnerAppChannelOpenedMessage) this.instance).clearMessageDedupId();
            return this;
        }

        public final Builder clearPackageName() {
            copyOnWrite();
            ((PartnerAppChannelOpenedMessage) this.instance).clearPackageName();
            return this;
        }

        public final Builder clearPartnerMetadata() {
            copyOnWrite();
            ((PartnerAppChannelOpenedMessage) this.instance).clearPartnerMetadata();
            return this;
        }

        public final String getMessageDedupId() {
            return ((PartnerAppChannelOpenedMessage) this.instance).getMessageDedupId();
        }

        public final ByteString getMessageDedupIdBytes() {
            return ((PartnerAppChannelOpenedMessage) this.instance).getMessageDedupIdBytes();
        }

        public final String getPackageName() {
            return ((PartnerAppChannelOpenedMessage) this.instance).getPackageName();
        }

        public final ByteString getPackageNameBytes() {
            return ((PartnerAppChannelOpenedMessage) this.instance).getPackageNameBytes();
        }

        public final String getPartnerMetadata() {
            return ((PartnerAppChannelOpenedMessage) this.instance).getPartnerMetadata();
        }

        public final ByteString getPartnerMetadataBytes() {
            return ((PartnerAppChannelOpenedMessage) this.instance).getPartnerMetadataBytes();
        }

        public final Builder setMessageDedupId(String str) {
            copyOnWrite();
            ((PartnerAppChannelOpenedMessage) this.instance).setMessageDedupId(str);
            return this;
        }

        public final Builder setMessageDedupIdBytes(ByteString byteString) {
            copyOnWrite();
            ((PartnerAppChannelOpenedMessage) this.instance).setMessageDedupIdBytes(byteString);
            return this;
        }

        public final Builder setPackageName(String str) {
            copyOnWrite();
            ((PartnerAppChannelOpenedMessage) this.instance).setPackageName(str);
            return this;
        }

        public final Builder setPackageNameBytes(ByteString byteString) {
            copyOnWrite();
            ((PartnerAppChannelOpenedMessage) this.instance).setPackageNameBytes(byteString);
            return this;
        }

        public final Builder setPartnerMetadata(String str) {
            copyOnWrite();
            ((PartnerAppChannelOpenedMessage) this.instance).setPartnerMetadata(str);
            return this;
        }

        public final Builder setPartnerMetadataBytes(ByteString byteString) {
            copyOnWrite();
            ((PartnerAppChannelOpenedMessage) this.instance).setPartnerMetadataBytes(byteString);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PartnerAppChannelOpenedMessage.class, DEFAULT_INSTANCE);
    }

    private PartnerAppChannelOpenedMessage() {
    }

    private void clearMessageDedupId() {
        this.messageDedupId_ = getDefaultInstance().getMessageDedupId();
    }

    private void clearPackageName() {
        this.packageName_ = getDefaultInstance().getPackageName();
    }

    private void clearPartnerMetadata() {
        this.partnerMetadata_ = getDefaultInstance().getPartnerMetadata();
    }

    public static PartnerAppChannelOpenedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PartnerAppChannelOpenedMessage message) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(message);
    }

    public static PartnerAppChannelOpenedMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PartnerAppChannelOpenedMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PartnerAppChannelOpenedMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PartnerAppChannelOpenedMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PartnerAppChannelOpenedMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PartnerAppChannelOpenedMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PartnerAppChannelOpenedMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PartnerAppChannelOpenedMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PartnerAppChannelOpenedMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PartnerAppChannelOpenedMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PartnerAppChannelOpenedMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PartnerAppChannelOpenedMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<PartnerAppChannelOpenedMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setMessageDedupId(String value) {
        value.getClass();
        this.messageDedupId_ = value;
    }

    private void setMessageDedupIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.messageDedupId_ = value.toStringUtf8();
    }

    private void setPackageName(String value) {
        value.getClass();
        this.packageName_ = value;
    }

    private void setPackageNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.packageName_ = value.toStringUtf8();
    }

    private void setPartnerMetadata(String value) {
        value.getClass();
        this.partnerMetadata_ = value;
    }

    private void setPartnerMetadataBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.partnerMetadata_ = value.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PartnerAppChannelOpenedMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"packageName_", "partnerMetadata_", "messageDedupId_"};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Lazily create the shared parser with double-checked locking
                Parser<PartnerAppChannelOpenedMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (PartnerAppChannelOpenedMessage.class) {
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

    public final String getPartnerMetadata() {
        return this.partnerMetadata_;
    }

    public final ByteString getPartnerMetadataBytes() {
        return ByteString.copyFromUtf8(this.partnerMetadata_);
    }
}

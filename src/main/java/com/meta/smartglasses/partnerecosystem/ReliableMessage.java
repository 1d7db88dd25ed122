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

public final class ReliableMessage extends GeneratedMessageLite<ReliableMessage, ReliableMessage.Builder> implements ConstellationAuthMarker {
    public static final int INTERNALMESSAGEDATA_FIELD_NUMBER = 4;
    public static final int INTERNALMESSAGETYPE_FIELD_NUMBER = 3;
    public static final int MESSAGEDEDUPID_FIELD_NUMBER = 2;
    public static final int REQUESTID_FIELD_NUMBER = 1;
    private static final ReliableMessage DEFAULT_INSTANCE = new ReliableMessage();
    private static volatile Parser<ReliableMessage> PARSER;
    private ByteString internalMessageData_ = ByteString.EMPTY;
    private int internalMessageType_;
    private String messageDedupId_ = "";
    private String requestId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ReliableMessage.class, DEFAULT_INSTANCE);
    }

    private ReliableMessage() {
    }

    private void clearInternalMessageData() {
        this.internalMessageData_ = getDefaultInstance().getInternalMessageData();
    }

    private void clearInternalMessageType() {
        this.internalMessageType_ = 0;
    }

    private void clearMessageDedupId() {
        this.messageDedupId_ = getDefaultInstance().getMessageDedupId();
    }

    private void clearRequestId() {
        this.requestId_ = getDefaultInstance().getRequestId();
    }

    public static ReliableMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ReliableMessage reliableMessage) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(reliableMessage);
    }

    public static ReliableMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ReliableMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ReliableMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ReliableMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ReliableMessage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ReliableMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ReliableMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ReliableMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ReliableMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ReliableMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ReliableMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ReliableMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Parser<ReliableMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setInternalMessageData(ByteString byteString) {
        byteString.getClass();
        this.internalMessageData_ = byteString;
    }

    private void setInternalMessageType(PartnerFulfillmentEngineMsgType partnerFulfillmentEngineMsgType) {
        this.internalMessageType_ = partnerFulfillmentEngineMsgType.getNumber();
    }

    private void setInternalMessageTypeValue(int i) {
        this.internalMessageType_ = i;
    }

    private void setMessageDedupId(String str) {
        str.getClass();
        this.messageDedupId_ = str;
    }

    private void setMessageDedupIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.messageDedupId_ = byteString.toStringUtf8();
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
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ReliableMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {"requestId_", "messageDedupId_", "internalMessageType_", "internalMessageData_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\f\u0004\n", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ReliableMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ReliableMessage.class) {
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

    public final ByteString getInternalMessageData() {
        return this.internalMessageData_;
    }

    public final PartnerFulfillmentEngineMsgType getInternalMessageType() {
        PartnerFulfillmentEngineMsgType forNumber = PartnerFulfillmentEngineMsgType.forNumber(this.internalMessageType_);
        return forNumber == null ? PartnerFulfillmentEngineMsgType.UNRECOGNIZED : forNumber;
    }

    public final int getInternalMessageTypeValue() {
        return this.internalMessageType_;
    }

    public final String getMessageDedupId() {
        return this.messageDedupId_;
    }

    public final ByteString getMessageDedupIdBytes() {
        return ByteString.copyFromUtf8(this.messageDedupId_);
    }

    public final String getRequestId() {
        return this.requestId_;
    }

    public final ByteString getRequestIdBytes() {
        return ByteString.copyFromUtf8(this.requestId_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ReliableMessage, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(ReliableMessage.DEFAULT_INSTANCE);
        }

        public final Builder clearInternalMessageData() {
            copyOnWrite();
            ((ReliableMessage) this.instance).clearInternalMessageData();
            return this;
        }

        public final Builder clearInternalMessageType() {
            copyOnWrite();
            ((ReliableMessage) this.instance).clearInternalMessageType();
            return this;
        }

        public final Builder clearMessageDedupId() {
            copyOnWrite();
            ((ReliableMessage) this.instance).clearMessageDedupId();
            return this;
        }

        public final Builder clearRequestId() {
            copyOnWrite();
            ((ReliableMessage) this.instance).clearRequestId();
            return this;
        }

        public final ByteString getInternalMessageData() {
            return this.instance.getInternalMessageData();
        }

        public final PartnerFulfillmentEngineMsgType getInternalMessageType() {
            return this.instance.getInternalMessageType();
        }

        public final int getInternalMessageTypeValue() {
            return this.instance.getInternalMessageTypeValue();
        }

        public final String getMessageDedupId() {
            return this.instance.getMessageDedupId();
        }

        public final ByteString getMessageDedupIdBytes() {
            return this.instance.getMessageDedupIdBytes();
        }

        public final String getRequestId() {
            return this.instance.getRequestId();
        }

        public final ByteString getRequestIdBytes() {
            return this.instance.getRequestIdBytes();
        }

        public final Builder setInternalMessageData(ByteString byteString) {
            copyOnWrite();
            ((ReliableMessage) this.instance).setInternalMessageData(byteString);
            return this;
        }

        public final Builder setInternalMessageType(PartnerFulfillmentEngineMsgType partnerFulfillmentEngineMsgType) {
            copyOnWrite();
            ((ReliableMessage) this.instance).setInternalMessageType(partnerFulfillmentEngineMsgType);
            return this;
        }

        public final Builder setInternalMessageTypeValue(int i) {
            copyOnWrite();
            ((ReliableMessage) this.instance).setInternalMessageTypeValue(i);
            return this;
        }

        public final Builder setMessageDedupId(String str) {
            copyOnWrite();
            ((ReliableMessage) this.instance).setMessageDedupId(str);
            return this;
        }

        public final Builder setMessageDedupIdBytes(ByteString byteString) {
            copyOnWrite();
            ((ReliableMessage) this.instance).setMessageDedupIdBytes(byteString);
            return this;
        }

        public final Builder setRequestId(String str) {
            copyOnWrite();
            ((ReliableMessage) this.instance).setRequestId(str);
            return this;
        }

        public final Builder setRequestIdBytes(ByteString byteString) {
            copyOnWrite();
            ((ReliableMessage) this.instance).setRequestIdBytes(byteString);
            return this;
        }
    }
}

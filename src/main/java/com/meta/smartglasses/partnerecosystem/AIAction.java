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

public final class AIAction extends GeneratedMessageLite<AIAction, AIAction.Builder> implements ConstellationAuthMarker {
    public static final int ACTION_FIELD_NUMBER = 2;
    public static final int CLIENTDATA_FIELD_NUMBER = 3;
    private static final AIAction DEFAULT_INSTANCE;
    private static volatile Parser<AIAction> PARSER = null;
    public static final int REQUESTID_FIELD_NUMBER = 1;
    private String action_;
    private String clientData_;
    private String requestId_;

    private AIAction() {
        this.requestId_ = "";
        this.action_ = "";
        this.clientData_ = "";
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AIAction, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(AIAction.DEFAULT_INSTANCE);
        }

        public final Builder setRequestId(String str) {
            copyOnWrite();
            ((AIAction) this.instance).setRequestId(str);
            return this;
        }

        public final String getRequestId() {
            return this.instance.getRequestId();
        }

        public final ByteString getRequestIdBytes() {
            return this.instance.getRequestIdBytes();
        }

        public final Builder clearRequestId() {
            copyOnWrite();
            ((AIAction) this.instance).clearRequestId();
            return this;
        }

        public final Builder setRequestIdBytes(ByteString byteString) {
            copyOnWrite();
            ((AIAction) this.instance).setRequestIdBytes(byteString);
            return this;
        }

        public final Builder setAction(String str) {
            copyOnWrite();
            ((AIAction) this.instance).setAction(str);
            return this;
        }

        public final String getAction() {
            return this.instance.getAction();
        }

        public final ByteString getActionBytes() {
            return this.instance.getActionBytes();
        }

        public final Builder clearAction() {
            copyOnWrite();
            ((AIAction) this.instance).clearAction();
            return this;
        }

        public final Builder setActionBytes(ByteString byteString) {
            copyOnWrite();
            ((AIAction) this.instance).setActionBytes(byteString);
            return this;
        }

        public final Builder setClientData(String str) {
            copyOnWrite();
            ((AIAction) this.instance).setClientData(str);
            return this;
        }

        public final String getClientData() {
            return this.instance.getClientData();
        }

        public final ByteString getClientDataBytes() {
            return this.instance.getClientDataBytes();
        }

        public final Builder clearClientData() {
            copyOnWrite();
            ((AIAction) this.instance).clearClientData();
            return this;
        }

        public final Builder setClientDataBytes(ByteString byteString) {
            copyOnWrite();
            ((AIAction) this.instance).setClientDataBytes(byteString);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AIAction();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ", new Object[]{"requestId_", "action_", "clientData_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AIAction> parser = PARSER;
                if (parser == null) {
                    synchronized (AIAction.class) {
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

    public final String getRequestId() {
        return this.requestId_;
    }

    public final ByteString getRequestIdBytes() {
        return ByteString.copyFromUtf8(this.requestId_);
    }

    private void setRequestId(String str) {
        str.getClass();
        this.requestId_ = str;
    }

    private void clearRequestId() {
        this.requestId_ = getDefaultInstance().getRequestId();
    }

    private void setRequestIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.requestId_ = byteString.toStringUtf8();
    }

    public final String getAction() {
        return this.action_;
    }

    public final ByteString getActionBytes() {
        return ByteString.copyFromUtf8(this.action_);
    }

    private void setAction(String str) {
        str.getClass();
        this.action_ = str;
    }

    private void clearAction() {
        this.action_ = getDefaultInstance().getAction();
    }

    private void setActionBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.action_ = byteString.toStringUtf8();
    }

    public final String getClientData() {
        return this.clientData_;
    }

    public final ByteString getClientDataBytes() {
        return ByteString.copyFromUtf8(this.clientData_);
    }

    private void setClientData(String str) {
        str.getClass();
        this.clientData_ = str;
    }

    private void clearClientData() {
        this.clientData_ = getDefaultInstance().getClientData();
    }

    private void setClientDataBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.clientData_ = byteString.toStringUtf8();
    }

    public static AIAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AIAction parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static AIAction parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static AIAction parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static AIAction parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static AIAction parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static AIAction parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static AIAction parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AIAction parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AIAction parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AIAction parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AIAction parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static AIAction parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AIAction action) {
        return DEFAULT_INSTANCE.createBuilder(action);
    }

    static {
        AIAction defaultInstance = new AIAction();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AIAction.class, defaultInstance);
    }

    public static Parser<AIAction> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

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

public final class MetaAIPayloadDeliveryRequest extends GeneratedMessageLite<MetaAIPayloadDeliveryRequest, MetaAIPayloadDeliveryRequest.Builder> implements ConstellationAuthMarker {
    public static final int ACTION_FIELD_NUMBER = 3;
    public static final int BINARYPAYLOAD_FIELD_NUMBER = 5;
    public static final int BYTEPAYLOAD_FIELD_NUMBER = 7;
    private static final MetaAIPayloadDeliveryRequest DEFAULT_INSTANCE;
    public static final int MESSAGEDEDUPID_FIELD_NUMBER = 8;
    public static final int PACKAGENAME_FIELD_NUMBER = 2;
    private static volatile Parser<MetaAIPayloadDeliveryRequest> PARSER = null;
    public static final int PARTNERUUID_FIELD_NUMBER = 9;
    public static final int REQUESTID_FIELD_NUMBER = 1;
    public static final int STRINGPAYLOAD_FIELD_NUMBER = 4;
    public static final int TRIGGERTYPE_FIELD_NUMBER = 10;
    public static final int CONNECTIONTYPE_FIELD_NUMBER = 6;
    private String requestId_ = "";
    private String packageName_ = "";
    private String action_ = "";
    private String stringPayload_ = "";
    private ByteString binarypayload_ = ByteString.EMPTY;
    private String connectionType_ = "";
    private ByteString bytePayload_ = ByteString.EMPTY;
    private String messageDedupId_ = "";
    private String partnerUuid_ = "";
    private String triggerType_ = "";

    private MetaAIPayloadDeliveryRequest() {
    }

    private void clearAction() {
        this.action_ = getDefaultInstance().getAction();
    }

    private void clearBinarypayload() {
        this.binarypayload_ = getDefaultInstance().getBinarypayload();
    }

    private void clearBytePayload() {
        this.bytePayload_ = getDefaultInstance().getBytePayload();
    }

    private void clearConnectionType() {
        this.connectionType_ = getDefaultInstance().getConnectionType();
    }

    private void clearMessageDedupId() {
        this.messageDedupId_ = getDefaultInstance().getMessageDedupId();
    }

    private void clearPackageName() {
        this.packageName_ = getDefaultInstance().getPackageName();
    }

    private void clearPartnerUuid() {
        this.partnerUuid_ = getDefaultInstance().getPartnerUuid();
    }

    private void clearRequestId() {
        this.requestId_ = getDefaultInstance().getRequestId();
    }

    private void clearStringPayload() {
        this.stringPayload_ = getDefaultInstance().getStringPayload();
    }

    private void clearTriggerType() {
        this.triggerType_ = getDefaultInstance().getTriggerType();
    }

    public static MetaAIPayloadDeliveryRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MetaAIPayloadDeliveryRequest metaAIPayloadDeliveryRequest) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(metaAIPayloadDeliveryRequest);
    }

    public static MetaAIPayloadDeliveryRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (MetaAIPayloadDeliveryRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MetaAIPayloadDeliveryRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaAIPayloadDeliveryRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetaAIPayloadDeliveryRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (MetaAIPayloadDeliveryRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetaAIPayloadDeliveryRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaAIPayloadDeliveryRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetaAIPayloadDeliveryRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (MetaAIPayloadDeliveryRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MetaAIPayloadDeliveryRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaAIPayloadDeliveryRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetaAIPayloadDeliveryRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (MetaAIPayloadDeliveryRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MetaAIPayloadDeliveryRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaAIPayloadDeliveryRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetaAIPayloadDeliveryRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (MetaAIPayloadDeliveryRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetaAIPayloadDeliveryRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaAIPayloadDeliveryRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetaAIPayloadDeliveryRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (MetaAIPayloadDeliveryRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetaAIPayloadDeliveryRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaAIPayloadDeliveryRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<MetaAIPayloadDeliveryRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAction(String str) {
        if (str != null) {
            this.action_ = str;
            return;
        }
        throw null;
    }

    private void setActionBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.action_ = byteString.toStringUtf8();
    }

    private void setBinarypayload(ByteString byteString) {
        if (byteString != null) {
            this.binarypayload_ = byteString;
            return;
        }
        throw null;
    }

    private void setBytePayload(ByteString byteString) {
        if (byteString != null) {
            this.bytePayload_ = byteString;
            return;
        }
        throw null;
    }

    private void setConnectionType(String str) {
        if (str != null) {
            this.connectionType_ = str;
            return;
        }
        throw null;
    }

    private void setConnectionTypeBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.connectionType_ = byteString.toStringUtf8();
    }

    private void setMessageDedupId(String str) {
        if (str != null) {
            this.messageDedupId_ = str;
            return;
        }
        throw null;
    }

    private void setMessageDedupIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.messageDedupId_ = byteString.toStringUtf8();
    }

    private void setPackageName(String str) {
        if (str != null) {
            this.packageName_ = str;
            return;
        }
        throw null;
    }

    private void setPackageNameBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.packageName_ = byteString.toStringUtf8();
    }

    private void setPartnerUuid(String str) {
        if (str != null) {
            this.partnerUuid_ = str;
            return;
        }
        throw null;
    }

    private void setPartnerUuidBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.partnerUuid_ = byteString.toStringUtf8();
    }

    private void setRequestId(String str) {
        if (str != null) {
            this.requestId_ = str;
            return;
        }
        throw null;
    }

    private void setRequestIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.requestId_ = byteString.toStringUtf8();
    }

    private void setStringPayload(String str) {
        if (str != null) {
            this.stringPayload_ = str;
            return;
        }
        throw null;
    }

    private void setStringPayloadBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.stringPayload_ = byteString.toStringUtf8();
    }

    private void setTriggerType(String str) {
        if (str != null) {
            this.triggerType_ = str;
            return;
        }
        throw null;
    }

    private void setTriggerTypeBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.triggerType_ = byteString.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new MetaAIPayloadDeliveryRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\n\u0006\u0208\u0007\n\b\u0208\t\u0208\n\u0208", new Object[]{"requestId_", "packageName_", "action_", "stringPayload_", "binarypayload_", "connectionType_", "bytePayload_", "messageDedupId_", "partnerUuid_", "triggerType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MetaAIPayloadDeliveryRequest> defaultInstanceBasedParser = PARSER;
                if (defaultInstanceBasedParser == null) {
                    synchronized (MetaAIPayloadDeliveryRequest.class) {
                        defaultInstanceBasedParser = PARSER;
                        if (defaultInstanceBasedParser == null) {
                            defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return defaultInstanceBasedParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getAction() {
        return this.action_;
    }

    public final ByteString getActionBytes() {
        return ByteString.copyFromUtf8(this.action_);
    }

    public final ByteString getBinarypayload() {
        return this.binarypayload_;
    }

    @Deprecated
    public final ByteString getBytePayload() {
        return this.bytePayload_;
    }

    public final String getConnectionType() {
        return this.connectionType_;
    }

    public final ByteString getConnectionTypeBytes() {
        return ByteString.copyFromUtf8(this.connectionType_);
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

    public final String getPartnerUuid() {
        return this.partnerUuid_;
    }

    public final ByteString getPartnerUuidBytes() {
        return ByteString.copyFromUtf8(this.partnerUuid_);
    }

    public final String getRequestId() {
        return this.requestId_;
    }

    public final ByteString getRequestIdBytes() {
        return ByteString.copyFromUtf8(this.requestId_);
    }

    public final String getStringPayload() {
        return this.stringPayload_;
    }

    public final ByteString getStringPayloadBytes() {
        return ByteString.copyFromUtf8(this.stringPayload_);
    }

    public final String getTriggerType() {
        return this.triggerType_;
    }

    public final ByteString getTriggerTypeBytes() {
        return ByteString.copyFromUtf8(this.triggerType_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MetaAIPayloadDeliveryRequest, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(MetaAIPayloadDeliveryRequest.DEFAULT_INSTANCE);
        }

        public final Builder clearAction() {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).clearAction();
            return this;
        }

        public final Builder clearBinarypayload() {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).clearBinarypayload();
            return this;
        }

        @Deprecated
        public final Builder clearBytePayload() {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).clearBytePayload();
            return this;
        }

        public final Builder clearConnectionType() {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).clearConnectionType();
            return this;
        }

        public final Builder clearMessageDedupId() {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).clearMessageDedupId();
            return this;
        }

        public final Builder clearPackageName() {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).clearPackageName();
            return this;
        }

        public final Builder clearPartnerUuid() {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).clearPartnerUuid();
            return this;
        }

        public final Builder clearRequestId() {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).clearRequestId();
            return this;
        }

        public final Builder clearStringPayload() {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).clearStringPayload();
            return this;
        }

        public final Builder clearTriggerType() {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).clearTriggerType();
            return this;
        }

        public final String getAction() {
            return ((MetaAIPayloadDeliveryRequest) this.instance).getAction();
        }

        public final ByteString getActionBytes() {
            return ((MetaAIPayloadDeliveryRequest) this.instance).getActionBytes();
        }

        public final ByteString getBinarypayload() {
            return ((MetaAIPayloadDeliveryRequest) this.instance).getBinarypayload();
        }

        @Deprecated
        public final ByteString getBytePayload() {
            return ((MetaAIPayloadDeliveryRequest) this.instance).getBytePayload();
        }

        public final String getConnectionType() {
            return ((MetaAIPayloadDeliveryRequest) this.instance).getConnectionType();
        }

        public final ByteString getConnectionTypeBytes() {
            return ((MetaAIPayloadDeliveryRequest) this.instance).getConnectionTypeBytes();
        }

        public final String getMessageDedupId() {
            return ((MetaAIPayloadDeliveryRequest) this.instance).getMessageDedupId();
        }

        public final ByteString getMessageDedupIdBytes() {
            return ((MetaAIPayloadDeliveryRequest) this.instance).getMessageDedupIdBytes();
        }

        public final String getPackageName() {
            return ((MetaAIPayloadDeliveryRequest) this.instance).getPackageName();
        }

        public final ByteString getPackageNameBytes() {
            return ((MetaAIPayloadDeliveryRequest) this.instance).getPackageNameBytes();
        }

        public final String getPartnerUuid() {
            return ((MetaAIPayloadDeliveryRequest) this.instance).getPartnerUuid();
        }

        public final ByteString getPartnerUuidBytes() {
            return ((MetaAIPayloadDeliveryRequest) this.instance).getPartnerUuidBytes();
        }

        public final String getRequestId() {
            return ((MetaAIPayloadDeliveryRequest) this.instance).getRequestId();
        }

        public final ByteString getRequestIdBytes() {
            return ((MetaAIPayloadDeliveryRequest) this.instance).getRequestIdBytes();
        }

        public final String getStringPayload() {
            return ((MetaAIPayloadDeliveryRequest) this.instance).getStringPayload();
        }

        public final ByteString getStringPayloadBytes() {
            return ((MetaAIPayloadDeliveryRequest) this.instance).getStringPayloadBytes();
        }

        public final String getTriggerType() {
            return ((MetaAIPayloadDeliveryRequest) this.instance).getTriggerType();
        }

        public final ByteString getTriggerTypeBytes() {
            return ((MetaAIPayloadDeliveryRequest) this.instance).getTriggerTypeBytes();
        }

        public final Builder setAction(String str) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).setAction(str);
            return this;
        }

        public final Builder setActionBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).setActionBytes(byteString);
            return this;
        }

        public final Builder setBinarypayload(ByteString byteString) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).setBinarypayload(byteString);
            return this;
        }

        @Deprecated
        public final Builder setBytePayload(ByteString byteString) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).setBytePayload(byteString);
            return this;
        }

        public final Builder setConnectionType(String str) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).setConnectionType(str);
            return this;
        }

        public final Builder setConnectionTypeBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).setConnectionTypeBytes(byteString);
            return this;
        }

        public final Builder setMessageDedupId(String str) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).setMessageDedupId(str);
            return this;
        }

        public final Builder setMessageDedupIdBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).setMessageDedupIdBytes(byteString);
            return this;
        }

        public final Builder setPackageName(String str) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).setPackageName(str);
            return this;
        }

        public final Builder setPackageNameBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).setPackageNameBytes(byteString);
            return this;
        }

        public final Builder setPartnerUuid(String str) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).setPartnerUuid(str);
            return this;
        }

        public final Builder setPartnerUuidBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).setPartnerUuidBytes(byteString);
            return this;
        }

        public final Builder setRequestId(String str) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).setRequestId(str);
            return this;
        }

        public final Builder setRequestIdBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).setRequestIdBytes(byteString);
            return this;
        }

        public final Builder setStringPayload(String str) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).setStringPayload(str);
            return this;
        }

        public final Builder setStringPayloadBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).setStringPayloadBytes(byteString);
            return this;
        }

        public final Builder setTriggerType(String str) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).setTriggerType(str);
            return this;
        }

        public final Builder setTriggerTypeBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryRequest) this.instance).setTriggerTypeBytes(byteString);
            return this;
        }
    }

    static {
        MetaAIPayloadDeliveryRequest metaAIPayloadDeliveryRequest = new MetaAIPayloadDeliveryRequest();
        DEFAULT_INSTANCE = metaAIPayloadDeliveryRequest;
        GeneratedMessageLite.registerDefaultInstance(MetaAIPayloadDeliveryRequest.class, metaAIPayloadDeliveryRequest);
    }
}

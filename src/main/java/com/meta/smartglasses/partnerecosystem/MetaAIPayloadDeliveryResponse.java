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

public final class MetaAIPayloadDeliveryResponse extends GeneratedMessageLite<MetaAIPayloadDeliveryResponse, MetaAIPayloadDeliveryResponse.Builder> implements ConstellationAuthMarker {
    private static final MetaAIPayloadDeliveryResponse DEFAULT_INSTANCE;
    public static final int FAILUREREASON_FIELD_NUMBER = 3;
    public static final int MESSAGEDEDUPID_FIELD_NUMBER = 6;
    private static volatile Parser<MetaAIPayloadDeliveryResponse> PARSER = null;
    public static final int PAYLOADDELIVERYRESULT_FIELD_NUMBER = 2;
    public static final int REQUESTID_FIELD_NUMBER = 1;
    public static final int RESULTDESCRIPTION_FIELD_NUMBER = 5;
    public static final int RESULTSTATUSCODE_FIELD_NUMBER = 4;
    private String failureReason_ = "";
    private String messageDedupId_ = "";
    private int payloadDeliveryResult_;
    private String requestId_ = "";
    private String resultDescription_ = "";
    private String resultStatusCode_ = "";

    public enum PayloadDeliveryResult implements Internal.EnumLite {
        SUCCESS(0),
        FAILURE(1),
        APP_NOT_LAUNCH(2),
        SEND_FAILED(3),
        NO_REMOTE_CHANNEL_FOUND(4),
        APP_LAUNCHED(5),
        UNRECOGNIZED(-1);

        public static final int APP_LAUNCHED_VALUE = 5;
        public static final int APP_NOT_LAUNCH_VALUE = 2;
        public static final int FAILURE_VALUE = 1;
        public static final int NO_REMOTE_CHANNEL_FOUND_VALUE = 4;
        public static final int SEND_FAILED_VALUE = 3;
        public static final int SUCCESS_VALUE = 0;
        private static final Internal.EnumLiteMap<PayloadDeliveryResult> internalValueMap = new Internal.EnumLiteMap<PayloadDeliveryResult>() {
            @Override // com.google.protobuf.Internal.EnumLiteMap
            public PayloadDeliveryResult findValueByNumber(int i) {
                return PayloadDeliveryResult.forNumber(i);
            }
        };
        private final int value;

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static PayloadDeliveryResult valueOf(int i) {
            return forNumber(i);
        }

        public static PayloadDeliveryResult forNumber(int i) {
            if (i == 0) {
                return SUCCESS;
            }
            if (i == 1) {
                return FAILURE;
            }
            if (i == 2) {
                return APP_NOT_LAUNCH;
            }
            if (i == 3) {
                return SEND_FAILED;
            }
            if (i == 4) {
                return NO_REMOTE_CHANNEL_FOUND;
            }
            if (i != 5) {
                return null;
            }
            return APP_LAUNCHED;
        }

        public static Internal.EnumLiteMap<PayloadDeliveryResult> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return PayloadDeliveryResultVerifier.instance;
        }

        static final class PayloadDeliveryResultVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier instance = new PayloadDeliveryResultVerifier();

            private PayloadDeliveryResultVerifier() {
            }

            @Override // com.google.protobuf.Internal.EnumVerifier
            public boolean isInRange(int i) {
                return PayloadDeliveryResult.forNumber(i) != null;
            }
        }

        private PayloadDeliveryResult(int i) {
            this.value = i;
        }
    }

    private MetaAIPayloadDeliveryResponse() {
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

    private void setRequestIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.requestId_ = byteString.toStringUtf8();
    }

    private void clearRequestId() {
        this.requestId_ = getDefaultInstance().getRequestId();
    }

    public final PayloadDeliveryResult getPayloadDeliveryResult() {
        PayloadDeliveryResult forNumber = PayloadDeliveryResult.forNumber(this.payloadDeliveryResult_);
        return forNumber == null ? PayloadDeliveryResult.UNRECOGNIZED : forNumber;
    }

    public final int getPayloadDeliveryResultValue() {
        return this.payloadDeliveryResult_;
    }

    private void setPayloadDeliveryResult(PayloadDeliveryResult payloadDeliveryResult) {
        this.payloadDeliveryResult_ = payloadDeliveryResult.getNumber();
    }

    private void setPayloadDeliveryResultValue(int i) {
        this.payloadDeliveryResult_ = i;
    }

    private void clearPayloadDeliveryResult() {
        this.payloadDeliveryResult_ = 0;
    }

    @Deprecated
    public final String getFailureReason() {
        return this.failureReason_;
    }

    @Deprecated
    public final ByteString getFailureReasonBytes() {
        return ByteString.copyFromUtf8(this.failureReason_);
    }

    private void setFailureReason(String str) {
        str.getClass();
        this.failureReason_ = str;
    }

    private void setFailureReasonBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.failureReason_ = byteString.toStringUtf8();
    }

    private void clearFailureReason() {
        this.failureReason_ = getDefaultInstance().getFailureReason();
    }

    public final String getResultStatusCode() {
        return this.resultStatusCode_;
    }

    public final ByteString getResultStatusCodeBytes() {
        return ByteString.copyFromUtf8(this.resultStatusCode_);
    }

    private void setResultStatusCode(String str) {
        str.getClass();
        this.resultStatusCode_ = str;
    }

    private void setResultStatusCodeBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.resultStatusCode_ = byteString.toStringUtf8();
    }

    private void clearResultStatusCode() {
        this.resultStatusCode_ = getDefaultInstance().getResultStatusCode();
    }

    public final String getResultDescription() {
        return this.resultDescription_;
    }

    public final ByteString getResultDescriptionBytes() {
        return ByteString.copyFromUtf8(this.resultDescription_);
    }

    private void setResultDescription(String str) {
        str.getClass();
        this.resultDescription_ = str;
    }

    private void setResultDescriptionBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.resultDescription_ = byteString.toStringUtf8();
    }

    private void clearResultDescription() {
        this.resultDescription_ = getDefaultInstance().getResultDescription();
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

    private void setMessageDedupIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.messageDedupId_ = byteString.toStringUtf8();
    }

    private void clearMessageDedupId() {
        this.messageDedupId_ = getDefaultInstance().getMessageDedupId();
    }

    public static MetaAIPayloadDeliveryResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static MetaAIPayloadDeliveryResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static MetaAIPayloadDeliveryResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static MetaAIPayloadDeliveryResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static MetaAIPayloadDeliveryResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MetaAIPayloadDeliveryResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MetaAIPayloadDeliveryResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MetaAIPayloadDeliveryResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MetaAIPayloadDeliveryResponse parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static MetaAIPayloadDeliveryResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static MetaAIPayloadDeliveryResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static MetaAIPayloadDeliveryResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static com.meta.smartglasses.partnerecosystem.MetaAIPayloadDeliveryResponse.Builder newBuilder() {
        return (com.meta.smartglasses.partnerecosystem.MetaAIPayloadDeliveryResponse.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static com.meta.smartglasses.partnerecosystem.MetaAIPayloadDeliveryResponse.Builder newBuilder(MetaAIPayloadDeliveryResponse metaAIPayloadDeliveryResponse) {
        return (com.meta.smartglasses.partnerecosystem.MetaAIPayloadDeliveryResponse.Builder) DEFAULT_INSTANCE.createBuilder(metaAIPayloadDeliveryResponse);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new MetaAIPayloadDeliveryResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001Ȉ\u0002\f\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ", new Object[]{"requestId_", "payloadDeliveryResult_", "failureReason_", "resultStatusCode_", "resultDescription_", "messageDedupId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MetaAIPayloadDeliveryResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (MetaAIPayloadDeliveryResponse.class) {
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

    static {
        MetaAIPayloadDeliveryResponse metaAIPayloadDeliveryResponse = new MetaAIPayloadDeliveryResponse();
        DEFAULT_INSTANCE = metaAIPayloadDeliveryResponse;
        GeneratedMessageLite.registerDefaultInstance(MetaAIPayloadDeliveryResponse.class, metaAIPayloadDeliveryResponse);
    }

    public static MetaAIPayloadDeliveryResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MetaAIPayloadDeliveryResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MetaAIPayloadDeliveryResponse, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(MetaAIPayloadDeliveryResponse.DEFAULT_INSTANCE);
        }

        public final String getRequestId() {
            return ((MetaAIPayloadDeliveryResponse) this.instance).getRequestId();
        }

        public final ByteString getRequestIdBytes() {
            return ((MetaAIPayloadDeliveryResponse) this.instance).getRequestIdBytes();
        }

        public final Builder setRequestId(String str) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryResponse) this.instance).setRequestId(str);
            return this;
        }

        public final Builder setRequestIdBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryResponse) this.instance).setRequestIdBytes(byteString);
            return this;
        }

        public final Builder clearRequestId() {
            copyOnWrite();
            ((MetaAIPayloadDeliveryResponse) this.instance).clearRequestId();
            return this;
        }

        public final PayloadDeliveryResult getPayloadDeliveryResult() {
            return ((MetaAIPayloadDeliveryResponse) this.instance).getPayloadDeliveryResult();
        }

        public final int getPayloadDeliveryResultValue() {
            return ((MetaAIPayloadDeliveryResponse) this.instance).getPayloadDeliveryResultValue();
        }

        public final Builder setPayloadDeliveryResult(PayloadDeliveryResult payloadDeliveryResult) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryResponse) this.instance).setPayloadDeliveryResult(payloadDeliveryResult);
            return this;
        }

        public final Builder setPayloadDeliveryResultValue(int i) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryResponse) this.instance).setPayloadDeliveryResultValue(i);
            return this;
        }

        public final Builder clearPayloadDeliveryResult() {
            copyOnWrite();
            ((MetaAIPayloadDeliveryResponse) this.instance).clearPayloadDeliveryResult();
            return this;
        }

        @Deprecated
        public final String getFailureReason() {
            return ((MetaAIPayloadDeliveryResponse) this.instance).getFailureReason();
        }

        @Deprecated
        public final ByteString getFailureReasonBytes() {
            return ((MetaAIPayloadDeliveryResponse) this.instance).getFailureReasonBytes();
        }

        @Deprecated
        public final Builder setFailureReason(String str) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryResponse) this.instance).setFailureReason(str);
            return this;
        }

        @Deprecated
        public final Builder setFailureReasonBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryResponse) this.instance).setFailureReasonBytes(byteString);
            return this;
        }

        @Deprecated
        public final Builder clearFailureReason() {
            copyOnWrite();
            ((MetaAIPayloadDeliveryResponse) this.instance).clearFailureReason();
            return this;
        }

        public final String getResultStatusCode() {
            return ((MetaAIPayloadDeliveryResponse) this.instance).getResultStatusCode();
        }

        public final ByteString getResultStatusCodeBytes() {
            return ((MetaAIPayloadDeliveryResponse) this.instance).getResultStatusCodeBytes();
        }

        public final Builder setResultStatusCode(String str) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryResponse) this.instance).setResultStatusCode(str);
            return this;
        }

        public final Builder setResultStatusCodeBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryResponse) this.instance).setResultStatusCodeBytes(byteString);
            return this;
        }

        public final Builder clearResultStatusCode() {
            copyOnWrite();
            ((MetaAIPayloadDeliveryResponse) this.instance).clearResultStatusCode();
            return this;
        }

        public final String getResultDescription() {
            return ((MetaAIPayloadDeliveryResponse) this.instance).getResultDescription();
        }

        public final ByteString getResultDescriptionBytes() {
            return ((MetaAIPayloadDeliveryResponse) this.instance).getResultDescriptionBytes();
        }

        public final Builder setResultDescription(String str) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryResponse) this.instance).setResultDescription(str);
            return this;
        }

        public final Builder setResultDescriptionBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryResponse) this.instance).setResultDescriptionBytes(byteString);
            return this;
        }

        public final Builder clearResultDescription() {
            copyOnWrite();
            ((MetaAIPayloadDeliveryResponse) this.instance).clearResultDescription();
            return this;
        }

        public final String getMessageDedupId() {
            return ((MetaAIPayloadDeliveryResponse) this.instance).getMessageDedupId();
        }

        public final ByteString getMessageDedupIdBytes() {
            return ((MetaAIPayloadDeliveryResponse) this.instance).getMessageDedupIdBytes();
        }

        public final Builder setMessageDedupId(String str) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryResponse) this.instance).setMessageDedupId(str);
            return this;
        }

        public final Builder setMessageDedupIdBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAIPayloadDeliveryResponse) this.instance).setMessageDedupIdBytes(byteString);
            return this;
        }

        public final Builder clearMessageDedupId() {
            copyOnWrite();
            ((MetaAIPayloadDeliveryResponse) this.instance).clearMessageDedupId();
            return this;
        }
    }
}

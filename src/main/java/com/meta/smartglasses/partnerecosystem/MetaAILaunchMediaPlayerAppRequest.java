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

public final class MetaAILaunchMediaPlayerAppRequest extends GeneratedMessageLite<MetaAILaunchMediaPlayerAppRequest, MetaAILaunchMediaPlayerAppRequest.Builder> implements ConstellationAuthMarker {
    public static final int DISMISSTIMEOUT_FIELD_NUMBER = 3;
    public static final int MESSAGEDEDUPID_FIELD_NUMBER = 4;
    private static final MetaAILaunchMediaPlayerAppRequest DEFAULT_INSTANCE;
    private static volatile Parser<MetaAILaunchMediaPlayerAppRequest> PARSER = null;
    public static final int PARTNERNAME_FIELD_NUMBER = 5;
    public static final int REQUESTID_FIELD_NUMBER = 1;
    public static final int SOURCE_FIELD_NUMBER = 2;
    private int dismissTimeout_;
    private int source_;
    private String requestId_ = "";
    private String messageDedupId_ = "";
    private String partnerName_ = "";

    private MetaAILaunchMediaPlayerAppRequest() {
    }

    public enum Source implements Internal.EnumLite {
        VOICE(0),
        UNRECOGNIZED(-1);

        public static final int VOICE_VALUE = 0;
        private static final Internal.EnumLiteMap<Source> internalValueMap = new Internal.EnumLiteMap() {
            @Override
            public final Source findValueByNumber(int i) {
                return Source.forNumber(i);
            }
        };
        private final int value;

        Source(int i) {
            this.value = i;
        }

        @Deprecated
        public static Source valueOf(int i) {
            return forNumber(i);
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static Source forNumber(int i) {
            if (i != 0) {
                return null;
            }
            return VOICE;
        }

        public static Internal.EnumLiteMap<Source> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return SourceVerifier.INSTANCE;
        }

        static final class SourceVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new SourceVerifier();

            private SourceVerifier() {
            }

            @Override
            public final boolean isInRange(int i) {
                return Source.forNumber(i) != null;
            }
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MetaAILaunchMediaPlayerAppRequest, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(MetaAILaunchMediaPlayerAppRequest.DEFAULT_INSTANCE);
        }

        public final Builder clearRequestId() {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppRequest) this.instance).clearRequestId();
            return this;
        }

        public final Builder clearSource() {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppRequest) this.instance).clearSource();
            return this;
        }

        public final Builder clearDismissTimeout() {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppRequest) this.instance).clearDismissTimeout();
            return this;
        }

        public final Builder clearMessageDedupId() {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppRequest) this.instance).clearMessageDedupId();
            return this;
        }

        public final Builder clearPartnerName() {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppRequest) this.instance).clearPartnerName();
            return this;
        }

        public final String getRequestId() {
            return ((MetaAILaunchMediaPlayerAppRequest) this.instance).getRequestId();
        }

        public final ByteString getRequestIdBytes() {
            return ((MetaAILaunchMediaPlayerAppRequest) this.instance).getRequestIdBytes();
        }

        public final Source getSource() {
            return ((MetaAILaunchMediaPlayerAppRequest) this.instance).getSource();
        }

        public final int getSourceValue() {
            return ((MetaAILaunchMediaPlayerAppRequest) this.instance).getSourceValue();
        }

        public final int getDismissTimeout() {
            return ((MetaAILaunchMediaPlayerAppRequest) this.instance).getDismissTimeout();
        }

        public final String getMessageDedupId() {
            return ((MetaAILaunchMediaPlayerAppRequest) this.instance).getMessageDedupId();
        }

        public final ByteString getMessageDedupIdBytes() {
            return ((MetaAILaunchMediaPlayerAppRequest) this.instance).getMessageDedupIdBytes();
        }

        public final String getPartnerName() {
            return ((MetaAILaunchMediaPlayerAppRequest) this.instance).getPartnerName();
        }

        public final ByteString getPartnerNameBytes() {
            return ((MetaAILaunchMediaPlayerAppRequest) this.instance).getPartnerNameBytes();
        }

        public final Builder setRequestId(String str) {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppRequest) this.instance).setRequestId(str);
            return this;
        }

        public final Builder setRequestIdBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppRequest) this.instance).setRequestIdBytes(byteString);
            return this;
        }

        public final Builder setSource(Source source) {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppRequest) this.instance).setSource(source);
            return this;
        }

        public final Builder setSourceValue(int i) {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppRequest) this.instance).setSourceValue(i);
            return this;
        }

        public final Builder setDismissTimeout(int i) {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppRequest) this.instance).setDismissTimeout(i);
            return this;
        }

        public final Builder setMessageDedupId(String str) {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppRequest) this.instance).setMessageDedupId(str);
            return this;
        }

        public final Builder setMessageDedupIdBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppRequest) this.instance).setMessageDedupIdBytes(byteString);
            return this;
        }

        public final Builder setPartnerName(String str) {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppRequest) this.instance).setPartnerName(str);
            return this;
        }

        public final Builder setPartnerNameBytes(ByteString byteString) {
            copyOnWrite();
            ((MetaAILaunchMediaPlayerAppRequest) this.instance).setPartnerNameBytes(byteString);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new MetaAILaunchMediaPlayerAppRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\f\u0003\u000b\u0004\u0208\u0005\u0208", new Object[]{"requestId_", "source_", "dismissTimeout_", "messageDedupId_", "partnerName_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MetaAILaunchMediaPlayerAppRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (MetaAILaunchMediaPlayerAppRequest.class) {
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
        MetaAILaunchMediaPlayerAppRequest metaAILaunchMediaPlayerAppRequest = new MetaAILaunchMediaPlayerAppRequest();
        DEFAULT_INSTANCE = metaAILaunchMediaPlayerAppRequest;
        GeneratedMessageLite.registerDefaultInstance(MetaAILaunchMediaPlayerAppRequest.class, metaAILaunchMediaPlayerAppRequest);
    }

    private void clearRequestId() {
        this.requestId_ = getDefaultInstance().getRequestId();
    }

    private void clearSource() {
        this.source_ = 0;
    }

    private void clearDismissTimeout() {
        this.dismissTimeout_ = 0;
    }

    private void clearMessageDedupId() {
        this.messageDedupId_ = getDefaultInstance().getMessageDedupId();
    }

    private void clearPartnerName() {
        this.partnerName_ = getDefaultInstance().getPartnerName();
    }

    private void setRequestId(String str) {
        str.getClass();
        this.requestId_ = str;
    }

    private void setRequestIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.requestId_ = byteString.toStringUtf8();
    }

    private void setSource(Source source) {
        this.source_ = source.getNumber();
    }

    private void setSourceValue(int i) {
        this.source_ = i;
    }

    private void setDismissTimeout(int i) {
        this.dismissTimeout_ = i;
    }

    private void setMessageDedupId(String str) {
        str.getClass();
        this.messageDedupId_ = str;
    }

    private void setMessageDedupIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.messageDedupId_ = byteString.toStringUtf8();
    }

    private void setPartnerName(String str) {
        str.getClass();
        this.partnerName_ = str;
    }

    private void setPartnerNameBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.partnerName_ = byteString.toStringUtf8();
    }

    public static MetaAILaunchMediaPlayerAppRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MetaAILaunchMediaPlayerAppRequest metaAILaunchMediaPlayerAppRequest) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(metaAILaunchMediaPlayerAppRequest);
    }

    public static MetaAILaunchMediaPlayerAppRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (MetaAILaunchMediaPlayerAppRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static MetaAILaunchMediaPlayerAppRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (MetaAILaunchMediaPlayerAppRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static MetaAILaunchMediaPlayerAppRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (MetaAILaunchMediaPlayerAppRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static MetaAILaunchMediaPlayerAppRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (MetaAILaunchMediaPlayerAppRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static MetaAILaunchMediaPlayerAppRequest parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (MetaAILaunchMediaPlayerAppRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MetaAILaunchMediaPlayerAppRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (MetaAILaunchMediaPlayerAppRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MetaAILaunchMediaPlayerAppRequest parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (MetaAILaunchMediaPlayerAppRequest) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MetaAILaunchMediaPlayerAppRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (MetaAILaunchMediaPlayerAppRequest) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MetaAILaunchMediaPlayerAppRequest parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (MetaAILaunchMediaPlayerAppRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static MetaAILaunchMediaPlayerAppRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (MetaAILaunchMediaPlayerAppRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static MetaAILaunchMediaPlayerAppRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (MetaAILaunchMediaPlayerAppRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static MetaAILaunchMediaPlayerAppRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (MetaAILaunchMediaPlayerAppRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public final String getRequestId() {
        return this.requestId_;
    }

    public final ByteString getRequestIdBytes() {
        return ByteString.copyFromUtf8(this.requestId_);
    }

    public final Source getSource() {
        Source forNumber = Source.forNumber(this.source_);
        return forNumber == null ? Source.UNRECOGNIZED : forNumber;
    }

    public final int getSourceValue() {
        return this.source_;
    }

    public final int getDismissTimeout() {
        return this.dismissTimeout_;
    }

    public final String getMessageDedupId() {
        return this.messageDedupId_;
    }

    public final ByteString getMessageDedupIdBytes() {
        return ByteString.copyFromUtf8(this.messageDedupId_);
    }

    public final String getPartnerName() {
        return this.partnerName_;
    }

    public final ByteString getPartnerNameBytes() {
        return ByteString.copyFromUtf8(this.partnerName_);
    }

    public static Parser<MetaAILaunchMediaPlayerAppRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

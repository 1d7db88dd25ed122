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

public final class AIActionsInitRequest extends GeneratedMessageLite<AIActionsInitRequest, AIActionsInitRequest.Builder> implements ConstellationAuthMarker {
    public static final int APPPACKAGEID_FIELD_NUMBER = 1;
    public static final int CLIENTAPPVERSION_FIELD_NUMBER = 3;
    private static final AIActionsInitRequest DEFAULT_INSTANCE = new AIActionsInitRequest();
    public static final int SDKVERSION_FIELD_NUMBER = 2;
    private static volatile Parser<AIActionsInitRequest> PARSER;
    private String appPackageId_ = "";
    private String clientAppVersion_ = "";
    private SDKVersion sdkVersion_;

    private AIActionsInitRequest() {
    }

    private void clearAppPackageId() {
        this.appPackageId_ = getDefaultInstance().getAppPackageId();
    }

    private void clearClientAppVersion() {
        this.clientAppVersion_ = getDefaultInstance().getClientAppVersion();
    }

    private void clearSdkVersion() {
        this.sdkVersion_ = null;
    }

    public static AIActionsInitRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeSdkVersion(SDKVersion version) {
        version.getClass();
        SDKVersion current = this.sdkVersion_;
        if (current == null || current == SDKVersion.getDefaultInstance()) {
            this.sdkVersion_ = version;
        } else {
            this.sdkVersion_ = SDKVersion.newBuilder(this.sdkVersion_).mergeFrom(version).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AIActionsInitRequest request) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(request);
    }

    public static AIActionsInitRequest parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AIActionsInitRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AIActionsInitRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static AIActionsInitRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static AIActionsInitRequest parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static AIActionsInitRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static AIActionsInitRequest parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AIActionsInitRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AIActionsInitRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static AIActionsInitRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static AIActionsInitRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static AIActionsInitRequest parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static Parser<AIActionsInitRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAppPackageId(String str) {
        str.getClass();
        this.appPackageId_ = str;
    }

    private void setAppPackageIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.appPackageId_ = byteString.toStringUtf8();
    }

    private void setClientAppVersion(String str) {
        str.getClass();
        this.clientAppVersion_ = str;
    }

    private void setClientAppVersionBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.clientAppVersion_ = byteString.toStringUtf8();
    }

    private void setSdkVersion(SDKVersion version) {
        version.getClass();
        this.sdkVersion_ = version;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AIActionsInitRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002\t\u0003Ȉ", new Object[]{"appPackageId_", "sdkVersion_", "clientAppVersion_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AIActionsInitRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    public final String getAppPackageId() {
        return this.appPackageId_;
    }

    public final ByteString getAppPackageIdBytes() {
        return ByteString.copyFromUtf8(this.appPackageId_);
    }

    public final String getClientAppVersion() {
        return this.clientAppVersion_;
    }

    public final ByteString getClientAppVersionBytes() {
        return ByteString.copyFromUtf8(this.clientAppVersion_);
    }

    public final SDKVersion getSdkVersion() {
        SDKVersion version = this.sdkVersion_;
        return version == null ? SDKVersion.getDefaultInstance() : version;
    }

    public final boolean hasSdkVersion() {
        return this.sdkVersion_ != null;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AIActionsInitRequest.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AIActionsInitRequest, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(AIActionsInitRequest.DEFAULT_INSTANCE);
        }

        public final Builder clearAppPackageId() {
            copyOnWrite();
            ((AIActionsInitRequest) this.instance).clearAppPackageId();
            return this;
        }

        public final Builder clearClientAppVersion() {
            copyOnWrite();
            ((AIActionsInitRequest) this.instance).clearClientAppVersion();
            return this;
        }

        public final Builder clearSdkVersion() {
            copyOnWrite();
            ((AIActionsInitRequest) this.instance).clearSdkVersion();
            return this;
        }

        public final String getAppPackageId() {
            return this.instance.getAppPackageId();
        }

        public final ByteString getAppPackageIdBytes() {
            return this.instance.getAppPackageIdBytes();
        }

        public final String getClientAppVersion() {
            return this.instance.getClientAppVersion();
        }

        public final ByteString getClientAppVersionBytes() {
            return this.instance.getClientAppVersionBytes();
        }

        public final SDKVersion getSdkVersion() {
            return this.instance.getSdkVersion();
        }

        public final boolean hasSdkVersion() {
            return this.instance.hasSdkVersion();
        }

        public final Builder mergeSdkVersion(SDKVersion version) {
            copyOnWrite();
            ((AIActionsInitRequest) this.instance).mergeSdkVersion(version);
            return this;
        }

        public final Builder setAppPackageId(String str) {
            copyOnWrite();
            ((AIActionsInitRequest) this.instance).setAppPackageId(str);
            return this;
        }

        public final Builder setAppPackageIdBytes(ByteString byteString) {
            copyOnWrite();
            ((AIActionsInitRequest) this.instance).setAppPackageIdBytes(byteString);
            return this;
        }

        public final Builder setClientAppVersion(String str) {
            copyOnWrite();
            ((AIActionsInitRequest) this.instance).setClientAppVersion(str);
            return this;
        }

        public final Builder setClientAppVersionBytes(ByteString byteString) {
            copyOnWrite();
            ((AIActionsInitRequest) this.instance).setClientAppVersionBytes(byteString);
            return this;
        }

        public final Builder setSdkVersion(SDKVersion.Builder builder) {
            copyOnWrite();
            ((AIActionsInitRequest) this.instance).setSdkVersion(builder.build());
            return this;
        }

        public final Builder setSdkVersion(SDKVersion version) {
            copyOnWrite();
            ((AIActionsInitRequest) this.instance).setSdkVersion(version);
            return this;
        }
    }

    public static final class SDKVersion extends GeneratedMessageLite<SDKVersion, SDKVersion.Builder> implements ConstellationAuthMarker {
        public static final int ALPHA_FIELD_NUMBER = 5;
        public static final int BETA_FIELD_NUMBER = 4;
        private static final SDKVersion DEFAULT_INSTANCE = new SDKVersion();
        public static final int EXPERIMENTATION_FIELD_NUMBER = 3;
        public static final int HOTFIX_FIELD_NUMBER = 2;
        private static volatile Parser<SDKVersion> PARSER;
        public static final int RELEASE_FIELD_NUMBER = 1;
        private int alpha_;
        private int beta_;
        private int experimentation_;
        private int hotfix_;
        private int release_;

        private SDKVersion() {
        }

        private void clearAlpha() {
            this.alpha_ = 0;
        }

        private void clearBeta() {
            this.beta_ = 0;
        }

        private void clearExperimentation() {
            this.experimentation_ = 0;
        }

        private void clearHotfix() {
            this.hotfix_ = 0;
        }

        private void clearRelease() {
            this.release_ = 0;
        }

        public static SDKVersion getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(SDKVersion version) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(version);
        }

        public static SDKVersion parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static SDKVersion parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static SDKVersion parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static SDKVersion parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static SDKVersion parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static SDKVersion parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static SDKVersion parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static SDKVersion parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static SDKVersion parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static SDKVersion parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static SDKVersion parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static SDKVersion parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Parser<SDKVersion> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAlpha(int i) {
            this.alpha_ = i;
        }

        private void setBeta(int i) {
            this.beta_ = i;
        }

        private void setExperimentation(int i) {
            this.experimentation_ = i;
        }

        private void setHotfix(int i) {
            this.hotfix_ = i;
        }

        private void setRelease(int i) {
            this.release_ = i;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new SDKVersion();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\u000b\u0004\u000b\u0005\u000b", new Object[]{"release_", "hotfix_", "experimentation_", "beta_", "alpha_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (SDKVersion.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

        public final int getAlpha() {
            return this.alpha_;
        }

        public final int getBeta() {
            return this.beta_;
        }

        public final int getExperimentation() {
            return this.experimentation_;
        }

        public final int getHotfix() {
            return this.hotfix_;
        }

        public final int getRelease() {
            return this.release_;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(SDKVersion.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SDKVersion, Builder> implements ConstellationAuthMarker {
            private Builder() {
                super(SDKVersion.DEFAULT_INSTANCE);
            }

            public final Builder clearAlpha() {
                copyOnWrite();
                ((SDKVersion) this.instance).clearAlpha();
                return this;
            }

            public final Builder clearBeta() {
                copyOnWrite();
                ((SDKVersion) this.instance).clearBeta();
                return this;
            }

            public final Builder clearExperimentation() {
                copyOnWrite();
                ((SDKVersion) this.instance).clearExperimentation();
                return this;
            }

            public final Builder clearHotfix() {
                copyOnWrite();
                ((SDKVersion) this.instance).clearHotfix();
                return this;
            }

            public final Builder clearRelease() {
                copyOnWrite();
                ((SDKVersion) this.instance).clearRelease();
                return this;
            }

            public final int getAlpha() {
                return this.instance.getAlpha();
            }

            public final int getBeta() {
                return this.instance.getBeta();
            }

            public final int getExperimentation() {
                return this.instance.getExperimentation();
            }

            public final int getHotfix() {
                return this.instance.getHotfix();
            }

            public final int getRelease() {
                return this.instance.getRelease();
            }

            public final Builder setAlpha(int i) {
                copyOnWrite();
                ((SDKVersion) this.instance).setAlpha(i);
                return this;
            }

            public final Builder setBeta(int i) {
                copyOnWrite();
                ((SDKVersion) this.instance).setBeta(i);
                return this;
            }

            public final Builder setExperimentation(int i) {
                copyOnWrite();
                ((SDKVersion) this.instance).setExperimentation(i);
                return this;
            }

            public final Builder setHotfix(int i) {
                copyOnWrite();
                ((SDKVersion) this.instance).setHotfix(i);
                return this;
            }

            public final Builder setRelease(int i) {
                copyOnWrite();
                ((SDKVersion) this.instance).setRelease(i);
                return this;
            }
        }
    }
}

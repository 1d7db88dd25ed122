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

public final class AIActionsMwaOutput extends GeneratedMessageLite<AIActionsMwaOutput, AIActionsMwaOutput.Builder> implements ConstellationAuthMarker {
    public static final int APPACTIVATIONDATA_FIELD_NUMBER = 2;
    private static final AIActionsMwaOutput DEFAULT_INSTANCE = new AIActionsMwaOutput();
    private static volatile Parser<AIActionsMwaOutput> PARSER = null;
    public static final int REQUESTID_FIELD_NUMBER = 1;
    public static final int UNDERSTANDINGRESULT_FIELD_NUMBER = 3;
    public static final int UXDATA_FIELD_NUMBER = 4;
    private AppActivationData appActivationData_;
    private UnderstandingResult understandingResult_;
    private UxTemplate uxData_;
    private String requestId_ = "";

    public static final class AppActivationData extends GeneratedMessageLite<AppActivationData, AppActivationData.Builder> implements ConstellationAuthMarker {
        public static final int APPIDENTIFIER_FIELD_NUMBER = 1;
        private static final AppActivationData DEFAULT_INSTANCE = new AppActivationData();
        public static final int ISAPPINSTALLED_FIELD_NUMBER = 3;
        public static final int MINSUPPORTEDVERSION_FIELD_NUMBER = 2;
        private static volatile Parser<AppActivationData> PARSER = null;
        private String appIdentifier_ = "";
        private boolean isAppInstalled_;
        private String minSupportedVersion_ = "";

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AppActivationData, Builder> implements ConstellationAuthMarker {
            private Builder() {
                super(AppActivationData.DEFAULT_INSTANCE);
            }

            public String getAppIdentifier() {
                return ((AppActivationData) this.instance).getAppIdentifier();
            }

            public ByteString getAppIdentifierBytes() {
                return ((AppActivationData) this.instance).getAppIdentifierBytes();
            }

            public Builder setAppIdentifier(String value) {
                copyOnWrite();
                ((AppActivationData) this.instance).setAppIdentifier(value);
                return this;
            }

            public Builder clearAppIdentifier() {
                copyOnWrite();
                ((AppActivationData) this.instance).clearAppIdentifier();
                return this;
            }

            public Builder setAppIdentifierBytes(ByteString value) {
                copyOnWrite();
                ((AppActivationData) this.instance).setAppIdentifierBytes(value);
                return this;
            }

            public String getMinSupportedVersion() {
                return ((AppActivationData) this.instance).getMinSupportedVersion();
            }

            public ByteString getMinSupportedVersionBytes() {
                return ((AppActivationData) this.instance).getMinSupportedVersionBytes();
            }

            public Builder setMinSupportedVersion(String value) {
                copyOnWrite();
                ((AppActivationData) this.instance).setMinSupportedVersion(value);
                return this;
            }

            public Builder clearMinSupportedVersion() {
                copyOnWrite();
                ((AppActivationData) this.instance).clearMinSupportedVersion();
                return this;
            }

            public Builder setMinSupportedVersionBytes(ByteString value) {
                copyOnWrite();
                ((AppActivationData) this.instance).setMinSupportedVersionBytes(value);
                return this;
            }

            public boolean getIsAppInstalled() {
                return ((AppActivationData) this.instance).getIsAppInstalled();
            }

            public Builder setIsAppInstalled(boolean value) {
                copyOnWrite();
                ((AppActivationData) this.instance).setIsAppInstalled(value);
                return this;
            }

            public Builder clearIsAppInstalled() {
                copyOnWrite();
                ((AppActivationData) this.instance).clearIsAppInstalled();
                return this;
            }
        }

        private AppActivationData() {
        }

        public String getAppIdentifier() {
            return this.appIdentifier_;
        }

        public ByteString getAppIdentifierBytes() {
            return ByteString.copyFromUtf8(this.appIdentifier_);
        }

        private void setAppIdentifier(String value) {
            if (value == null) {
                throw null;
            }
            this.appIdentifier_ = value;
        }

        private void clearAppIdentifier() {
            this.appIdentifier_ = getDefaultInstance().getAppIdentifier();
        }

        private void setAppIdentifierBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.appIdentifier_ = value.toStringUtf8();
        }

        public String getMinSupportedVersion() {
            return this.minSupportedVersion_;
        }

        public ByteString getMinSupportedVersionBytes() {
            return ByteString.copyFromUtf8(this.minSupportedVersion_);
        }

        private void setMinSupportedVersion(String value) {
            if (value == null) {
                throw null;
            }
            this.minSupportedVersion_ = value;
        }

        private void clearMinSupportedVersion() {
            this.minSupportedVersion_ = getDefaultInstance().getMinSupportedVersion();
        }

        private void setMinSupportedVersionBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.minSupportedVersion_ = value.toStringUtf8();
        }

        public boolean getIsAppInstalled() {
            return this.isAppInstalled_;
        }

        private void setIsAppInstalled(boolean value) {
            this.isAppInstalled_ = value;
        }

        private void clearIsAppInstalled() {
            this.isAppInstalled_ = false;
        }

        public static AppActivationData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (AppActivationData) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AppActivationData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AppActivationData) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AppActivationData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (AppActivationData) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AppActivationData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AppActivationData) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AppActivationData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (AppActivationData) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AppActivationData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AppActivationData) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AppActivationData parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (AppActivationData) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AppActivationData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AppActivationData) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AppActivationData parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (AppActivationData) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AppActivationData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AppActivationData) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AppActivationData parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (AppActivationData) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AppActivationData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AppActivationData) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(AppActivationData prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AppActivationData();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003\u0007", new Object[]{"appIdentifier_", "minSupportedVersion_", "isAppInstalled_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<AppActivationData> parser = PARSER;
                    if (parser == null) {
                        synchronized (AppActivationData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(AppActivationData.class, DEFAULT_INSTANCE);
        }

        public static AppActivationData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AppActivationData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AIActionsMwaOutput, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(AIActionsMwaOutput.DEFAULT_INSTANCE);
        }

        public String getRequestId() {
            return ((AIActionsMwaOutput) this.instance).getRequestId();
        }

        public ByteString getRequestIdBytes() {
            return ((AIActionsMwaOutput) this.instance).getRequestIdBytes();
        }

        public Builder setRequestId(String value) {
            copyOnWrite();
            ((AIActionsMwaOutput) this.instance).setRequestId(value);
            return this;
        }

        public Builder clearRequestId() {
            copyOnWrite();
            ((AIActionsMwaOutput) this.instance).clearRequestId();
            return this;
        }

        public Builder setRequestIdBytes(ByteString value) {
            copyOnWrite();
            ((AIActionsMwaOutput) this.instance).setRequestIdBytes(value);
            return this;
        }

        public boolean hasAppActivationData() {
            return ((AIActionsMwaOutput) this.instance).hasAppActivationData();
        }

        public AppActivationData getAppActivationData() {
            return ((AIActionsMwaOutput) this.instance).getAppActivationData();
        }

        public Builder setAppActivationData(AppActivationData value) {
            copyOnWrite();
            ((AIActionsMwaOutput) this.instance).setAppActivationData(value);
            return this;
        }

        public Builder setAppActivationData(AppActivationData.Builder builderForValue) {
            copyOnWrite();
            ((AIActionsMwaOutput) this.instance).setAppActivationData((AppActivationData) builderForValue.build());
            return this;
        }

        public Builder mergeAppActivationData(AppActivationData value) {
            copyOnWrite();
            ((AIActionsMwaOutput) this.instance).mergeAppActivationData(value);
            return this;
        }

        public Builder clearAppActivationData() {
            copyOnWrite();
            ((AIActionsMwaOutput) this.instance).clearAppActivationData();
            return this;
        }

        public boolean hasUnderstandingResult() {
            return ((AIActionsMwaOutput) this.instance).hasUnderstandingResult();
        }

        public UnderstandingResult getUnderstandingResult() {
            return ((AIActionsMwaOutput) this.instance).getUnderstandingResult();
        }

        public Builder setUnderstandingResult(UnderstandingResult value) {
            copyOnWrite();
            ((AIActionsMwaOutput) this.instance).setUnderstandingResult(value);
            return this;
        }

        public Builder setUnderstandingResult(UnderstandingResult.Builder builderForValue) {
            copyOnWrite();
            ((AIActionsMwaOutput) this.instance).setUnderstandingResult((UnderstandingResult) builderForValue.build());
            return this;
        }

        public Builder mergeUnderstandingResult(UnderstandingResult value) {
            copyOnWrite();
            ((AIActionsMwaOutput) this.instance).mergeUnderstandingResult(value);
            return this;
        }

        public Builder clearUnderstandingResult() {
            copyOnWrite();
            ((AIActionsMwaOutput) this.instance).clearUnderstandingResult();
            return this;
        }

        public boolean hasUxData() {
            return ((AIActionsMwaOutput) this.instance).hasUxData();
        }

        public UxTemplate getUxData() {
            return ((AIActionsMwaOutput) this.instance).getUxData();
        }

        public Builder setUxData(UxTemplate value) {
            copyOnWrite();
            ((AIActionsMwaOutput) this.instance).setUxData(value);
            return this;
        }

        public Builder setUxData(UxTemplate.Builder builderForValue) {
            copyOnWrite();
            ((AIActionsMwaOutput) this.instance).setUxData((UxTemplate) builderForValue.build());
            return this;
        }

        public Builder mergeUxData(UxTemplate value) {
            copyOnWrite();
            ((AIActionsMwaOutput) this.instance).mergeUxData(value);
            return this;
        }

        public Builder clearUxData() {
            copyOnWrite();
            ((AIActionsMwaOutput) this.instance).clearUxData();
            return this;
        }
    }

    public static final class UnderstandingResult extends GeneratedMessageLite<UnderstandingResult, UnderstandingResult.Builder> implements ConstellationAuthMarker {
        public static final int ACTION_FIELD_NUMBER = 1;
        public static final int CLIENTDATA_FIELD_NUMBER = 2;
        private static final UnderstandingResult DEFAULT_INSTANCE = new UnderstandingResult();
        private static volatile Parser<UnderstandingResult> PARSER = null;
        private String action_ = "";
        private String clientData_ = "";

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<UnderstandingResult, Builder> implements ConstellationAuthMarker {
            private Builder() {
                super(UnderstandingResult.DEFAULT_INSTANCE);
            }

            public String getAction() {
                return ((UnderstandingResult) this.instance).getAction();
            }

            public ByteString getActionBytes() {
                return ((UnderstandingResult) this.instance).getActionBytes();
            }

            public Builder setAction(String value) {
                copyOnWrite();
                ((UnderstandingResult) this.instance).setAction(value);
                return this;
            }

            public Builder clearAction() {
                copyOnWrite();
                ((UnderstandingResult) this.instance).clearAction();
                return this;
            }

            public Builder setActionBytes(ByteString value) {
                copyOnWrite();
                ((UnderstandingResult) this.instance).setActionBytes(value);
                return this;
            }

            public String getClientData() {
                return ((UnderstandingResult) this.instance).getClientData();
            }

            public ByteString getClientDataBytes() {
                return ((UnderstandingResult) this.instance).getClientDataBytes();
            }

            public Builder setClientData(String value) {
                copyOnWrite();
                ((UnderstandingResult) this.instance).setClientData(value);
                return this;
            }

            public Builder clearClientData() {
                copyOnWrite();
                ((UnderstandingResult) this.instance).clearClientData();
                return this;
            }

            public Builder setClientDataBytes(ByteString value) {
                copyOnWrite();
                ((UnderstandingResult) this.instance).setClientDataBytes(value);
                return this;
            }
        }

        private UnderstandingResult() {
        }

        public String getAction() {
            return this.action_;
        }

        public ByteString getActionBytes() {
            return ByteString.copyFromUtf8(this.action_);
        }

        private void setAction(String value) {
            if (value == null) {
                throw null;
            }
            this.action_ = value;
        }

        private void clearAction() {
            this.action_ = getDefaultInstance().getAction();
        }

        private void setActionBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.action_ = value.toStringUtf8();
        }

        public String getClientData() {
            return this.clientData_;
        }

        public ByteString getClientDataBytes() {
            return ByteString.copyFromUtf8(this.clientData_);
        }

        private void setClientData(String value) {
            if (value == null) {
                throw null;
            }
            this.clientData_ = value;
        }

        private void clearClientData() {
            this.clientData_ = getDefaultInstance().getClientData();
        }

        private void setClientDataBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.clientData_ = value.toStringUtf8();
        }

        public static UnderstandingResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (UnderstandingResult) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UnderstandingResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UnderstandingResult) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UnderstandingResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (UnderstandingResult) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UnderstandingResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UnderstandingResult) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UnderstandingResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (UnderstandingResult) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UnderstandingResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UnderstandingResult) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UnderstandingResult parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (UnderstandingResult) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UnderstandingResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UnderstandingResult) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UnderstandingResult parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (UnderstandingResult) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UnderstandingResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UnderstandingResult) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UnderstandingResult parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (UnderstandingResult) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UnderstandingResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UnderstandingResult) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(UnderstandingResult prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UnderstandingResult();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", new Object[]{"action_", "clientData_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<UnderstandingResult> parser = PARSER;
                    if (parser == null) {
                        synchronized (UnderstandingResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(UnderstandingResult.class, DEFAULT_INSTANCE);
        }

        public static UnderstandingResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UnderstandingResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class UxTemplate extends GeneratedMessageLite<UxTemplate, UxTemplate.Builder> implements ConstellationAuthMarker {
        private static final UxTemplate DEFAULT_INSTANCE = new UxTemplate();
        private static volatile Parser<UxTemplate> PARSER = null;
        public static final int UXTEMPLATEDATA_FIELD_NUMBER = 1;
        private String uxTemplateData_ = "";

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<UxTemplate, Builder> implements ConstellationAuthMarker {
            private Builder() {
                super(UxTemplate.DEFAULT_INSTANCE);
            }

            public String getUxTemplateData() {
                return ((UxTemplate) this.instance).getUxTemplateData();
            }

            public ByteString getUxTemplateDataBytes() {
                return ((UxTemplate) this.instance).getUxTemplateDataBytes();
            }

            public Builder setUxTemplateData(String value) {
                copyOnWrite();
                ((UxTemplate) this.instance).setUxTemplateData(value);
                return this;
            }

            public Builder clearUxTemplateData() {
                copyOnWrite();
                ((UxTemplate) this.instance).clearUxTemplateData();
                return this;
            }

            public Builder setUxTemplateDataBytes(ByteString value) {
                copyOnWrite();
                ((UxTemplate) this.instance).setUxTemplateDataBytes(value);
                return this;
            }
        }

        private UxTemplate() {
        }

        public String getUxTemplateData() {
            return this.uxTemplateData_;
        }

        public ByteString getUxTemplateDataBytes() {
            return ByteString.copyFromUtf8(this.uxTemplateData_);
        }

        private void setUxTemplateData(String value) {
            if (value == null) {
                throw null;
            }
            this.uxTemplateData_ = value;
        }

        private void clearUxTemplateData() {
            this.uxTemplateData_ = getDefaultInstance().getUxTemplateData();
        }

        private void setUxTemplateDataBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.uxTemplateData_ = value.toStringUtf8();
        }

        public static UxTemplate parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (UxTemplate) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UxTemplate parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UxTemplate) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UxTemplate parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (UxTemplate) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UxTemplate parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UxTemplate) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UxTemplate parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (UxTemplate) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UxTemplate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UxTemplate) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UxTemplate parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (UxTemplate) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UxTemplate parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UxTemplate) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UxTemplate parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (UxTemplate) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UxTemplate parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UxTemplate) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UxTemplate parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (UxTemplate) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UxTemplate parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UxTemplate) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(UxTemplate prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UxTemplate();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", new Object[]{"uxTemplateData_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<UxTemplate> parser = PARSER;
                    if (parser == null) {
                        synchronized (UxTemplate.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(UxTemplate.class, DEFAULT_INSTANCE);
        }

        public static UxTemplate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UxTemplate> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    private AIActionsMwaOutput() {
    }

    public String getRequestId() {
        return this.requestId_;
    }

    public ByteString getRequestIdBytes() {
        return ByteString.copyFromUtf8(this.requestId_);
    }

    private void setRequestId(String value) {
        if (value == null) {
            throw null;
        }
        this.requestId_ = value;
    }

    private void clearRequestId() {
        this.requestId_ = getDefaultInstance().getRequestId();
    }

    private void setRequestIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.requestId_ = value.toStringUtf8();
    }

    public boolean hasAppActivationData() {
        return this.appActivationData_ != null;
    }

    public AppActivationData getAppActivationData() {
        return this.appActivationData_ == null ? AppActivationData.getDefaultInstance() : this.appActivationData_;
    }

    private void setAppActivationData(AppActivationData value) {
        if (value == null) {
            throw null;
        }
        this.appActivationData_ = value;
    }

    private void mergeAppActivationData(AppActivationData value) {
        if (value == null) {
            throw null;
        }
        if (this.appActivationData_ == null || this.appActivationData_ == AppActivationData.getDefaultInstance()) {
            this.appActivationData_ = value;
        } else {
            this.appActivationData_ = AppActivationData.newBuilder(this.appActivationData_).mergeFrom(value).buildPartial();
        }
    }

    private void clearAppActivationData() {
        this.appActivationData_ = null;
    }

    public boolean hasUnderstandingResult() {
        return this.understandingResult_ != null;
    }

    public UnderstandingResult getUnderstandingResult() {
        return this.understandingResult_ == null ? UnderstandingResult.getDefaultInstance() : this.understandingResult_;
    }

    private void setUnderstandingResult(UnderstandingResult value) {
        if (value == null) {
            throw null;
        }
        this.understandingResult_ = value;
    }

    private void mergeUnderstandingResult(UnderstandingResult value) {
        if (value == null) {
            throw null;
        }
        if (this.understandingResult_ == null || this.understandingResult_ == UnderstandingResult.getDefaultInstance()) {
            this.understandingResult_ = value;
        } else {
            this.understandingResult_ = UnderstandingResult.newBuilder(this.understandingResult_).mergeFrom(value).buildPartial();
        }
    }

    private void clearUnderstandingResult() {
        this.understandingResult_ = null;
    }

    public boolean hasUxData() {
        return this.uxData_ != null;
    }

    public UxTemplate getUxData() {
        return this.uxData_ == null ? UxTemplate.getDefaultInstance() : this.uxData_;
    }

    private void setUxData(UxTemplate value) {
        if (value == null) {
            throw null;
        }
        this.uxData_ = value;
    }

    private void mergeUxData(UxTemplate value) {
        if (value == null) {
            throw null;
        }
        if (this.uxData_ == null || this.uxData_ == UxTemplate.getDefaultInstance()) {
            this.uxData_ = value;
        } else {
            this.uxData_ = UxTemplate.newBuilder(this.uxData_).mergeFrom(value).buildPartial();
        }
    }

    private void clearUxData() {
        this.uxData_ = null;
    }

    public static AIActionsMwaOutput parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (AIActionsMwaOutput) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AIActionsMwaOutput parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AIActionsMwaOutput) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AIActionsMwaOutput parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (AIActionsMwaOutput) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AIActionsMwaOutput parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AIActionsMwaOutput) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AIActionsMwaOutput parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (AIActionsMwaOutput) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AIActionsMwaOutput parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AIActionsMwaOutput) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AIActionsMwaOutput parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (AIActionsMwaOutput) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AIActionsMwaOutput parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AIActionsMwaOutput) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AIActionsMwaOutput parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (AIActionsMwaOutput) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AIActionsMwaOutput parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AIActionsMwaOutput) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AIActionsMwaOutput parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (AIActionsMwaOutput) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AIActionsMwaOutput parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AIActionsMwaOutput) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AIActionsMwaOutput prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AIActionsMwaOutput();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001Ȉ\u0002\t\u0003\t\u0004\t", new Object[]{"requestId_", "appActivationData_", "understandingResult_", "uxData_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<AIActionsMwaOutput> parser = PARSER;
                if (parser == null) {
                    synchronized (AIActionsMwaOutput.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AIActionsMwaOutput.class, DEFAULT_INSTANCE);
    }

    public static AIActionsMwaOutput getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AIActionsMwaOutput> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

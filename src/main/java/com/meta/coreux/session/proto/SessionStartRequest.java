package com.meta.coreux.session.proto;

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

public final class SessionStartRequest extends GeneratedMessageLite<SessionStartRequest, SessionStartRequest.Builder> implements ConstellationAuthMarker {
    public static final int APP_ID_FIELD_NUMBER = 1;
    private static final SessionStartRequest DEFAULT_INSTANCE;
    public static final int DWA_PACKAGE_NAME_FIELD_NUMBER = 6;
    public static final int IS_DEV_MODE_FIELD_NUMBER = 4;
    private static volatile Parser<SessionStartRequest> PARSER = null;
    public static final int PLATFORM_FIELD_NUMBER = 7;
    public static final int SDK_VERSION_FIELD_NUMBER = 8;
    public static final int SESSION_ID_FIELD_NUMBER = 2;
    public static final int SESSION_NAME_FIELD_NUMBER = 3;
    public static final int USES_DAM_FIELD_NUMBER = 5;
    private String appId_ = "";
    private String dwaPackageName_ = "";
    private boolean isDevMode_;
    private int platform_;
    private String sdkVersion_ = "";
    private String sessionId_ = "";
    private String sessionName_ = "";
    private boolean usesDam_;

    static {
        SessionStartRequest defaultInstance = new SessionStartRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SessionStartRequest.class, defaultInstance);
    }

    private SessionStartRequest() {
    }

    public enum Platform implements Internal.EnumLite {
        PLATFORM_UNKNOWN(0),
        PLATFORM_IOS(1),
        PLATFORM_ANDROID(2),
        UNRECOGNIZED(-1);
        
        public static final int PLATFORM_ANDROID_VALUE = 2;
        public static final int PLATFORM_IOS_VALUE = 1;
        public static final int PLATFORM_UNKNOWN_VALUE = 0;
        private static final Internal.EnumLiteMap<Platform> internalValueMap = new Internal.EnumLiteMap<Platform>() {
            @Override // com.google.protobuf.Internal.EnumLiteMap
            public final Platform findValueByNumber(int number) {
                return Platform.forNumber(number);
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
        public static Platform valueOf(int value2) {
            return forNumber(value2);
        }

        public static Platform forNumber(int value2) {
            if (value2 == 0) {
                return PLATFORM_UNKNOWN;
            }
            if (value2 == 1) {
                return PLATFORM_IOS;
            }
            if (value2 != 2) {
                return null;
            }
            return PLATFORM_ANDROID;
        }

        public static Internal.EnumLiteMap<Platform> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return PlatformRangeVerifier.instance;
        }

        Platform(int value2) {
            this.value = value2;
        }

        static final class PlatformRangeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier instance = new PlatformRangeVerifier();

            private PlatformRangeVerifier() {
            }

            @Override // com.google.protobuf.Internal.EnumVerifier
            public final boolean isInRange(int number) {
                return Platform.forNumber(number) != null;
            }
        }
    }

    public final String getAppId() {
        return this.appId_;
    }

    public final ByteString getAppIdBytes() {
        return ByteString.copyFromUtf8(this.appId_);
    }

    private void setAppId(String value) {
        value.getClass();
        this.appId_ = value;
    }

    private void clearAppId() {
        this.appId_ = getDefaultInstance().getAppId();
    }

    private void setAppIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.appId_ = value.toStringUtf8();
    }

    public final String getSessionId() {
        return this.sessionId_;
    }

    public final ByteString getSessionIdBytes() {
        return ByteString.copyFromUtf8(this.sessionId_);
    }

    private void setSessionId(String value) {
        value.getClass();
        this.sessionId_ = value;
    }

    private void clearSessionId() {
        this.sessionId_ = getDefaultInstance().getSessionId();
    }

    private void setSessionIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.sessionId_ = value.toStringUtf8();
    }

    public final String getSessionName() {
        return this.sessionName_;
    }

    public final ByteString getSessionNameBytes() {
        return ByteString.copyFromUtf8(this.sessionName_);
    }

    private void setSessionName(String value) {
        value.getClass();
        this.sessionName_ = value;
    }

    private void clearSessionName() {
        this.sessionName_ = getDefaultInstance().getSessionName();
    }

    private void setSessionNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.sessionName_ = value.toStringUtf8();
    }

    public final boolean getIsDevMode() {
        return this.isDevMode_;
    }

    private void setIsDevMode(boolean value) {
        this.isDevMode_ = value;
    }

    private void clearIsDevMode() {
        this.isDevMode_ = false;
    }

    public final boolean getUsesDam() {
        return this.usesDam_;
    }

    private void setUsesDam(boolean value) {
        this.usesDam_ = value;
    }

    private void clearUsesDam() {
        this.usesDam_ = false;
    }

    public final String getDwaPackageName() {
        return this.dwaPackageName_;
    }

    public final ByteString getDwaPackageNameBytes() {
        return ByteString.copyFromUtf8(this.dwaPackageName_);
    }

    private void setDwaPackageName(String value) {
        value.getClass();
        this.dwaPackageName_ = value;
    }

    private void clearDwaPackageName() {
        this.dwaPackageName_ = getDefaultInstance().getDwaPackageName();
    }

    private void setDwaPackageNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.dwaPackageName_ = value.toStringUtf8();
    }

    public final int getPlatformValue() {
        return this.platform_;
    }

    public final Platform getPlatform() {
        Platform result = Platform.forNumber(this.platform_);
        return result == null ? Platform.UNRECOGNIZED : result;
    }

    private void setPlatformValue(int value) {
        this.platform_ = value;
    }

    private void setPlatform(Platform value) {
        this.platform_ = value.getNumber();
    }

    private void clearPlatform() {
        this.platform_ = 0;
    }

    public final String getSdkVersion() {
        return this.sdkVersion_;
    }

    public final ByteString getSdkVersionBytes() {
        return ByteString.copyFromUtf8(this.sdkVersion_);
    }

    private void setSdkVersion(String value) {
        value.getClass();
        this.sdkVersion_ = value;
    }

    private void clearSdkVersion() {
        this.sdkVersion_ = getDefaultInstance().getSdkVersion();
    }

    private void setSdkVersionBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.sdkVersion_ = value.toStringUtf8();
    }

    public static SessionStartRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SessionStartRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SessionStartRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SessionStartRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SessionStartRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SessionStartRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SessionStartRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SessionStartRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SessionStartRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SessionStartRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SessionStartRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SessionStartRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SessionStartRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SessionStartRequest, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(SessionStartRequest.DEFAULT_INSTANCE);
        }

        public final String getAppId() {
            return ((SessionStartRequest) this.instance).getAppId();
        }

        public final ByteString getAppIdBytes() {
            return ((SessionStartRequest) this.instance).getAppIdBytes();
        }

        public final Builder setAppId(String value) {
            copyOnWrite();
            ((SessionStartRequest) this.instance).setAppId(value);
            return this;
        }

        public final Builder clearAppId() {
            copyOnWrite();
            ((SessionStartRequest) this.instance).clearAppId();
            return this;
        }

        public final Builder setAppIdBytes(ByteString value) {
            copyOnWrite();
            ((SessionStartRequest) this.instance).setAppIdBytes(value);
            return this;
        }

        public final String getSessionId() {
            return ((SessionStartRequest) this.instance).getSessionId();
        }

        public final ByteString getSessionIdBytes() {
            return ((SessionStartRequest) this.instance).getSessionIdBytes();
        }

        public final Builder setSessionId(String value) {
            copyOnWrite();
            ((SessionStartRequest) this.instance).setSessionId(value);
            return this;
        }

        public final Builder clearSessionId() {
            copyOnWrite();
            ((SessionStartRequest) this.instance).clearSessionId();
            return this;
        }

        public final Builder setSessionIdBytes(ByteString value) {
            copyOnWrite();
            ((SessionStartRequest) this.instance).setSessionIdBytes(value);
            return this;
        }

        public final String getSessionName() {
            return ((SessionStartRequest) this.instance).getSessionName();
        }

        public final ByteString getSessionNameBytes() {
            return ((SessionStartRequest) this.instance).getSessionNameBytes();
        }

        public final Builder setSessionName(String value) {
            copyOnWrite();
            ((SessionStartRequest) this.instance).setSessionName(value);
            return this;
        }

        public final Builder clearSessionName() {
            copyOnWrite();
            ((SessionStartRequest) this.instance).clearSessionName();
            return this;
        }

        public final Builder setSessionNameBytes(ByteString value) {
            copyOnWrite();
            ((SessionStartRequest) this.instance).setSessionNameBytes(value);
            return this;
        }

        public final boolean getIsDevMode() {
            return ((SessionStartRequest) this.instance).getIsDevMode();
        }

        public final Builder setIsDevMode(boolean value) {
            copyOnWrite();
            ((SessionStartRequest) this.instance).setIsDevMode(value);
            return this;
        }

        public final Builder clearIsDevMode() {
            copyOnWrite();
            ((SessionStartRequest) this.instance).clearIsDevMode();
            return this;
        }

        public final boolean getUsesDam() {
            return ((SessionStartRequest) this.instance).getUsesDam();
        }

        public final Builder setUsesDam(boolean value) {
            copyOnWrite();
            ((SessionStartRequest) this.instance).setUsesDam(value);
            return this;
        }

        public final Builder clearUsesDam() {
            copyOnWrite();
            ((SessionStartRequest) this.instance).clearUsesDam();
            return this;
        }

        public final String getDwaPackageName() {
            return ((SessionStartRequest) this.instance).getDwaPackageName();
        }

        public final ByteString getDwaPackageNameBytes() {
            return ((SessionStartRequest) this.instance).getDwaPackageNameBytes();
        }

        public final Builder setDwaPackageName(String value) {
            copyOnWrite();
            ((SessionStartRequest) this.instance).setDwaPackageName(value);
            return this;
        }

        public final Builder clearDwaPackageName() {
            copyOnWrite();
            ((SessionStartRequest) this.instance).clearDwaPackageName();
            return this;
        }

        public final Builder setDwaPackageNameBytes(ByteString value) {
            copyOnWrite();
            ((SessionStartRequest) this.instance).setDwaPackageNameBytes(value);
            return this;
        }

        public final int getPlatformValue() {
            return ((SessionStartRequest) this.instance).getPlatformValue();
        }

        public final Builder setPlatformValue(int value) {
            copyOnWrite();
            ((SessionStartRequest) this.instance).setPlatformValue(value);
            return this;
        }

        public final Platform getPlatform() {
            return ((SessionStartRequest) this.instance).getPlatform();
        }

        public final Builder setPlatform(Platform value) {
            copyOnWrite();
            ((SessionStartRequest) this.instance).setPlatform(value);
            return this;
        }

        public final Builder clearPlatform() {
            copyOnWrite();
            ((SessionStartRequest) this.instance).clearPlatform();
            return this;
        }

        public final String getSdkVersion() {
            return ((SessionStartRequest) this.instance).getSdkVersion();
        }

        public final ByteString getSdkVersionBytes() {
            return ((SessionStartRequest) this.instance).getSdkVersionBytes();
        }

        public final Builder setSdkVersion(String value) {
            copyOnWrite();
            ((SessionStartRequest) this.instance).setSdkVersion(value);
            return this;
        }

        public final Builder clearSdkVersion() {
            copyOnWrite();
            ((SessionStartRequest) this.instance).clearSdkVersion();
            return this;
        }

        public final Builder setSdkVersionBytes(ByteString value) {
            copyOnWrite();
            ((SessionStartRequest) this.instance).setSdkVersionBytes(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionStartRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout used by the lite runtime's schema
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\b\0\0\u0001\b\b\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0007\u0005\u0007\u0006\u0208\u0007\f\b\u0208", new Object[]{"appId_", "sessionId_", "sessionName_", "isDevMode_", "usesDam_", "dwaPackageName_", "platform_", "sdkVersion_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SessionStartRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionStartRequest.class) {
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

    public static SessionStartRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SessionStartRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

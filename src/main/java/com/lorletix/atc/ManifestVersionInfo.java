package com.lorletix.atc;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ManifestVersionInfo extends GeneratedMessageLite<ManifestVersionInfo, ManifestVersionInfo.Builder> implements ManifestVersionInfoOrBuilder {
    private static final ManifestVersionInfo DEFAULT_INSTANCE = new ManifestVersionInfo();
    public static final int KEY_SALT_FIELD_NUMBER = 2;
    private static volatile Parser<ManifestVersionInfo> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private ByteString keySalt_ = ByteString.EMPTY;
    private long version_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ManifestVersionInfo.class, DEFAULT_INSTANCE);
    }

    private ManifestVersionInfo() {
    }

    private void clearKeySalt() {
        this.keySalt_ = getDefaultInstance().getKeySalt();
    }

    private void clearVersion() {
        this.version_ = 0;
    }

    public static ManifestVersionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ManifestVersionInfo manifestVersionInfo) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(manifestVersionInfo);
    }

    public static ManifestVersionInfo parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (ManifestVersionInfo) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ManifestVersionInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ManifestVersionInfo) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ManifestVersionInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (ManifestVersionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ManifestVersionInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ManifestVersionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ManifestVersionInfo parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (ManifestVersionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ManifestVersionInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ManifestVersionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ManifestVersionInfo parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (ManifestVersionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ManifestVersionInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ManifestVersionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ManifestVersionInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ManifestVersionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ManifestVersionInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ManifestVersionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ManifestVersionInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (ManifestVersionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static ManifestVersionInfo parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ManifestVersionInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static Parser<ManifestVersionInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setKeySalt(ByteString byteString) {
        if (byteString != null) {
            this.keySalt_ = byteString;
            return;
        }
        throw new NullPointerException();
    }

    private void setVersion(long version) {
        this.version_ = version;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ManifestVersionInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003\u0002\n", new Object[]{"version_", "keySalt_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ManifestVersionInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    @Override // com.lorletix.atc.ManifestVersionInfoOrBuilder
    public final ByteString getKeySalt() {
        return this.keySalt_;
    }

    @Override // com.lorletix.atc.ManifestVersionInfoOrBuilder
    public final long getVersion() {
        return this.version_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ManifestVersionInfo, Builder> implements ManifestVersionInfoOrBuilder {
        private Builder() {
            super(ManifestVersionInfo.DEFAULT_INSTANCE);
        }

        public final Builder clearKeySalt() {
            copyOnWrite();
            ((ManifestVersionInfo) this.instance).clearKeySalt();
            return this;
        }

        public final Builder clearVersion() {
            copyOnWrite();
            ((ManifestVersionInfo) this.instance).clearVersion();
            return this;
        }

        @Override // com.lorletix.atc.ManifestVersionInfoOrBuilder
        public final ByteString getKeySalt() {
            return ((ManifestVersionInfo) this.instance).getKeySalt();
        }

        @Override // com.lorletix.atc.ManifestVersionInfoOrBuilder
        public final long getVersion() {
            return ((ManifestVersionInfo) this.instance).getVersion();
        }

        public final Builder setKeySalt(ByteString byteString) {
            copyOnWrite();
            ((ManifestVersionInfo) this.instance).setKeySalt(byteString);
            return this;
        }

        public final Builder setVersion(long version) {
            copyOnWrite();
            ((ManifestVersionInfo) this.instance).setVersion(version);
            return this;
        }
    }
}

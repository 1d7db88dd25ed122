package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class RtpConfig extends GeneratedMessageLite<RtpConfig, RtpConfig.Builder> implements RtpConfigOrBuilder {
    public static final int EXPERIENCE_EXTENSION_KEYS_FIELD_NUMBER = 2;
    public static final int EXTENSIONS_FIELD_NUMBER = 1;
    private static final RtpConfig DEFAULT_INSTANCE;
    private static volatile Parser<RtpConfig> PARSER;
    private static final Internal.ListAdapter.Converter<Integer, RtpExtension> extensions_converter_;
    private int extensionsMemoizedSerializedSize;
    private int experienceExtensionKeysMemoizedSerializedSize = -1;
    private Internal.IntList extensions_ = GeneratedMessageLite.emptyIntList();
    private Internal.IntList experienceExtensionKeys_ = GeneratedMessageLite.emptyIntList();

    private RtpConfig() {
    }

    static {
        Internal.ListAdapter.Converter<Integer, RtpExtension> converter;
        converter = new Internal.ListAdapter.Converter<Integer, RtpExtension>() { // from class: com.facebook.wearable.common.comms.rtc.hera.proto.RtpConfig.1
            @Override // com.google.protobuf.Internal.ListAdapter.Converter
            public RtpExtension convert(Integer num) {
                RtpExtension forNumber = RtpExtension.forNumber(num.intValue());
                return forNumber == null ? RtpExtension.UNRECOGNIZED : forNumber;
            }
        };
        extensions_converter_ = converter;
        RtpConfig rtpConfig = new RtpConfig();
        DEFAULT_INSTANCE = rtpConfig;
        GeneratedMessageLite.registerDefaultInstance(RtpConfig.class, rtpConfig);
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpConfigOrBuilder
    public final List<RtpExtension> getExtensionsList() {
        return new Internal.ListAdapter<>(this.extensions_, extensions_converter_);
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpConfigOrBuilder
    public final int getExtensionsCount() {
        return this.extensions_.size();
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpConfigOrBuilder
    public final RtpExtension getExtensions(int i) {
        RtpExtension forNumber = RtpExtension.forNumber(this.extensions_.getInt(i));
        return forNumber == null ? RtpExtension.UNRECOGNIZED : forNumber;
    }

    private void setExtensions(int i, RtpExtension rtpExtension) {
        rtpExtension.getClass();
        ensureExtensionsIsMutable();
        this.extensions_.setInt(i, rtpExtension.getNumber());
    }

    private void addExtensions(RtpExtension rtpExtension) {
        rtpExtension.getClass();
        ensureExtensionsIsMutable();
        this.extensions_.addInt(rtpExtension.getNumber());
    }

    private void addAllExtensions(Iterable<? extends RtpExtension> iterable) {
        ensureExtensionsIsMutable();
        for (RtpExtension rtpExtension : iterable) {
            this.extensions_.addInt(rtpExtension.getNumber());
        }
    }

    private void clearExtensions() {
        this.extensions_ = GeneratedMessageLite.emptyIntList();
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpConfigOrBuilder
    public final List<Integer> getExtensionsValueList() {
        return this.extensions_;
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpConfigOrBuilder
    public final int getExtensionsValue(int i) {
        return this.extensions_.getInt(i);
    }

    private void setExtensionsValue(int i, int i2) {
        ensureExtensionsIsMutable();
        this.extensions_.setInt(i, i2);
    }

    private void addExtensionsValue(int i) {
        ensureExtensionsIsMutable();
        this.extensions_.addInt(i);
    }

    private void addAllExtensionsValue(Iterable<Integer> iterable) {
        ensureExtensionsIsMutable();
        for (Integer num : iterable) {
            this.extensions_.addInt(num.intValue());
        }
    }

    private void ensureExtensionsIsMutable() {
        Internal.IntList intList = this.extensions_;
        if (!intList.isModifiable()) {
            this.extensions_ = GeneratedMessageLite.mutableCopy(intList);
        }
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpConfigOrBuilder
    public final List<Integer> getExperienceExtensionKeysList() {
        return this.experienceExtensionKeys_;
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpConfigOrBuilder
    public final int getExperienceExtensionKeysCount() {
        return this.experienceExtensionKeys_.size();
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpConfigOrBuilder
    public final int getExperienceExtensionKeys(int i) {
        return this.experienceExtensionKeys_.getInt(i);
    }

    private void setExperienceExtensionKeys(int i, int i2) {
        ensureExperienceExtensionKeysIsMutable();
        this.experienceExtensionKeys_.setInt(i, i2);
    }

    private void addExperienceExtensionKeys(int i) {
        ensureExperienceExtensionKeysIsMutable();
        this.experienceExtensionKeys_.addInt(i);
    }

    private void addAllExperienceExtensionKeys(Iterable<? extends Integer> iterable) {
        ensureExperienceExtensionKeysIsMutable();
        AbstractMessageLite.addAll(iterable, this.experienceExtensionKeys_);
    }

    private void clearExperienceExtensionKeys() {
        this.experienceExtensionKeys_ = GeneratedMessageLite.emptyIntList();
    }

    private void ensureExperienceExtensionKeysIsMutable() {
        Internal.IntList intList = this.experienceExtensionKeys_;
        if (!intList.isModifiable()) {
            this.experienceExtensionKeys_ = GeneratedMessageLite.mutableCopy(intList);
        }
    }

    public static RtpConfig parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static RtpConfig parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static RtpConfig parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static RtpConfig parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static RtpConfig parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static RtpConfig parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static RtpConfig parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RtpConfig parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RtpConfig parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (RtpConfig) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RtpConfig parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RtpConfig) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RtpConfig parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static RtpConfig parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RtpConfig rtpConfig) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(rtpConfig);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RtpConfig, Builder> implements RtpConfigOrBuilder {
        private Builder() {
            super(RtpConfig.DEFAULT_INSTANCE);
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpConfigOrBuilder
        public final List<RtpExtension> getExtensionsList() {
            return ((RtpConfig) this.instance).getExtensionsList();
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpConfigOrBuilder
        public final int getExtensionsCount() {
            return ((RtpConfig) this.instance).getExtensionsCount();
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpConfigOrBuilder
        public final RtpExtension getExtensions(int i) {
            return ((RtpConfig) this.instance).getExtensions(i);
        }

        public final Builder setExtensions(int i, RtpExtension rtpExtension) {
            copyOnWrite();
            ((RtpConfig) this.instance).setExtensions(i, rtpExtension);
            return this;
        }

        public final Builder addExtensions(RtpExtension rtpExtension) {
            copyOnWrite();
            ((RtpConfig) this.instance).addExtensions(rtpExtension);
            return this;
        }

        public final Builder addAllExtensions(Iterable<? extends RtpExtension> iterable) {
            copyOnWrite();
            ((RtpConfig) this.instance).addAllExtensions(iterable);
            return this;
        }

        public final Builder clearExtensions() {
            copyOnWrite();
            ((RtpConfig) this.instance).clearExtensions();
            return this;
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpConfigOrBuilder
        public final List<Integer> getExtensionsValueList() {
            return Collections.unmodifiableList(((RtpConfig) this.instance).getExtensionsValueList());
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpConfigOrBuilder
        public final int getExtensionsValue(int i) {
            return ((RtpConfig) this.instance).getExtensionsValue(i);
        }

        public final Builder setExtensionsValue(int i, int i2) {
            copyOnWrite();
            ((RtpConfig) this.instance).setExtensionsValue(i, i2);
            return this;
        }

        public final Builder addExtensionsValue(int i) {
            copyOnWrite();
            ((RtpConfig) this.instance).addExtensionsValue(i);
            return this;
        }

        public final Builder addAllExtensionsValue(Iterable<Integer> iterable) {
            copyOnWrite();
            ((RtpConfig) this.instance).addAllExtensionsValue(iterable);
            return this;
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpConfigOrBuilder
        public final List<Integer> getExperienceExtensionKeysList() {
            return Collections.unmodifiableList(((RtpConfig) this.instance).getExperienceExtensionKeysList());
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpConfigOrBuilder
        public final int getExperienceExtensionKeysCount() {
            return ((RtpConfig) this.instance).getExperienceExtensionKeysCount();
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpConfigOrBuilder
        public final int getExperienceExtensionKeys(int i) {
            return ((RtpConfig) this.instance).getExperienceExtensionKeys(i);
        }

        public final Builder setExperienceExtensionKeys(int i, int i2) {
            copyOnWrite();
            ((RtpConfig) this.instance).setExperienceExtensionKeys(i, i2);
            return this;
        }

        public final Builder addExperienceExtensionKeys(int i) {
            copyOnWrite();
            ((RtpConfig) this.instance).addExperienceExtensionKeys(i);
            return this;
        }

        public final Builder addAllExperienceExtensionKeys(Iterable<? extends Integer> iterable) {
            copyOnWrite();
            ((RtpConfig) this.instance).addAllExperienceExtensionKeys(iterable);
            return this;
        }

        public final Builder clearExperienceExtensionKeys() {
            copyOnWrite();
            ((RtpConfig) this.instance).clearExperienceExtensionKeys();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RtpConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001,\u0002+", new Object[]{"extensions_", "experienceExtensionKeys_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RtpConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (RtpConfig.class) {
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

    public static RtpConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RtpConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

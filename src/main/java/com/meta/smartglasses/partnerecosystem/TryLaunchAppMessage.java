package com.meta.smartglasses.partnerecosystem;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import com.meta.constellationauth.ConstellationAuthMarker;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class TryLaunchAppMessage extends GeneratedMessageLite<TryLaunchAppMessage, TryLaunchAppMessage.Builder> implements ConstellationAuthMarker {
    public static final int AMAZONMUSICMESSAGEID_FIELD_NUMBER = 4;
    public static final int AMAZONMUSICMESSAGEPAYLOAD_FIELD_NUMBER = 5;
    private static final TryLaunchAppMessage DEFAULT_INSTANCE = new TryLaunchAppMessage();
    public static final int METADATAMAP_FIELD_NUMBER = 3;
    private static volatile Parser<TryLaunchAppMessage> PARSER = null;
    public static final int PACKAGENAME_FIELD_NUMBER = 1;
    public static final int PAYLOAD_FIELD_NUMBER = 2;
    private String amazonMusicMessageID_;
    private MapFieldLite<String, String> amazonMusicMessagePayload_;
    private MapFieldLite<String, String> metadataMap_;
    private String packageName_;
    private String payload_;

    static {
        GeneratedMessageLite.registerDefaultInstance(TryLaunchAppMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TryLaunchAppMessage, Builder> implements ConstellationAuthMarker {
        private Builder() {
            super(TryLaunchAppMessage.DEFAULT_INSTANCE);
        }

        public final String getPackageName() {
            return ((TryLaunchAppMessage) this.instance).getPackageName();
        }

        public final ByteString getPackageNameBytes() {
            return ((TryLaunchAppMessage) this.instance).getPackageNameBytes();
        }

        public final Builder setPackageName(String value) {
            copyOnWrite();
            ((TryLaunchAppMessage) this.instance).setPackageName(value);
            return this;
        }

        public final Builder setPackageNameBytes(ByteString value) {
            copyOnWrite();
            ((TryLaunchAppMessage) this.instance).setPackageNameBytes(value);
            return this;
        }

        public final Builder clearPackageName() {
            copyOnWrite();
            ((TryLaunchAppMessage) this.instance).clearPackageName();
            return this;
        }

        public final String getPayload() {
            return ((TryLaunchAppMessage) this.instance).getPayload();
        }

        public final ByteString getPayloadBytes() {
            return ((TryLaunchAppMessage) this.instance).getPayloadBytes();
        }

        public final Builder setPayload(String value) {
            copyOnWrite();
            ((TryLaunchAppMessage) this.instance).setPayload(value);
            return this;
        }

        public final Builder setPayloadBytes(ByteString value) {
            copyOnWrite();
            ((TryLaunchAppMessage) this.instance).setPayloadBytes(value);
            return this;
        }

        public final Builder clearPayload() {
            copyOnWrite();
            ((TryLaunchAppMessage) this.instance).clearPayload();
            return this;
        }

        public final int getMetadataMapCount() {
            return ((TryLaunchAppMessage) this.instance).getMetadataMapMap().size();
        }

        public final boolean containsMetadataMap(String key) {
            key.getClass();
            return ((TryLaunchAppMessage) this.instance).getMetadataMapMap().containsKey(key);
        }

        @Deprecated
        public final Map<String, String> getMetadataMap() {
            return getMetadataMapMap();
        }

        public final Map<String, String> getMetadataMapMap() {
            return Collections.unmodifiableMap(((TryLaunchAppMessage) this.instance).getMetadataMapMap());
        }

        public final String getMetadataMapOrDefault(String key, String defaultValue) {
            key.getClass();
            Map<String, String> map = ((TryLaunchAppMessage) this.instance).getMetadataMapMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        public final String getMetadataMapOrThrow(String key) {
            key.getClass();
            Map<String, String> map = ((TryLaunchAppMessage) this.instance).getMetadataMapMap();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            throw new IllegalArgumentException();
        }

        public final Builder clearMetadataMap() {
            copyOnWrite();
            ((TryLaunchAppMessage) this.instance).getMutableMetadataMapMap().clear();
            return this;
        }

        public final Builder removeMetadataMap(String key) {
            key.getClass();
            copyOnWrite();
            ((TryLaunchAppMessage) this.instance).getMutableMetadataMapMap().remove(key);
            return this;
        }

        public final Builder putMetadataMap(String key, String value) {
            key.getClass();
            value.getClass();
            copyOnWrite();
            ((TryLaunchAppMessage) this.instance).getMutableMetadataMapMap().put(key, value);
            return this;
        }

        public final Builder putAllMetadataMap(Map<String, String> values) {
            copyOnWrite();
            ((TryLaunchAppMessage) this.instance).getMutableMetadataMapMap().putAll(values);
            return this;
        }

        public final String getAmazonMusicMessageID() {
            return ((TryLaunchAppMessage) this.instance).getAmazonMusicMessageID();
        }

        public final ByteString getAmazonMusicMessageIDBytes() {
            return ((TryLaunchAppMessage) this.instance).getAmazonMusicMessageIDBytes();
        }

        public final Builder setAmazonMusicMessageID(String value) {
            copyOnWrite();
            ((TryLaunchAppMessage) this.instance).setAmazonMusicMessageID(value);
            return this;
        }

        public final Builder setAmazonMusicMessageIDBytes(ByteString value) {
            copyOnWrite();
            ((TryLaunchAppMessage) this.instance).setAmazonMusicMessageIDBytes(value);
            return this;
        }

        public final Builder clearAmazonMusicMessageID() {
            copyOnWrite();
            ((TryLaunchAppMessage) this.instance).clearAmazonMusicMessageID();
            return this;
        }

        public final int getAmazonMusicMessagePayloadCount() {
            return ((TryLaunchAppMessage) this.instance).getAmazonMusicMessagePayloadMap().size();
        }

        public final boolean containsAmazonMusicMessagePayload(String key) {
            key.getClass();
            return ((TryLaunchAppMessage) this.instance).getAmazonMusicMessagePayloadMap().containsKey(key);
        }

        @Deprecated
        public final Map<String, String> getAmazonMusicMessagePayload() {
            return getAmazonMusicMessagePayloadMap();
        }

        public final Map<String, String> getAmazonMusicMessagePayloadMap() {
            return Collections.unmodifiableMap(((TryLaunchAppMessage) this.instance).getAmazonMusicMessagePayloadMap());
        }

        public final String getAmazonMusicMessagePayloadOrDefault(String key, String defaultValue) {
            key.getClass();
            Map<String, String> map = ((TryLaunchAppMessage) this.instance).getAmazonMusicMessagePayloadMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        public final String getAmazonMusicMessagePayloadOrThrow(String key) {
            key.getClass();
            Map<String, String> map = ((TryLaunchAppMessage) this.instance).getAmazonMusicMessagePayloadMap();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            throw new IllegalArgumentException();
        }

        public final Builder clearAmazonMusicMessagePayload() {
            copyOnWrite();
            ((TryLaunchAppMessage) this.instance).getMutableAmazonMusicMessagePayloadMap().clear();
            return this;
        }

        public final Builder removeAmazonMusicMessagePayload(String key) {
            key.getClass();
            copyOnWrite();
            ((TryLaunchAppMessage) this.instance).getMutableAmazonMusicMessagePayloadMap().remove(key);
            return this;
        }

        public final Builder putAmazonMusicMessagePayload(String key, String value) {
            key.getClass();
            value.getClass();
            copyOnWrite();
            ((TryLaunchAppMessage) this.instance).getMutableAmazonMusicMessagePayloadMap().put(key, value);
            return this;
        }

        public final Builder putAllAmazonMusicMessagePayload(Map<String, String> values) {
            copyOnWrite();
            ((TryLaunchAppMessage) this.instance).getMutableAmazonMusicMessagePayloadMap().putAll(values);
            return this;
        }
    }

    private TryLaunchAppMessage() {
        this.metadataMap_ = MapFieldLite.emptyMapField();
        this.amazonMusicMessagePayload_ = MapFieldLite.emptyMapField();
        this.packageName_ = "";
        this.payload_ = "";
        this.amazonMusicMessageID_ = "";
    }

    public final String getPackageName() {
        return this.packageName_;
    }

    public final ByteString getPackageNameBytes() {
        return ByteString.copyFromUtf8(this.packageName_);
    }

    private void setPackageName(String value) {
        value.getClass();
        this.packageName_ = value;
    }

    private void setPackageNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.packageName_ = value.toStringUtf8();
    }

    private void clearPackageName() {
        this.packageName_ = getDefaultInstance().getPackageName();
    }

    public final String getPayload() {
        return this.payload_;
    }

    public final ByteString getPayloadBytes() {
        return ByteString.copyFromUtf8(this.payload_);
    }

    private void setPayload(String value) {
        value.getClass();
        this.payload_ = value;
    }

    private void setPayloadBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.payload_ = value.toStringUtf8();
    }

    private void clearPayload() {
        this.payload_ = getDefaultInstance().getPayload();
    }

    // Default entry describing the string-to-string metadata map.
    static final class MetadataMapDefaults {
        static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    public final int getMetadataMapCount() {
        return internalGetMetadataMap().size();
    }

    public final boolean containsMetadataMap(String key) {
        key.getClass();
        return internalGetMetadataMap().containsKey(key);
    }

    @Deprecated
    public final Map<String, String> getMetadataMap() {
        return getMetadataMapMap();
    }

    public final Map<String, String> getMetadataMapMap() {
        return Collections.unmodifiableMap(internalGetMetadataMap());
    }

    public final String getMetadataMapOrDefault(String key, String defaultValue) {
        key.getClass();
        MapFieldLite<String, String> map = internalGetMetadataMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public final String getMetadataMapOrThrow(String key) {
        key.getClass();
        MapFieldLite<String, String> map = internalGetMetadataMap();
        if (map.containsKey(key)) {
            return map.get(key);
        }
        throw new IllegalArgumentException();
    }

    private MapFieldLite<String, String> internalGetMetadataMap() {
        return this.metadataMap_;
    }

    private MapFieldLite<String, String> internalGetMutableMetadataMap() {
        if (!this.metadataMap_.isMutable()) {
            this.metadataMap_ = this.metadataMap_.mutableCopy();
        }
        return this.metadataMap_;
    }

    private Map<String, String> getMutableMetadataMapMap() {
        return internalGetMutableMetadataMap();
    }

    public final String getAmazonMusicMessageID() {
        return this.amazonMusicMessageID_;
    }

    public final ByteString getAmazonMusicMessageIDBytes() {
        return ByteString.copyFromUtf8(this.amazonMusicMessageID_);
    }

    private void setAmazonMusicMessageID(String value) {
        value.getClass();
        this.amazonMusicMessageID_ = value;
    }

    private void setAmazonMusicMessageIDBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.amazonMusicMessageID_ = value.toStringUtf8();
    }

    private void clearAmazonMusicMessageID() {
        this.amazonMusicMessageID_ = getDefaultInstance().getAmazonMusicMessageID();
    }

    // Default entry describing the string-to-string Amazon Music payload map.
    static final class AmazonMusicMessagePayloadDefaults {
        static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    public final int getAmazonMusicMessagePayloadCount() {
        return internalGetAmazonMusicMessagePayload().size();
    }

    public final boolean containsAmazonMusicMessagePayload(String key) {
        key.getClass();
        return internalGetAmazonMusicMessagePayload().containsKey(key);
    }

    @Deprecated
    public final Map<String, String> getAmazonMusicMessagePayload() {
        return getAmazonMusicMessagePayloadMap();
    }

    public final Map<String, String> getAmazonMusicMessagePayloadMap() {
        return Collections.unmodifiableMap(internalGetAmazonMusicMessagePayload());
    }

    public final String getAmazonMusicMessagePayloadOrDefault(String key, String defaultValue) {
        key.getClass();
        MapFieldLite<String, String> map = internalGetAmazonMusicMessagePayload();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public final String getAmazonMusicMessagePayloadOrThrow(String key) {
        key.getClass();
        MapFieldLite<String, String> map = internalGetAmazonMusicMessagePayload();
        if (map.containsKey(key)) {
            return map.get(key);
        }
        throw new IllegalArgumentException();
    }

    private MapFieldLite<String, String> internalGetAmazonMusicMessagePayload() {
        return this.amazonMusicMessagePayload_;
    }

    private MapFieldLite<String, String> internalGetMutableAmazonMusicMessagePayload() {
        if (!this.amazonMusicMessagePayload_.isMutable()) {
            this.amazonMusicMessagePayload_ = this.amazonMusicMessagePayload_.mutableCopy();
        }
        return this.amazonMusicMessagePayload_;
    }

    private Map<String, String> getMutableAmazonMusicMessagePayloadMap() {
        return internalGetMutableAmazonMusicMessagePayload();
    }

    public static TryLaunchAppMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (TryLaunchAppMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TryLaunchAppMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TryLaunchAppMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TryLaunchAppMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (TryLaunchAppMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TryLaunchAppMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TryLaunchAppMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TryLaunchAppMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (TryLaunchAppMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TryLaunchAppMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TryLaunchAppMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TryLaunchAppMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (TryLaunchAppMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TryLaunchAppMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TryLaunchAppMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TryLaunchAppMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (TryLaunchAppMessage) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TryLaunchAppMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TryLaunchAppMessage) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TryLaunchAppMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (TryLaunchAppMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TryLaunchAppMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TryLaunchAppMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(TryLaunchAppMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TryLaunchAppMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"packageName_", "payload_", "metadataMap_", MetadataMapDefaults.defaultEntry, "amazonMusicMessageID_", "amazonMusicMessagePayload_", AmazonMusicMessagePayloadDefaults.defaultEntry};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0002\u0000\u0000\u0001Ȉ\u0002Ȉ\u00032\u0004Ȉ\u00052", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<TryLaunchAppMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (TryLaunchAppMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static TryLaunchAppMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TryLaunchAppMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

package com.lorletix.atc;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ActiveWifiNetworkInfo extends GeneratedMessageLite<ActiveWifiNetworkInfo, ActiveWifiNetworkInfo.Builder> implements ActiveWifiNetworkInfoOrBuilder {
    public static final int ACTIVE_TRANSPORT_FIELD_NUMBER = 1;
    public static final int BANDWIDTH_FIELD_NUMBER = 2;
    private static final ActiveWifiNetworkInfo DEFAULT_INSTANCE;
    public static final int FREQUENCY_FIELD_NUMBER = 3;
    public static final int NAN_CHANNEL_INFO_FIELD_NUMBER = 4;
    private static volatile Parser<ActiveWifiNetworkInfo> PARSER;
    private int activeTransport_;
    private int bandwidth_;
    private int frequency_;
    private Internal.ProtobufList<NANChannelInfo> nanChannelInfo_ = emptyProtobufList();

    public enum WifiTransportType implements Internal.EnumLite {
        WIFI_TRANSPORT_TYPE_NONE(0),
        WIFI_TRANSPORT_TYPE_WIFI_AWARE(1),
        WIFI_TRANSPORT_TYPE_SOFT_AP(2),
        WIFI_TRANSPORT_TYPE_STATION_AP(3),
        WIFI_TRANSPORT_TYPE_WIFI_DIRECT(4),
        UNRECOGNIZED(-1);
        
        public static final int WIFI_TRANSPORT_TYPE_NONE_VALUE = 0;
        public static final int WIFI_TRANSPORT_TYPE_SOFT_AP_VALUE = 2;
        public static final int WIFI_TRANSPORT_TYPE_STATION_AP_VALUE = 3;
        public static final int WIFI_TRANSPORT_TYPE_WIFI_AWARE_VALUE = 1;
        public static final int WIFI_TRANSPORT_TYPE_WIFI_DIRECT_VALUE = 4;
        private static final Internal.EnumLiteMap<WifiTransportType> internalValueMap = new Internal.EnumLiteMap<WifiTransportType>() {
            public WifiTransportType findValueByNumber(int i) {
                return WifiTransportType.forNumber(i);
            }
        };
        private final int value;

        private static final class WifiTransportTypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new WifiTransportTypeVerifier();

            private WifiTransportTypeVerifier() {
            }

            public final boolean isInRange(int i) {
                return WifiTransportType.forNumber(i) != null;
            }
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static WifiTransportType valueOf(int i) {
            return forNumber(i);
        }

        public static WifiTransportType forNumber(int i) {
            if (i == 0) {
                return WIFI_TRANSPORT_TYPE_NONE;
            }
            if (i == 1) {
                return WIFI_TRANSPORT_TYPE_WIFI_AWARE;
            }
            if (i == 2) {
                return WIFI_TRANSPORT_TYPE_SOFT_AP;
            }
            if (i == 3) {
                return WIFI_TRANSPORT_TYPE_STATION_AP;
            }
            if (i != 4) {
                return null;
            }
            return WIFI_TRANSPORT_TYPE_WIFI_DIRECT;
        }

        public static Internal.EnumLiteMap<WifiTransportType> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return WifiTransportTypeVerifier.INSTANCE;
        }

        private WifiTransportType(int i) {
            this.value = i;
        }
    }

    public interface NANChannelInfoOrBuilder extends MessageLiteOrBuilder {
        int getChannelNumber();

        int getSlotMap();
    }

    public static final class NANChannelInfo extends GeneratedMessageLite<NANChannelInfo, NANChannelInfo.Builder> implements NANChannelInfoOrBuilder {
        public static final int CHANNEL_NUMBER_FIELD_NUMBER = 1;
        private static final NANChannelInfo DEFAULT_INSTANCE;
        private static volatile Parser<NANChannelInfo> PARSER = null;
        public static final int SLOT_MAP_FIELD_NUMBER = 2;
        private int channelNumber_;
        private int slotMap_;

        private NANChannelInfo() {
        }

        public int getChannelNumber() {
            return this.channelNumber_;
        }

        private void setChannelNumber(int i) {
            this.channelNumber_ = i;
        }

        private void clearChannelNumber() {
            this.channelNumber_ = 0;
        }

        public int getSlotMap() {
            return this.slotMap_;
        }

        private void setSlotMap(int i) {
            this.slotMap_ = i;
        }

        private void clearSlotMap() {
            this.slotMap_ = 0;
        }

        public static NANChannelInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static NANChannelInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static NANChannelInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static NANChannelInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static NANChannelInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static NANChannelInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static NANChannelInfo parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static NANChannelInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static NANChannelInfo parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static NANChannelInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static NANChannelInfo parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static NANChannelInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(NANChannelInfo nanChannelInfo) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(nanChannelInfo);
        }

        public static NANChannelInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NANChannelInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new NANChannelInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u000b", new Object[]{"channelNumber_", "slotMap_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (NANChannelInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
            NANChannelInfo nanChannelInfo = new NANChannelInfo();
            DEFAULT_INSTANCE = nanChannelInfo;
            GeneratedMessageLite.registerDefaultInstance(NANChannelInfo.class, nanChannelInfo);
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NANChannelInfo, Builder> implements NANChannelInfoOrBuilder {
            private Builder() {
                super(NANChannelInfo.DEFAULT_INSTANCE);
            }

            public final int getChannelNumber() {
                return ((NANChannelInfo) this.instance).getChannelNumber();
            }

            public final Builder setChannelNumber(int i) {
                copyOnWrite();
                ((NANChannelInfo) this.instance).setChannelNumber(i);
                return this;
            }

            public final Builder clearChannelNumber() {
                copyOnWrite();
                ((NANChannelInfo) this.instance).clearChannelNumber();
                return this;
            }

            public final int getSlotMap() {
                return ((NANChannelInfo) this.instance).getSlotMap();
            }

            public final Builder setSlotMap(int i) {
                copyOnWrite();
                ((NANChannelInfo) this.instance).setSlotMap(i);
                return this;
            }

            public final Builder clearSlotMap() {
                copyOnWrite();
                ((NANChannelInfo) this.instance).clearSlotMap();
                return this;
            }
        }
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ActiveWifiNetworkInfo, Builder> implements ActiveWifiNetworkInfoOrBuilder {
        private Builder() {
            super(ActiveWifiNetworkInfo.DEFAULT_INSTANCE);
        }

        public final int getActiveTransportValue() {
            return ((ActiveWifiNetworkInfo) this.instance).getActiveTransportValue();
        }

        public final Builder setActiveTransportValue(int i) {
            copyOnWrite();
            ((ActiveWifiNetworkInfo) this.instance).setActiveTransportValue(i);
            return this;
        }

        public final WifiTransportType getActiveTransport() {
            return ((ActiveWifiNetworkInfo) this.instance).getActiveTransport();
        }

        public final Builder setActiveTransport(WifiTransportType wifiTransportType) {
            copyOnWrite();
            ((ActiveWifiNetworkInfo) this.instance).setActiveTransport(wifiTransportType);
            return this;
        }

        public final Builder clearActiveTransport() {
            copyOnWrite();
            ((ActiveWifiNetworkInfo) this.instance).clearActiveTransport();
            return this;
        }

        public final int getBandwidthValue() {
            return ((ActiveWifiNetworkInfo) this.instance).getBandwidthValue();
        }

        public final Builder setBandwidthValue(int i) {
            copyOnWrite();
            ((ActiveWifiNetworkInfo) this.instance).setBandwidthValue(i);
            return this;
        }

        public final WifiBandWidth getBandwidth() {
            return ((ActiveWifiNetworkInfo) this.instance).getBandwidth();
        }

        public final Builder setBandwidth(WifiBandWidth wifiBandWidth) {
            copyOnWrite();
            ((ActiveWifiNetworkInfo) this.instance).setBandwidth(wifiBandWidth);
            return this;
        }

        public final Builder clearBandwidth() {
            copyOnWrite();
            ((ActiveWifiNetworkInfo) this.instance).clearBandwidth();
            return this;
        }

        public final int getFrequency() {
            return ((ActiveWifiNetworkInfo) this.instance).getFrequency();
        }

        public final Builder setFrequency(int i) {
            copyOnWrite();
            ((ActiveWifiNetworkInfo) this.instance).setFrequency(i);
            return this;
        }

        public final Builder clearFrequency() {
            copyOnWrite();
            ((ActiveWifiNetworkInfo) this.instance).clearFrequency();
            return this;
        }

        public final List<NANChannelInfo> getNanChannelInfoList() {
            return Collections.unmodifiableList(((ActiveWifiNetworkInfo) this.instance).getNanChannelInfoList());
        }

        public final int getNanChannelInfoCount() {
            return ((ActiveWifiNetworkInfo) this.instance).getNanChannelInfoCount();
        }

        public final NANChannelInfo getNanChannelInfo(int i) {
            return ((ActiveWifiNetworkInfo) this.instance).getNanChannelInfo(i);
        }

        public final Builder setNanChannelInfo(int i, NANChannelInfo nanChannelInfo) {
            copyOnWrite();
            ((ActiveWifiNetworkInfo) this.instance).setNanChannelInfo(i, nanChannelInfo);
            return this;
        }

        public final Builder setNanChannelInfo(int i, NANChannelInfo.Builder builder) {
            copyOnWrite();
            ((ActiveWifiNetworkInfo) this.instance).setNanChannelInfo(i, builder.build());
            return this;
        }

        public final Builder addNanChannelInfo(NANChannelInfo nanChannelInfo) {
            copyOnWrite();
            ((ActiveWifiNetworkInfo) this.instance).addNanChannelInfo(nanChannelInfo);
            return this;
        }

        public final Builder addNanChannelInfo(int i, NANChannelInfo nanChannelInfo) {
            copyOnWrite();
            ((ActiveWifiNetworkInfo) this.instance).addNanChannelInfo(i, nanChannelInfo);
            return this;
        }

        public final Builder addNanChannelInfo(NANChannelInfo.Builder builder) {
            copyOnWrite();
            ((ActiveWifiNetworkInfo) this.instance).addNanChannelInfo(builder.build());
            return this;
        }

        public final Builder addNanChannelInfo(int i, NANChannelInfo.Builder builder) {
            copyOnWrite();
            ((ActiveWifiNetworkInfo) this.instance).addNanChannelInfo(i, builder.build());
            return this;
        }

        public final Builder addAllNanChannelInfo(Iterable<? extends NANChannelInfo> iterable) {
            copyOnWrite();
            ((ActiveWifiNetworkInfo) this.instance).addAllNanChannelInfo(iterable);
            return this;
        }

        public final Builder clearNanChannelInfo() {
            copyOnWrite();
            ((ActiveWifiNetworkInfo) this.instance).clearNanChannelInfo();
            return this;
        }

        public final Builder removeNanChannelInfo(int i) {
            copyOnWrite();
            ((ActiveWifiNetworkInfo) this.instance).removeNanChannelInfo(i);
            return this;
        }
    }

    private ActiveWifiNetworkInfo() {
    }

    public int getActiveTransportValue() {
        return this.activeTransport_;
    }

    private void setActiveTransportValue(int i) {
        this.activeTransport_ = i;
    }

    public WifiTransportType getActiveTransport() {
        WifiTransportType forNumber = WifiTransportType.forNumber(this.activeTransport_);
        return forNumber == null ? WifiTransportType.UNRECOGNIZED : forNumber;
    }

    private void setActiveTransport(WifiTransportType wifiTransportType) {
        this.activeTransport_ = wifiTransportType.getNumber();
    }

    private void clearActiveTransport() {
        this.activeTransport_ = 0;
    }

    public int getBandwidthValue() {
        return this.bandwidth_;
    }

    private void setBandwidthValue(int i) {
        this.bandwidth_ = i;
    }

    public WifiBandWidth getBandwidth() {
        WifiBandWidth forNumber = WifiBandWidth.forNumber(this.bandwidth_);
        return forNumber == null ? WifiBandWidth.UNRECOGNIZED : forNumber;
    }

    private void setBandwidth(WifiBandWidth wifiBandWidth) {
        this.bandwidth_ = wifiBandWidth.getNumber();
    }

    private void clearBandwidth() {
        this.bandwidth_ = 0;
    }

    public int getFrequency() {
        return this.frequency_;
    }

    private void setFrequency(int i) {
        this.frequency_ = i;
    }

    private void clearFrequency() {
        this.frequency_ = 0;
    }

    public List<NANChannelInfo> getNanChannelInfoList() {
        return this.nanChannelInfo_;
    }

    public List<? extends NANChannelInfoOrBuilder> getNanChannelInfoOrBuilderList() {
        return this.nanChannelInfo_;
    }

    public int getNanChannelInfoCount() {
        return this.nanChannelInfo_.size();
    }

    public NANChannelInfo getNanChannelInfo(int i) {
        return this.nanChannelInfo_.get(i);
    }

    public NANChannelInfoOrBuilder getNanChannelInfoOrBuilder(int i) {
        return this.nanChannelInfo_.get(i);
    }

    private void ensureNanChannelInfoIsMutable() {
        Internal.ProtobufList<NANChannelInfo> protobufList = this.nanChannelInfo_;
        if (!protobufList.isModifiable()) {
            this.nanChannelInfo_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void setNanChannelInfo(int i, NANChannelInfo nanChannelInfo) {
        nanChannelInfo.getClass();
        ensureNanChannelInfoIsMutable();
        this.nanChannelInfo_.set(i, nanChannelInfo);
    }

    private void addNanChannelInfo(NANChannelInfo nanChannelInfo) {
        nanChannelInfo.getClass();
        ensureNanChannelInfoIsMutable();
        this.nanChannelInfo_.add(nanChannelInfo);
    }

    private void addNanChannelInfo(int i, NANChannelInfo nanChannelInfo) {
        nanChannelInfo.getClass();
        ensureNanChannelInfoIsMutable();
        this.nanChannelInfo_.add(i, nanChannelInfo);
    }

    private void addAllNanChannelInfo(Iterable<? extends NANChannelInfo> iterable) {
        ensureNanChannelInfoIsMutable();
        AbstractMessageLite.addAll(iterable, this.nanChannelInfo_);
    }

    private void clearNanChannelInfo() {
        this.nanChannelInfo_ = emptyProtobufList();
    }

    private void removeNanChannelInfo(int i) {
        ensureNanChannelInfoIsMutable();
        this.nanChannelInfo_.remove(i);
    }

    public static ActiveWifiNetworkInfo parseFrom(ByteBuffer byteBuffer) {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ActiveWifiNetworkInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ActiveWifiNetworkInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ActiveWifiNetworkInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ActiveWifiNetworkInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ActiveWifiNetworkInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ActiveWifiNetworkInfo parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ActiveWifiNetworkInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ActiveWifiNetworkInfo parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ActiveWifiNetworkInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ActiveWifiNetworkInfo parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ActiveWifiNetworkInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ActiveWifiNetworkInfo activeWifiNetworkInfo) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(activeWifiNetworkInfo);
    }

    public static ActiveWifiNetworkInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ActiveWifiNetworkInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ActiveWifiNetworkInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\f\u0002\f\u0003\u000b\u0004\u001b", new Object[]{"activeTransport_", "bandwidth_", "frequency_", "nanChannelInfo_", NANChannelInfo.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ActiveWifiNetworkInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    // Rethrows any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ActiveWifiNetworkInfo activeWifiNetworkInfo = new ActiveWifiNetworkInfo();
        DEFAULT_INSTANCE = activeWifiNetworkInfo;
        GeneratedMessageLite.registerDefaultInstance(ActiveWifiNetworkInfo.class, activeWifiNetworkInfo);
    }
}

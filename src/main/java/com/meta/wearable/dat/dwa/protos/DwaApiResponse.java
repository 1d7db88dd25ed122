package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DwaApiResponse extends GeneratedMessageLite<DwaApiResponse, DwaApiResponse.Builder>
        implements DwaApiResponseOrBuilder {
    public static final int ADD_CAPABILITY_FIELD_NUMBER = 7;
    public static final int CAPABILITY_DENIED_FIELD_NUMBER = 11;
    public static final int CAPABILITY_FIELD_NUMBER = 3;
    public static final int CAPABILITY_QUERY_FIELD_NUMBER = 9;
    public static final int CAPABILITY_RESPONSE_PAYLOAD_FIELD_NUMBER = 12;
    private static final DwaApiResponse DEFAULT_INSTANCE;
    public static final int DEVICE_HEALTH_UPDATE_FIELD_NUMBER = 10;
    public static final int ERROR_FIELD_NUMBER = 6;
    private static volatile Parser<DwaApiResponse> PARSER = null;
    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    public static final int REMOVE_CAPABILITY_FIELD_NUMBER = 8;
    public static final int REQUEST_MESSAGE_ID_FIELD_NUMBER = 2;
    public static final int STATUS_FIELD_NUMBER = 5;
    public static final int TIMESTAMP_MS_FIELD_NUMBER = 4;
    private int capability_;
    private ErrorInfo error_;
    private int protocolVersion_;
    private Object responseType_;
    private int responseTypeCase_ = 0;
    private int status_;
    private long timestampMs_;
    private String requestMessageId_ = "";

    public enum ResponseTypeCase {
        ADD_CAPABILITY(7),
        REMOVE_CAPABILITY(8),
        CAPABILITY_QUERY(9),
        DEVICE_HEALTH_UPDATE(10),
        CAPABILITY_DENIED(11),
        CAPABILITY_RESPONSE_PAYLOAD(12),
        RESPONSETYPE_NOT_SET(0);

        private final int value;

        ResponseTypeCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static ResponseTypeCase valueOf(int value) {
            return forNumber(value);
        }

        public static ResponseTypeCase forNumber(int value) {
            switch (value) {
                case 0:
                    return RESPONSETYPE_NOT_SET;
                case 7:
                    return ADD_CAPABILITY;
                case 8:
                    return REMOVE_CAPABILITY;
                case 9:
                    return CAPABILITY_QUERY;
                case 10:
                    return DEVICE_HEALTH_UPDATE;
                case 11:
                    return CAPABILITY_DENIED;
                case 12:
                    return CAPABILITY_RESPONSE_PAYLOAD;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    private DwaApiResponse() {
    }

    public ResponseTypeCase getResponseTypeCase() {
        return ResponseTypeCase.forNumber(this.responseTypeCase_);
    }

    private void clearResponseType() {
        this.responseTypeCase_ = 0;
        this.responseType_ = null;
    }

    public int getProtocolVersion() {
        return this.protocolVersion_;
    }

    private void setProtocolVersion(int protocolVersion) {
        this.protocolVersion_ = protocolVersion;
    }

    private void clearProtocolVersion() {
        this.protocolVersion_ = 0;
    }

    public String getRequestMessageId() {
        return this.requestMessageId_;
    }

    public ByteString getRequestMessageIdBytes() {
        return ByteString.copyFromUtf8(this.requestMessageId_);
    }

    private void setRequestMessageId(String requestMessageId) {
        requestMessageId.getClass();
        this.requestMessageId_ = requestMessageId;
    }

    private void clearRequestMessageId() {
        this.requestMessageId_ = getDefaultInstance().getRequestMessageId();
    }

    private void setRequestMessageIdBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.requestMessageId_ = byteString.toStringUtf8();
    }

    public int getCapabilityValue() {
        return this.capability_;
    }

    public Capability getCapability() {
        Capability capability = Capability.forNumber(this.capability_);
        return capability == null ? Capability.UNRECOGNIZED : capability;
    }

    private void setCapabilityValue(int value) {
        this.capability_ = value;
    }

    private void setCapability(Capability capability) {
        this.capability_ = capability.getNumber();
    }

    private void clearCapability() {
        this.capability_ = 0;
    }

    public long getTimestampMs() {
        return this.timestampMs_;
    }

    private void setTimestampMs(long timestampMs) {
        this.timestampMs_ = timestampMs;
    }

    private void clearTimestampMs() {
        this.timestampMs_ = 0;
    }

    public int getStatusValue() {
        return this.status_;
    }

    public ResponseStatus getStatus() {
        ResponseStatus status = ResponseStatus.forNumber(this.status_);
        return status == null ? ResponseStatus.UNRECOGNIZED : status;
    }

    private void setStatusValue(int value) {
        this.status_ = value;
    }

    private void setStatus(ResponseStatus responseStatus) {
        this.status_ = responseStatus.getNumber();
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    public ErrorInfo getError() {
        ErrorInfo errorInfo = this.error_;
        return errorInfo == null ? ErrorInfo.getDefaultInstance() : errorInfo;
    }

    private void setError(ErrorInfo errorInfo) {
        errorInfo.getClass();
        this.error_ = errorInfo;
    }

    private void mergeError(ErrorInfo errorInfo) {
        errorInfo.getClass();
        ErrorInfo current = this.error_;
        if (current == null || current == ErrorInfo.getDefaultInstance()) {
            this.error_ = errorInfo;
        } else {
            this.error_ = (ErrorInfo) ((ErrorInfo.Builder) ErrorInfo.newBuilder(this.error_).mergeFrom(errorInfo)).buildPartial();
        }
    }

    private void clearError() {
        this.error_ = null;
    }

    public AddCapabilityResponse getAddCapability() {
        if (this.responseTypeCase_ == 7) {
            return (AddCapabilityResponse) this.responseType_;
        }
        return AddCapabilityResponse.getDefaultInstance();
    }

    private void setAddCapability(AddCapabilityResponse addCapabilityResponse) {
        addCapabilityResponse.getClass();
        this.responseType_ = addCapabilityResponse;
        this.responseTypeCase_ = 7;
    }

    private void mergeAddCapability(AddCapabilityResponse addCapabilityResponse) {
        addCapabilityResponse.getClass();
        if (this.responseTypeCase_ == 7 && this.responseType_ != AddCapabilityResponse.getDefaultInstance()) {
            this.responseType_ = ((AddCapabilityResponse.Builder) AddCapabilityResponse.newBuilder((AddCapabilityResponse) this.responseType_).mergeFrom(addCapabilityResponse)).buildPartial();
        } else {
            this.responseType_ = addCapabilityResponse;
        }
        this.responseTypeCase_ = 7;
    }

    private void clearAddCapability() {
        if (this.responseTypeCase_ == 7) {
            this.responseTypeCase_ = 0;
            this.responseType_ = null;
        }
    }

    public boolean hasAddCapability() {
        return this.responseTypeCase_ == 7;
    }

    public boolean hasError() {
        return this.error_ != null;
    }

    public RemoveCapabilityResponse getRemoveCapability() {
        if (this.responseTypeCase_ == 8) {
            return (RemoveCapabilityResponse) this.responseType_;
        }
        return RemoveCapabilityResponse.getDefaultInstance();
    }

    private void setRemoveCapability(RemoveCapabilityResponse removeCapabilityResponse) {
        removeCapabilityResponse.getClass();
        this.responseType_ = removeCapabilityResponse;
        this.responseTypeCase_ = 8;
    }

    private void mergeRemoveCapability(RemoveCapabilityResponse removeCapabilityResponse) {
        removeCapabilityResponse.getClass();
        if (this.responseTypeCase_ == 8 && this.responseType_ != RemoveCapabilityResponse.getDefaultInstance()) {
            this.responseType_ = ((RemoveCapabilityResponse.Builder) RemoveCapabilityResponse.newBuilder((RemoveCapabilityResponse) this.responseType_).mergeFrom(removeCapabilityResponse)).buildPartial();
        } else {
            this.responseType_ = removeCapabilityResponse;
        }
        this.responseTypeCase_ = 8;
    }

    private void clearRemoveCapability() {
        if (this.responseTypeCase_ == 8) {
            this.responseTypeCase_ = 0;
            this.responseType_ = null;
        }
    }

    public boolean hasRemoveCapability() {
        return this.responseTypeCase_ == 8;
    }

    public CapabilityQueryResponse getCapabilityQuery() {
        if (this.responseTypeCase_ == 9) {
            return (CapabilityQueryResponse) this.responseType_;
        }
        return CapabilityQueryResponse.getDefaultInstance();
    }

    private void setCapabilityQuery(CapabilityQueryResponse capabilityQueryResponse) {
        capabilityQueryResponse.getClass();
        this.responseType_ = capabilityQueryResponse;
        this.responseTypeCase_ = 9;
    }

    private void mergeCapabilityQuery(CapabilityQueryResponse capabilityQueryResponse) {
        capabilityQueryResponse.getClass();
        if (this.responseTypeCase_ == 9 && this.responseType_ != CapabilityQueryResponse.getDefaultInstance()) {
            this.responseType_ = ((CapabilityQueryResponse.Builder) CapabilityQueryResponse.newBuilder((CapabilityQueryResponse) this.responseType_).mergeFrom(capabilityQueryResponse)).buildPartial();
        } else {
            this.responseType_ = capabilityQueryResponse;
        }
        this.responseTypeCase_ = 9;
    }

    private void clearCapabilityQuery() {
        if (this.responseTypeCase_ == 9) {
            this.responseTypeCase_ = 0;
            this.responseType_ = null;
        }
    }

    public boolean hasCapabilityQuery() {
        return this.responseTypeCase_ == 9;
    }

    public DeviceHealthUpdate getDeviceHealthUpdate() {
        if (this.responseTypeCase_ == 10) {
            return (DeviceHealthUpdate) this.responseType_;
        }
        return DeviceHealthUpdate.getDefaultInstance();
    }

    private void setDeviceHealthUpdate(DeviceHealthUpdate deviceHealthUpdate) {
        deviceHealthUpdate.getClass();
        this.responseType_ = deviceHealthUpdate;
        this.responseTypeCase_ = 10;
    }

    private void mergeDeviceHealthUpdate(DeviceHealthUpdate deviceHealthUpdate) {
        deviceHealthUpdate.getClass();
        if (this.responseTypeCase_ == 10 && this.responseType_ != DeviceHealthUpdate.getDefaultInstance()) {
            this.responseType_ = ((DeviceHealthUpdate.Builder) DeviceHealthUpdate.newBuilder((DeviceHealthUpdate) this.responseType_).mergeFrom(deviceHealthUpdate)).buildPartial();
        } else {
            this.responseType_ = deviceHealthUpdate;
        }
        this.responseTypeCase_ = 10;
    }

    private void clearDeviceHealthUpdate() {
        if (this.responseTypeCase_ == 10) {
            this.responseTypeCase_ = 0;
            this.responseType_ = null;
        }
    }

    public boolean hasDeviceHealthUpdate() {
        return this.responseTypeCase_ == 10;
    }

    public CapabilityDeniedInfo getCapabilityDenied() {
        if (this.responseTypeCase_ == 11) {
            return (CapabilityDeniedInfo) this.responseType_;
        }
        return CapabilityDeniedInfo.getDefaultInstance();
    }

    private void setCapabilityDenied(CapabilityDeniedInfo capabilityDeniedInfo) {
        capabilityDeniedInfo.getClass();
        this.responseType_ = capabilityDeniedInfo;
        this.responseTypeCase_ = 11;
    }

    private void mergeCapabilityDenied(CapabilityDeniedInfo capabilityDeniedInfo) {
        capabilityDeniedInfo.getClass();
        if (this.responseTypeCase_ == 11 && this.responseType_ != CapabilityDeniedInfo.getDefaultInstance()) {
            this.responseType_ = ((CapabilityDeniedInfo.Builder) CapabilityDeniedInfo.newBuilder((CapabilityDeniedInfo) this.responseType_).mergeFrom(capabilityDeniedInfo)).buildPartial();
        } else {
            this.responseType_ = capabilityDeniedInfo;
        }
        this.responseTypeCase_ = 11;
    }

    private void clearCapabilityDenied() {
        if (this.responseTypeCase_ == 11) {
            this.responseTypeCase_ = 0;
            this.responseType_ = null;
        }
    }

    public boolean hasCapabilityDenied() {
        return this.responseTypeCase_ == 11;
    }

    public ByteString getCapabilityResponsePayload() {
        if (this.responseTypeCase_ == 12) {
            return (ByteString) this.responseType_;
        }
        return ByteString.EMPTY;
    }

    private void setCapabilityResponsePayload(ByteString byteString) {
        byteString.getClass();
        this.responseTypeCase_ = 12;
        this.responseType_ = byteString;
    }

    private void clearCapabilityResponsePayload() {
        if (this.responseTypeCase_ == 12) {
            this.responseTypeCase_ = 0;
            this.responseType_ = null;
        }
    }

    public boolean hasCapabilityResponsePayload() {
        return this.responseTypeCase_ == 12;
    }

    public static DwaApiResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (DwaApiResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static DwaApiResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (DwaApiResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static DwaApiResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (DwaApiResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static DwaApiResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (DwaApiResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static DwaApiResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DwaApiResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DwaApiResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (DwaApiResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static DwaApiResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (DwaApiResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DwaApiResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (DwaApiResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static DwaApiResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (DwaApiResponse) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DwaApiResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (DwaApiResponse) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static DwaApiResponse parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (DwaApiResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static DwaApiResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (DwaApiResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static DwaApiResponse.Builder newBuilder() {
        return (DwaApiResponse.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DwaApiResponse.Builder newBuilder(DwaApiResponse dwaApiResponse) {
        return (DwaApiResponse.Builder) DEFAULT_INSTANCE.createBuilder(dwaApiResponse);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DwaApiResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"responseType_", "responseTypeCase_", "protocolVersion_", "requestMessageId_", "capability_", "timestampMs_", "status_", "error_", AddCapabilityResponse.class, RemoveCapabilityResponse.class, CapabilityQueryResponse.class, DeviceHealthUpdate.class, CapabilityDeniedInfo.class};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\f\u0001\u0000\u0001\f\f\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\f\u0004\u0002\u0005\f\u0006\t\u0007<\u0000\b<\u0000\t<\u0000\n<\u0000\u000b<\u0000\f=\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DwaApiResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (DwaApiResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceBasedParser<DwaApiResponse> defaultInstanceBasedParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                            parser = defaultInstanceBasedParser;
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
        DwaApiResponse dwaApiResponse = new DwaApiResponse();
        DEFAULT_INSTANCE = dwaApiResponse;
        GeneratedMessageLite.registerDefaultInstance(DwaApiResponse.class, dwaApiResponse);
    }

    public static DwaApiResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DwaApiResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DwaApiResponse, DwaApiResponse.Builder> implements DwaApiResponseOrBuilder {
        private Builder() {
            super(DwaApiResponse.DEFAULT_INSTANCE);
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public ResponseTypeCase getResponseTypeCase() {
            return ((DwaApiResponse) this.instance).getResponseTypeCase();
        }

        public DwaApiResponse.Builder clearResponseType() {
            copyOnWrite();
            ((DwaApiResponse) this.instance).clearResponseType();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public int getProtocolVersion() {
            return ((DwaApiResponse) this.instance).getProtocolVersion();
        }

        public DwaApiResponse.Builder setProtocolVersion(int protocolVersion) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).setProtocolVersion(protocolVersion);
            return this;
        }

        public DwaApiResponse.Builder clearProtocolVersion() {
            copyOnWrite();
            ((DwaApiResponse) this.instance).clearProtocolVersion();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public String getRequestMessageId() {
            return ((DwaApiResponse) this.instance).getRequestMessageId();
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public ByteString getRequestMessageIdBytes() {
            return ((DwaApiResponse) this.instance).getRequestMessageIdBytes();
        }

        public DwaApiResponse.Builder setRequestMessageId(String requestMessageId) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).setRequestMessageId(requestMessageId);
            return this;
        }

        public DwaApiResponse.Builder clearRequestMessageId() {
            copyOnWrite();
            ((DwaApiResponse) this.instance).clearRequestMessageId();
            return this;
        }

        public DwaApiResponse.Builder setRequestMessageIdBytes(ByteString byteString) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).setRequestMessageIdBytes(byteString);
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public int getCapabilityValue() {
            return ((DwaApiResponse) this.instance).getCapabilityValue();
        }

        public DwaApiResponse.Builder setCapabilityValue(int value) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).setCapabilityValue(value);
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public Capability getCapability() {
            return ((DwaApiResponse) this.instance).getCapability();
        }

        public DwaApiResponse.Builder setCapability(Capability capability) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).setCapability(capability);
            return this;
        }

        public DwaApiResponse.Builder clearCapability() {
            copyOnWrite();
            ((DwaApiResponse) this.instance).clearCapability();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public long getTimestampMs() {
            return ((DwaApiResponse) this.instance).getTimestampMs();
        }

        public DwaApiResponse.Builder setTimestampMs(long timestampMs) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).setTimestampMs(timestampMs);
            return this;
        }

        public DwaApiResponse.Builder clearTimestampMs() {
            copyOnWrite();
            ((DwaApiResponse) this.instance).clearTimestampMs();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public int getStatusValue() {
            return ((DwaApiResponse) this.instance).getStatusValue();
        }

        public DwaApiResponse.Builder setStatusValue(int value) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).setStatusValue(value);
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public ResponseStatus getStatus() {
            return ((DwaApiResponse) this.instance).getStatus();
        }

        public DwaApiResponse.Builder setStatus(ResponseStatus responseStatus) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).setStatus(responseStatus);
            return this;
        }

        public DwaApiResponse.Builder clearStatus() {
            copyOnWrite();
            ((DwaApiResponse) this.instance).clearStatus();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public boolean hasError() {
            return ((DwaApiResponse) this.instance).hasError();
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public ErrorInfo getError() {
            return ((DwaApiResponse) this.instance).getError();
        }

        public DwaApiResponse.Builder setError(ErrorInfo errorInfo) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).setError(errorInfo);
            return this;
        }

        public DwaApiResponse.Builder setError(ErrorInfo.Builder builder) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).setError((ErrorInfo) builder.build());
            return this;
        }

        public DwaApiResponse.Builder mergeError(ErrorInfo errorInfo) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).mergeError(errorInfo);
            return this;
        }

        public DwaApiResponse.Builder clearError() {
            copyOnWrite();
            ((DwaApiResponse) this.instance).clearError();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public AddCapabilityResponse getAddCapability() {
            return ((DwaApiResponse) this.instance).getAddCapability();
        }

        public DwaApiResponse.Builder setAddCapability(AddCapabilityResponse addCapabilityResponse) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).setAddCapability(addCapabilityResponse);
            return this;
        }

        public DwaApiResponse.Builder setAddCapability(AddCapabilityResponse.Builder builder) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).setAddCapability((AddCapabilityResponse) builder.build());
            return this;
        }

        public DwaApiResponse.Builder mergeAddCapability(AddCapabilityResponse addCapabilityResponse) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).mergeAddCapability(addCapabilityResponse);
            return this;
        }

        public DwaApiResponse.Builder clearAddCapability() {
            copyOnWrite();
            ((DwaApiResponse) this.instance).clearAddCapability();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public boolean hasAddCapability() {
            return ((DwaApiResponse) this.instance).hasAddCapability();
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public RemoveCapabilityResponse getRemoveCapability() {
            return ((DwaApiResponse) this.instance).getRemoveCapability();
        }

        public DwaApiResponse.Builder setRemoveCapability(RemoveCapabilityResponse removeCapabilityResponse) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).setRemoveCapability(removeCapabilityResponse);
            return this;
        }

        public DwaApiResponse.Builder setRemoveCapability(RemoveCapabilityResponse.Builder builder) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).setRemoveCapability((RemoveCapabilityResponse) builder.build());
            return this;
        }

        public DwaApiResponse.Builder mergeRemoveCapability(RemoveCapabilityResponse removeCapabilityResponse) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).mergeRemoveCapability(removeCapabilityResponse);
            return this;
        }

        public DwaApiResponse.Builder clearRemoveCapability() {
            copyOnWrite();
            ((DwaApiResponse) this.instance).clearRemoveCapability();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public boolean hasRemoveCapability() {
            return ((DwaApiResponse) this.instance).hasRemoveCapability();
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public CapabilityQueryResponse getCapabilityQuery() {
            return ((DwaApiResponse) this.instance).getCapabilityQuery();
        }

        public DwaApiResponse.Builder setCapabilityQuery(CapabilityQueryResponse capabilityQueryResponse) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).setCapabilityQuery(capabilityQueryResponse);
            return this;
        }

        public DwaApiResponse.Builder setCapabilityQuery(CapabilityQueryResponse.Builder builder) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).setCapabilityQuery((CapabilityQueryResponse) builder.build());
            return this;
        }

        public DwaApiResponse.Builder mergeCapabilityQuery(CapabilityQueryResponse capabilityQueryResponse) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).mergeCapabilityQuery(capabilityQueryResponse);
            return this;
        }

        public DwaApiResponse.Builder clearCapabilityQuery() {
            copyOnWrite();
            ((DwaApiResponse) this.instance).clearCapabilityQuery();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public boolean hasCapabilityQuery() {
            return ((DwaApiResponse) this.instance).hasCapabilityQuery();
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public DeviceHealthUpdate getDeviceHealthUpdate() {
            return ((DwaApiResponse) this.instance).getDeviceHealthUpdate();
        }

        public DwaApiResponse.Builder setDeviceHealthUpdate(DeviceHealthUpdate deviceHealthUpdate) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).setDeviceHealthUpdate(deviceHealthUpdate);
            return this;
        }

        public DwaApiResponse.Builder setDeviceHealthUpdate(DeviceHealthUpdate.Builder builder) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).setDeviceHealthUpdate((DeviceHealthUpdate) builder.build());
            return this;
        }

        public DwaApiResponse.Builder mergeDeviceHealthUpdate(DeviceHealthUpdate deviceHealthUpdate) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).mergeDeviceHealthUpdate(deviceHealthUpdate);
            return this;
        }

        public DwaApiResponse.Builder clearDeviceHealthUpdate() {
            copyOnWrite();
            ((DwaApiResponse) this.instance).clearDeviceHealthUpdate();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public boolean hasDeviceHealthUpdate() {
            return ((DwaApiResponse) this.instance).hasDeviceHealthUpdate();
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public CapabilityDeniedInfo getCapabilityDenied() {
            return ((DwaApiResponse) this.instance).getCapabilityDenied();
        }

        public DwaApiResponse.Builder setCapabilityDenied(CapabilityDeniedInfo capabilityDeniedInfo) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).setCapabilityDenied(capabilityDeniedInfo);
            return this;
        }

        public DwaApiResponse.Builder setCapabilityDenied(CapabilityDeniedInfo.Builder builder) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).setCapabilityDenied((CapabilityDeniedInfo) builder.build());
            return this;
        }

        public DwaApiResponse.Builder mergeCapabilityDenied(CapabilityDeniedInfo capabilityDeniedInfo) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).mergeCapabilityDenied(capabilityDeniedInfo);
            return this;
        }

        public DwaApiResponse.Builder clearCapabilityDenied() {
            copyOnWrite();
            ((DwaApiResponse) this.instance).clearCapabilityDenied();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public boolean hasCapabilityDenied() {
            return ((DwaApiResponse) this.instance).hasCapabilityDenied();
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public ByteString getCapabilityResponsePayload() {
            return ((DwaApiResponse) this.instance).getCapabilityResponsePayload();
        }

        public DwaApiResponse.Builder setCapabilityResponsePayload(ByteString byteString) {
            copyOnWrite();
            ((DwaApiResponse) this.instance).setCapabilityResponsePayload(byteString);
            return this;
        }

        public DwaApiResponse.Builder clearCapabilityResponsePayload() {
            copyOnWrite();
            ((DwaApiResponse) this.instance).clearCapabilityResponsePayload();
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaApiResponseOrBuilder
        public boolean hasCapabilityResponsePayload() {
            return ((DwaApiResponse) this.instance).hasCapabilityResponsePayload();
        }
    }
}

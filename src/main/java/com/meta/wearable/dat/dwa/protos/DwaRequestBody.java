package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DwaRequestBody extends GeneratedMessageLite<DwaRequestBody, DwaRequestBody.Builder>
    implements DwaRequestBodyOrBuilder {
  public static final int CAPABILITY_QUERY_FIELD_NUMBER = 1;
  public static final int ADD_CAPABILITY_FIELD_NUMBER = 2;
  public static final int REMOVE_CAPABILITY_FIELD_NUMBER = 3;
  public static final int CAPABILITY_PAYLOAD_FIELD_NUMBER = 4;
  private static final DwaRequestBody DEFAULT_INSTANCE;
  private static volatile Parser<DwaRequestBody> PARSER;
  private int requestTypeCase_ = 0;
  private Object requestType_;

  static {
    DwaRequestBody defaultInstance = new DwaRequestBody();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(DwaRequestBody.class, defaultInstance);
  }

  private DwaRequestBody() {}

  private void clearAddCapability() {
    if (this.requestTypeCase_ == 2) {
      this.requestTypeCase_ = 0;
      this.requestType_ = null;
    }
  }

  private void clearCapabilityPayload() {
    if (this.requestTypeCase_ == 4) {
      this.requestTypeCase_ = 0;
      this.requestType_ = null;
    }
  }

  private void clearCapabilityQuery() {
    if (this.requestTypeCase_ == 1) {
      this.requestTypeCase_ = 0;
      this.requestType_ = null;
    }
  }

  private void clearRemoveCapability() {
    if (this.requestTypeCase_ == 3) {
      this.requestTypeCase_ = 0;
      this.requestType_ = null;
    }
  }

  private void clearRequestType() {
    this.requestTypeCase_ = 0;
    this.requestType_ = null;
  }

  public static DwaRequestBody getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeAddCapability(AddCapabilityRequest addCapabilityRequest) {
    addCapabilityRequest.getClass();
    if (this.requestTypeCase_ == 2
        && this.requestType_ != AddCapabilityRequest.getDefaultInstance()) {
      this.requestType_ =
          ((AddCapabilityRequest.Builder)
                  AddCapabilityRequest.newBuilder((AddCapabilityRequest) this.requestType_)
                      .mergeFrom(addCapabilityRequest))
              .buildPartial();
    } else {
      this.requestType_ = addCapabilityRequest;
    }
    this.requestTypeCase_ = 2;
  }

  private void mergeCapabilityQuery(CapabilityQueryRequest capabilityQueryRequest) {
    capabilityQueryRequest.getClass();
    if (this.requestTypeCase_ == 1
        && this.requestType_ != CapabilityQueryRequest.getDefaultInstance()) {
      this.requestType_ =
          ((CapabilityQueryRequest.Builder)
                  CapabilityQueryRequest.newBuilder((CapabilityQueryRequest) this.requestType_)
                      .mergeFrom(capabilityQueryRequest))
              .buildPartial();
    } else {
      this.requestType_ = capabilityQueryRequest;
    }
    this.requestTypeCase_ = 1;
  }

  private void mergeRemoveCapability(RemoveCapabilityRequest removeCapabilityRequest) {
    removeCapabilityRequest.getClass();
    if (this.requestTypeCase_ == 3
        && this.requestType_ != RemoveCapabilityRequest.getDefaultInstance()) {
      this.requestType_ =
          ((RemoveCapabilityRequest.Builder)
                  RemoveCapabilityRequest.newBuilder((RemoveCapabilityRequest) this.requestType_)
                      .mergeFrom(removeCapabilityRequest))
              .buildPartial();
    } else {
      this.requestType_ = removeCapabilityRequest;
    }
    this.requestTypeCase_ = 3;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(DwaRequestBody dwaRequestBody) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(dwaRequestBody);
  }

  public static DwaRequestBody parseDelimitedFrom(InputStream inputStream)
      throws InvalidProtocolBufferException {
    return (DwaRequestBody)
        GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static DwaRequestBody parseDelimitedFrom(
      InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (DwaRequestBody)
        GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static DwaRequestBody parseFrom(ByteString byteString)
      throws InvalidProtocolBufferException {
    return (DwaRequestBody) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static DwaRequestBody parseFrom(
      ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (DwaRequestBody)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static DwaRequestBody parseFrom(CodedInputStream codedInputStream)
      throws InvalidProtocolBufferException {
    return (DwaRequestBody)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static DwaRequestBody parseFrom(
      CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (DwaRequestBody)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

  public static DwaRequestBody parseFrom(InputStream inputStream)
      throws InvalidProtocolBufferException {
    return (DwaRequestBody)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static DwaRequestBody parseFrom(
      InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (DwaRequestBody)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static DwaRequestBody parseFrom(ByteBuffer byteBuffer)
      throws InvalidProtocolBufferException {
    return (DwaRequestBody) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static DwaRequestBody parseFrom(
      ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (DwaRequestBody)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static DwaRequestBody parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
    return (DwaRequestBody) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
  }

  public static DwaRequestBody parseFrom(
      byte[] bArr, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (DwaRequestBody)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
  }

  public static Parser<DwaRequestBody> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setAddCapability(AddCapabilityRequest addCapabilityRequest) {
    addCapabilityRequest.getClass();
    this.requestType_ = addCapabilityRequest;
    this.requestTypeCase_ = 2;
  }

  private void setCapabilityPayload(ByteString byteString) {
    byteString.getClass();
    this.requestTypeCase_ = 4;
    this.requestType_ = byteString;
  }

  private void setCapabilityQuery(CapabilityQueryRequest capabilityQueryRequest) {
    capabilityQueryRequest.getClass();
    this.requestType_ = capabilityQueryRequest;
    this.requestTypeCase_ = 1;
  }

  private void setRemoveCapability(RemoveCapabilityRequest removeCapabilityRequest) {
    removeCapabilityRequest.getClass();
    this.requestType_ = removeCapabilityRequest;
    this.requestTypeCase_ = 3;
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new DwaRequestBody();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004=\u0000",
            new Object[] {
              "requestType_",
              "requestTypeCase_",
              CapabilityQueryRequest.class,
              AddCapabilityRequest.class,
              RemoveCapabilityRequest.class
            });
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<DwaRequestBody> parser = PARSER;
        if (parser == null) {
          synchronized (DwaRequestBody.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

  @Override
  public AddCapabilityRequest getAddCapability() {
    return this.requestTypeCase_ == 2
        ? (AddCapabilityRequest) this.requestType_
        : AddCapabilityRequest.getDefaultInstance();
  }

  @Override
  public ByteString getCapabilityPayload() {
    return this.requestTypeCase_ == 4 ? (ByteString) this.requestType_ : ByteString.EMPTY;
  }

  @Override
  public CapabilityQueryRequest getCapabilityQuery() {
    return this.requestTypeCase_ == 1
        ? (CapabilityQueryRequest) this.requestType_
        : CapabilityQueryRequest.getDefaultInstance();
  }

  @Override
  public RemoveCapabilityRequest getRemoveCapability() {
    return this.requestTypeCase_ == 3
        ? (RemoveCapabilityRequest) this.requestType_
        : RemoveCapabilityRequest.getDefaultInstance();
  }

  @Override
  public RequestTypeCase getRequestTypeCase() {
    return RequestTypeCase.forNumber(this.requestTypeCase_);
  }

  @Override
  public boolean hasAddCapability() {
    return this.requestTypeCase_ == 2;
  }

  @Override
  public boolean hasCapabilityPayload() {
    return this.requestTypeCase_ == 4;
  }

  @Override
  public boolean hasCapabilityQuery() {
    return this.requestTypeCase_ == 1;
  }

  @Override
  public boolean hasRemoveCapability() {
    return this.requestTypeCase_ == 3;
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<DwaRequestBody, Builder>
      implements DwaRequestBodyOrBuilder {
    private Builder() {
      super(DwaRequestBody.DEFAULT_INSTANCE);
    }

    public Builder clearAddCapability() {
      copyOnWrite();
      ((DwaRequestBody) this.instance).clearAddCapability();
      return this;
    }

    public Builder clearCapabilityPayload() {
      copyOnWrite();
      ((DwaRequestBody) this.instance).clearCapabilityPayload();
      return this;
    }

    public Builder clearCapabilityQuery() {
      copyOnWrite();
      ((DwaRequestBody) this.instance).clearCapabilityQuery();
      return this;
    }

    public Builder clearRemoveCapability() {
      copyOnWrite();
      ((DwaRequestBody) this.instance).clearRemoveCapability();
      return this;
    }

    public Builder clearRequestType() {
      copyOnWrite();
      ((DwaRequestBody) this.instance).clearRequestType();
      return this;
    }

    @Override
    public AddCapabilityRequest getAddCapability() {
      return ((DwaRequestBody) this.instance).getAddCapability();
    }

    @Override
    public ByteString getCapabilityPayload() {
      return ((DwaRequestBody) this.instance).getCapabilityPayload();
    }

    @Override
    public CapabilityQueryRequest getCapabilityQuery() {
      return ((DwaRequestBody) this.instance).getCapabilityQuery();
    }

    @Override
    public RemoveCapabilityRequest getRemoveCapability() {
      return ((DwaRequestBody) this.instance).getRemoveCapability();
    }

    @Override
    public RequestTypeCase getRequestTypeCase() {
      return ((DwaRequestBody) this.instance).getRequestTypeCase();
    }

    @Override
    public boolean hasAddCapability() {
      return ((DwaRequestBody) this.instance).hasAddCapability();
    }

    @Override
    public boolean hasCapabilityPayload() {
      return ((DwaRequestBody) this.instance).hasCapabilityPayload();
    }

    @Override
    public boolean hasCapabilityQuery() {
      return ((DwaRequestBody) this.instance).hasCapabilityQuery();
    }

    @Override
    public boolean hasRemoveCapability() {
      return ((DwaRequestBody) this.instance).hasRemoveCapability();
    }

    public Builder mergeAddCapability(AddCapabilityRequest addCapabilityRequest) {
      copyOnWrite();
      ((DwaRequestBody) this.instance).mergeAddCapability(addCapabilityRequest);
      return this;
    }

    public Builder mergeCapabilityQuery(CapabilityQueryRequest capabilityQueryRequest) {
      copyOnWrite();
      ((DwaRequestBody) this.instance).mergeCapabilityQuery(capabilityQueryRequest);
      return this;
    }

    public Builder mergeRemoveCapability(RemoveCapabilityRequest removeCapabilityRequest) {
      copyOnWrite();
      ((DwaRequestBody) this.instance).mergeRemoveCapability(removeCapabilityRequest);
      return this;
    }

    public Builder setAddCapability(AddCapabilityRequest.Builder builder) {
      copyOnWrite();
      ((DwaRequestBody) this.instance).setAddCapability(builder.build());
      return this;
    }

    public Builder setAddCapability(AddCapabilityRequest addCapabilityRequest) {
      copyOnWrite();
      ((DwaRequestBody) this.instance).setAddCapability(addCapabilityRequest);
      return this;
    }

    public Builder setCapabilityPayload(ByteString byteString) {
      copyOnWrite();
      ((DwaRequestBody) this.instance).setCapabilityPayload(byteString);
      return this;
    }

    public Builder setCapabilityQuery(CapabilityQueryRequest.Builder builder) {
      copyOnWrite();
      ((DwaRequestBody) this.instance).setCapabilityQuery(builder.build());
      return this;
    }

    public Builder setCapabilityQuery(CapabilityQueryRequest capabilityQueryRequest) {
      copyOnWrite();
      ((DwaRequestBody) this.instance).setCapabilityQuery(capabilityQueryRequest);
      return this;
    }

    public Builder setRemoveCapability(RemoveCapabilityRequest.Builder builder) {
      copyOnWrite();
      ((DwaRequestBody) this.instance).setRemoveCapability(builder.build());
      return this;
    }

    public Builder setRemoveCapability(RemoveCapabilityRequest removeCapabilityRequest) {
      copyOnWrite();
      ((DwaRequestBody) this.instance).setRemoveCapability(removeCapabilityRequest);
      return this;
    }
  }

  public enum RequestTypeCase {
    CAPABILITY_QUERY(1),
    ADD_CAPABILITY(2),
    REMOVE_CAPABILITY(3),
    CAPABILITY_PAYLOAD(4),
    REQUESTTYPE_NOT_SET(0);

    private final int value;

    RequestTypeCase(int i) {
      this.value = i;
    }

    public static RequestTypeCase forNumber(int i) {
      if (i == 0) {
        return REQUESTTYPE_NOT_SET;
      }
      if (i == 1) {
        return CAPABILITY_QUERY;
      }
      if (i == 2) {
        return ADD_CAPABILITY;
      }
      if (i == 3) {
        return REMOVE_CAPABILITY;
      }
      if (i != 4) {
        return null;
      }
      return CAPABILITY_PAYLOAD;
    }

    @Deprecated
    public static RequestTypeCase valueOf(int i) {
      return forNumber(i);
    }

    public final int getNumber() {
      return this.value;
    }
  }
}

package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.GeneratedMessageLite;

public final class DwaRequest extends GeneratedMessageLite<
    DwaRequest, DwaRequest.Builder> implements
    DwaRequestOrBuilder {
  private DwaRequest() {
  }
  public static final int HEADER_FIELD_NUMBER = 1;
  private DwaRequestHeader header_;
  @java.lang.Override
  public boolean hasHeader() {
    return header_ != null;
  }
  @java.lang.Override
  public DwaRequestHeader getHeader() {
    return header_ == null ? DwaRequestHeader.getDefaultInstance() : header_;
  }
  private void setHeader(DwaRequestHeader value) {
    value.getClass();
    header_ = value;
    }
  private void clearHeader() {  header_ = null;
    }
  @SuppressWarnings("ReferenceEquality")
  private void mergeHeader(DwaRequestHeader value) {
    value.getClass();
  if (header_ != null &&
        header_ != DwaRequestHeader.getDefaultInstance()) {
      header_ =
        DwaRequestHeader.newBuilder(header_).mergeFrom(value).buildPartial();
    } else {
      header_ = value;
    }

  }
  public static final int BODY_FIELD_NUMBER = 2;
  private DwaRequestBody body_;
  @java.lang.Override
  public boolean hasBody() {
    return body_ != null;
  }
  @java.lang.Override
  public DwaRequestBody getBody() {
    return body_ == null ? DwaRequestBody.getDefaultInstance() : body_;
  }
  private void setBody(DwaRequestBody value) {
    value.getClass();
    body_ = value;
    }
  private void clearBody() {  body_ = null;
    }
  @SuppressWarnings("ReferenceEquality")
  private void mergeBody(DwaRequestBody value) {
    value.getClass();
  if (body_ != null &&
        body_ != DwaRequestBody.getDefaultInstance()) {
      body_ =
        DwaRequestBody.newBuilder(body_).mergeFrom(value).buildPartial();
    } else {
      body_ = value;
    }

  }
  public static final int FRAGMENT_FIELD_NUMBER = 3;
  private DwaRequestFragment fragment_;
  @java.lang.Override
  public boolean hasFragment() {
    return fragment_ != null;
  }
  @java.lang.Override
  public DwaRequestFragment getFragment() {
    return fragment_ == null ? DwaRequestFragment.getDefaultInstance() : fragment_;
  }
  private void setFragment(DwaRequestFragment value) {
    value.getClass();
    fragment_ = value;
    }
  private void clearFragment() {  fragment_ = null;
    }
  @SuppressWarnings("ReferenceEquality")
  private void mergeFragment(DwaRequestFragment value) {
    value.getClass();
  if (fragment_ != null &&
        fragment_ != DwaRequestFragment.getDefaultInstance()) {
      fragment_ =
        DwaRequestFragment.newBuilder(fragment_).mergeFrom(value).buildPartial();
    } else {
      fragment_ = value;
    }

  }

  public static DwaRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DwaRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DwaRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DwaRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DwaRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DwaRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DwaRequest parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DwaRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DwaRequest parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DwaRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DwaRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DwaRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(DwaRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DwaRequest, Builder> implements
      DwaRequestOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public boolean hasHeader() {
      return instance.hasHeader();
    }
    @java.lang.Override
    public DwaRequestHeader getHeader() {
      return instance.getHeader();
    }
    public Builder setHeader(DwaRequestHeader value) {
      copyOnWrite();
      instance.setHeader(value);
      return this;
      }
    public Builder setHeader(
        DwaRequestHeader.Builder builderForValue) {
      copyOnWrite();
      instance.setHeader(builderForValue.build());
      return this;
    }
    public Builder mergeHeader(DwaRequestHeader value) {
      copyOnWrite();
      instance.mergeHeader(value);
      return this;
    }
    public Builder clearHeader() {  copyOnWrite();
      instance.clearHeader();
      return this;
    }

    @java.lang.Override
    public boolean hasBody() {
      return instance.hasBody();
    }
    @java.lang.Override
    public DwaRequestBody getBody() {
      return instance.getBody();
    }
    public Builder setBody(DwaRequestBody value) {
      copyOnWrite();
      instance.setBody(value);
      return this;
      }
    public Builder setBody(
        DwaRequestBody.Builder builderForValue) {
      copyOnWrite();
      instance.setBody(builderForValue.build());
      return this;
    }
    public Builder mergeBody(DwaRequestBody value) {
      copyOnWrite();
      instance.mergeBody(value);
      return this;
    }
    public Builder clearBody() {  copyOnWrite();
      instance.clearBody();
      return this;
    }

    @java.lang.Override
    public boolean hasFragment() {
      return instance.hasFragment();
    }
    @java.lang.Override
    public DwaRequestFragment getFragment() {
      return instance.getFragment();
    }
    public Builder setFragment(DwaRequestFragment value) {
      copyOnWrite();
      instance.setFragment(value);
      return this;
      }
    public Builder setFragment(
        DwaRequestFragment.Builder builderForValue) {
      copyOnWrite();
      instance.setFragment(builderForValue.build());
      return this;
    }
    public Builder mergeFragment(DwaRequestFragment value) {
      copyOnWrite();
      instance.mergeFragment(value);
      return this;
    }
    public Builder clearFragment() {  copyOnWrite();
      instance.clearFragment();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.meta.wearable.dat.dwa.protos.DwaRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "header_",
            "body_",
            "fragment_",
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.meta.wearable.dat.dwa.protos.DwaRequest> parser = PARSER;
        if (parser == null) {
          synchronized (com.meta.wearable.dat.dwa.protos.DwaRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.meta.wearable.dat.dwa.protos.DwaRequest>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final com.meta.wearable.dat.dwa.protos.DwaRequest DEFAULT_INSTANCE;
  static {
    DwaRequest defaultInstance = new DwaRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      DwaRequest.class, defaultInstance);
  }

  public static com.meta.wearable.dat.dwa.protos.DwaRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<DwaRequest> PARSER;

  public static com.google.protobuf.Parser<DwaRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

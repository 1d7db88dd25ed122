package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.GeneratedMessageLite;

public final class GetImageRequest extends
    GeneratedMessageLite<GetImageRequest, GetImageRequest.Builder> implements
    GetImageRequestOrBuilder {
  private GetImageRequest() {
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method,
                                       Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetImageRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "properties_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<GetImageRequest> parser = PARSER;
        if (parser == null) {
          synchronized (GetImageRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GetImageRequest>(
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
  public static final int PROPERTIES_FIELD_NUMBER = 1;
  private ImageProperties properties_;
  public final boolean hasProperties() {
    return properties_ != null;
  }
  public final com.meta.wearable.dat.dwa.capability.capture.internal.protos.ImageProperties getProperties() {
    return properties_ == null ? ImageProperties.getDefaultInstance() : properties_;
  }
  private void setProperties(ImageProperties value) {
    value.getClass();
  properties_ = value;
    
    }
  private void clearProperties() {  properties_ = null;
    
  }
  private void mergeProperties(ImageProperties value) {
    value.getClass();
  if (properties_ != null &&
        properties_ != ImageProperties.getDefaultInstance()) {
      properties_ =
        ImageProperties.newBuilder(properties_).mergeFrom(value).buildPartial();
    } else {
      properties_ = value;
    }
    
  }

  public static GetImageRequest parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetImageRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetImageRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetImageRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetImageRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetImageRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetImageRequest parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetImageRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetImageRequest parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GetImageRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetImageRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetImageRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GetImageRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GetImageRequest, Builder> implements
      GetImageRequestOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public final boolean hasProperties() {
      return instance.hasProperties();
    }
    public final com.meta.wearable.dat.dwa.capability.capture.internal.protos.ImageProperties getProperties() {
      return instance.getProperties();
    }
    public final Builder setProperties(com.meta.wearable.dat.dwa.capability.capture.internal.protos.ImageProperties value) {
      copyOnWrite();
      instance.setProperties(value);
      return this;
      }
    public final Builder setProperties(
        com.meta.wearable.dat.dwa.capability.capture.internal.protos.ImageProperties.Builder builderForValue) {
      copyOnWrite();
      instance.setProperties(builderForValue.build());
      return this;
    }
    public final Builder mergeProperties(com.meta.wearable.dat.dwa.capability.capture.internal.protos.ImageProperties value) {
      copyOnWrite();
      instance.mergeProperties(value);
      return this;
    }
    public final Builder clearProperties() {  copyOnWrite();
      instance.clearProperties();
      return this;
    }
  }

  private static final GetImageRequest DEFAULT_INSTANCE;
  static {
    GetImageRequest defaultInstance = new GetImageRequest();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      GetImageRequest.class, defaultInstance);
  }

  public static GetImageRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GetImageRequest> PARSER;

  public static com.google.protobuf.Parser<GetImageRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.GeneratedMessageLite;

public final class CaptureResponsePayload extends
    GeneratedMessageLite<CaptureResponsePayload, CaptureResponsePayload.Builder> implements
    CaptureResponsePayloadOrBuilder {
  private CaptureResponsePayload() {
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method,
                                       Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CaptureResponsePayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "responseType_",
            "responseTypeCase_",
            CapturePhotoResponse.class,
            GetImageResponse.class,
            SetImagePropertiesResponse.class,
          };
          String info =
              "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000"
                  + "\u0003<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CaptureResponsePayload> parser = PARSER;
        if (parser == null) {
          synchronized (CaptureResponsePayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CaptureResponsePayload>(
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

  public enum ResponseTypeCase {
    CAPTURE_PHOTO(1),
    GET_IMAGE(2),
    SET_IMAGE_PROPERTIES(3),
    RESPONSETYPE_NOT_SET(0);
    private final int value;
    private ResponseTypeCase(int value) {
      this.value = value;
    }

    public static ResponseTypeCase forNumber(int value) {
      switch (value) {
        case 1: return CAPTURE_PHOTO;
        case 2: return GET_IMAGE;
        case 3: return SET_IMAGE_PROPERTIES;
        case 0: return RESPONSETYPE_NOT_SET;
        default: return null;
      }
    }
  };

  private int responseTypeCase_ = 0;
  private Object responseType_;
  public final ResponseTypeCase
      getResponseTypeCase() {
    return ResponseTypeCase.forNumber(
        responseTypeCase_);
  }

  private void clearResponseType() {
    responseTypeCase_ = 0;
    responseType_ = null;
  }

  public static final int CAPTURE_PHOTO_FIELD_NUMBER = 1;
  /**
   * @return Whether the capturePhoto field is set.
   */
  public final boolean hasCapturePhoto() {
    return responseTypeCase_ == 1;
  }
  /**
   * @return The capturePhoto.
   */
  public final com.meta.wearable.dat.dwa.capability.capture.internal.protos.CapturePhotoResponse getCapturePhoto() {
    if (responseTypeCase_ == 1) {
       return (com.meta.wearable.dat.dwa.capability.capture.internal.protos.CapturePhotoResponse) responseType_;
    }
    return com.meta.wearable.dat.dwa.capability.capture.internal.protos.CapturePhotoResponse.getDefaultInstance();
  }
  private void setCapturePhoto(com.meta.wearable.dat.dwa.capability.capture.internal.protos.CapturePhotoResponse value) {
    value.getClass();
  responseType_ = value;
    responseTypeCase_ = 1;
  }
  private void clearCapturePhoto() {
    if (responseTypeCase_ == 1) {
      responseTypeCase_ = 0;
      responseType_ = null;
    }
  }
  private void mergeCapturePhoto(com.meta.wearable.dat.dwa.capability.capture.internal.protos.CapturePhotoResponse value) {
    value.getClass();
    if (responseTypeCase_ == 1
        && responseType_ != com.meta.wearable.dat.dwa.capability.capture.internal.protos.CapturePhotoResponse.getDefaultInstance()) {
      responseType_ = com.meta.wearable.dat.dwa.capability.capture.internal.protos.CapturePhotoResponse.newBuilder((com.meta.wearable.dat.dwa.capability.capture.internal.protos.CapturePhotoResponse) responseType_)
          .mergeFrom(value).buildPartial();
    } else {
      responseType_ = value;
    }
    responseTypeCase_ = 1;
  }
  public static final int GET_IMAGE_FIELD_NUMBER = 2;
  /**
   * @return Whether the getImage field is set.
   */
  public final boolean hasGetImage() {
    return responseTypeCase_ == 2;
  }
  /**
   * @return The getImage.
   */
  public final com.meta.wearable.dat.dwa.capability.capture.internal.protos.GetImageResponse getGetImage() {
    if (responseTypeCase_ == 2) {
       return (com.meta.wearable.dat.dwa.capability.capture.internal.protos.GetImageResponse) responseType_;
    }
    return com.meta.wearable.dat.dwa.capability.capture.internal.protos.GetImageResponse.getDefaultInstance();
  }
  private void setGetImage(com.meta.wearable.dat.dwa.capability.capture.internal.protos.GetImageResponse value) {
    value.getClass();
  responseType_ = value;
    responseTypeCase_ = 2;
  }
  private void clearGetImage() {
    if (responseTypeCase_ == 2) {
      responseTypeCase_ = 0;
      responseType_ = null;
    }
  }
  private void mergeGetImage(com.meta.wearable.dat.dwa.capability.capture.internal.protos.GetImageResponse value) {
    value.getClass();
    if (responseTypeCase_ == 2
        && responseType_ != com.meta.wearable.dat.dwa.capability.capture.internal.protos.GetImageResponse.getDefaultInstance()) {
      responseType_ = com.meta.wearable.dat.dwa.capability.capture.internal.protos.GetImageResponse.newBuilder((com.meta.wearable.dat.dwa.capability.capture.internal.protos.GetImageResponse) responseType_)
          .mergeFrom(value).buildPartial();
    } else {
      responseType_ = value;
    }
    responseTypeCase_ = 2;
  }
  public static final int SET_IMAGE_PROPERTIES_FIELD_NUMBER = 3;
  /**
   * @return Whether the setImageProperties field is set.
   */
  public final boolean hasSetImageProperties() {
    return responseTypeCase_ == 3;
  }
  /**
   * @return The setImageProperties.
   */
  public final com.meta.wearable.dat.dwa.capability.capture.internal.protos.SetImagePropertiesResponse getSetImageProperties() {
    if (responseTypeCase_ == 3) {
       return (com.meta.wearable.dat.dwa.capability.capture.internal.protos.SetImagePropertiesResponse) responseType_;
    }
    return com.meta.wearable.dat.dwa.capability.capture.internal.protos.SetImagePropertiesResponse.getDefaultInstance();
  }
  private void setSetImageProperties(com.meta.wearable.dat.dwa.capability.capture.internal.protos.SetImagePropertiesResponse value) {
    value.getClass();
  responseType_ = value;
    responseTypeCase_ = 3;
  }
  private void clearSetImageProperties() {
    if (responseTypeCase_ == 3) {
      responseTypeCase_ = 0;
      responseType_ = null;
    }
  }
  private void mergeSetImageProperties(com.meta.wearable.dat.dwa.capability.capture.internal.protos.SetImagePropertiesResponse value) {
    value.getClass();
    if (responseTypeCase_ == 3
        && responseType_ != com.meta.wearable.dat.dwa.capability.capture.internal.protos.SetImagePropertiesResponse.getDefaultInstance()) {
      responseType_ = com.meta.wearable.dat.dwa.capability.capture.internal.protos.SetImagePropertiesResponse.newBuilder((com.meta.wearable.dat.dwa.capability.capture.internal.protos.SetImagePropertiesResponse) responseType_)
          .mergeFrom(value).buildPartial();
    } else {
      responseType_ = value;
    }
    responseTypeCase_ = 3;
  }

  public static CaptureResponsePayload parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CaptureResponsePayload parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CaptureResponsePayload parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CaptureResponsePayload parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CaptureResponsePayload parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CaptureResponsePayload parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CaptureResponsePayload parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CaptureResponsePayload parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CaptureResponsePayload parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CaptureResponsePayload parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CaptureResponsePayload parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CaptureResponsePayload parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CaptureResponsePayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CaptureResponsePayload, Builder> implements
      CaptureResponsePayloadOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public final ResponseTypeCase
        getResponseTypeCase() {
      return instance.getResponseTypeCase();
    }

    public final Builder clearResponseType() {
      copyOnWrite();
      instance.clearResponseType();
      return this;
    }


    /**
     * @return Whether the capturePhoto field is set.
     */
    public final boolean hasCapturePhoto() {
      return instance.hasCapturePhoto();
    }
    /**
     * @return The capturePhoto.
     */
    public final com.meta.wearable.dat.dwa.capability.capture.internal.protos.CapturePhotoResponse getCapturePhoto() {
      return instance.getCapturePhoto();
    }
    public final Builder setCapturePhoto(com.meta.wearable.dat.dwa.capability.capture.internal.protos.CapturePhotoResponse value) {
      copyOnWrite();
      instance.setCapturePhoto(value);
      return this;
      }
    public final Builder setCapturePhoto(
        com.meta.wearable.dat.dwa.capability.capture.internal.protos.CapturePhotoResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setCapturePhoto(builderForValue.build());
      return this;
    }
    public final Builder mergeCapturePhoto(com.meta.wearable.dat.dwa.capability.capture.internal.protos.CapturePhotoResponse value) {
      copyOnWrite();
      instance.mergeCapturePhoto(value);
      return this;
    }
    public final Builder clearCapturePhoto() {
      copyOnWrite();
      instance.clearCapturePhoto();
      return this;
    }

    /**
     * @return Whether the getImage field is set.
     */
    public final boolean hasGetImage() {
      return instance.hasGetImage();
    }
    /**
     * @return The getImage.
     */
    public final com.meta.wearable.dat.dwa.capability.capture.internal.protos.GetImageResponse getGetImage() {
      return instance.getGetImage();
    }
    public final Builder setGetImage(com.meta.wearable.dat.dwa.capability.capture.internal.protos.GetImageResponse value) {
      copyOnWrite();
      instance.setGetImage(value);
      return this;
      }
    public final Builder setGetImage(
        com.meta.wearable.dat.dwa.capability.capture.internal.protos.GetImageResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setGetImage(builderForValue.build());
      return this;
    }
    public final Builder mergeGetImage(com.meta.wearable.dat.dwa.capability.capture.internal.protos.GetImageResponse value) {
      copyOnWrite();
      instance.mergeGetImage(value);
      return this;
    }
    public final Builder clearGetImage() {
      copyOnWrite();
      instance.clearGetImage();
      return this;
    }

    /**
     * @return Whether the setImageProperties field is set.
     */
    public final boolean hasSetImageProperties() {
      return instance.hasSetImageProperties();
    }
    /**
     * @return The setImageProperties.
     */
    public final com.meta.wearable.dat.dwa.capability.capture.internal.protos.SetImagePropertiesResponse getSetImageProperties() {
      return instance.getSetImageProperties();
    }
    public final Builder setSetImageProperties(com.meta.wearable.dat.dwa.capability.capture.internal.protos.SetImagePropertiesResponse value) {
      copyOnWrite();
      instance.setSetImageProperties(value);
      return this;
      }
    public final Builder setSetImageProperties(
        com.meta.wearable.dat.dwa.capability.capture.internal.protos.SetImagePropertiesResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setSetImageProperties(builderForValue.build());
      return this;
    }
    public final Builder mergeSetImageProperties(com.meta.wearable.dat.dwa.capability.capture.internal.protos.SetImagePropertiesResponse value) {
      copyOnWrite();
      instance.mergeSetImageProperties(value);
      return this;
    }
    public final Builder clearSetImageProperties() {
      copyOnWrite();
      instance.clearSetImageProperties();
      return this;
    }
  }

  private static final CaptureResponsePayload DEFAULT_INSTANCE;
  static {
    CaptureResponsePayload defaultInstance = new CaptureResponsePayload();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CaptureResponsePayload.class, defaultInstance);
  }

  public static CaptureResponsePayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CaptureResponsePayload> PARSER;

  public static com.google.protobuf.Parser<CaptureResponsePayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

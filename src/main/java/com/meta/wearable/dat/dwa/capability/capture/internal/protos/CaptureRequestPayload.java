package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

public final class CaptureRequestPayload
    extends com.google.protobuf.GeneratedMessageLite<
        CaptureRequestPayload, CaptureRequestPayload.Builder>
    implements CaptureRequestPayloadOrBuilder {
  private CaptureRequestPayload() {}

  private int requestTypeCase_ = 0;
  private Object requestType_;

  public enum RequestTypeCase {
    CAPTURE_PHOTO(1),
    GET_IMAGE(2),
    SET_IMAGE_PROPERTIES(3),
    REQUESTTYPE_NOT_SET(0);
    private final int value;

    private RequestTypeCase(int value) {
      this.value = value;
    }

    public static RequestTypeCase forNumber(int value) {
      switch (value) {
        case 1:
          return CAPTURE_PHOTO;
        case 2:
          return GET_IMAGE;
        case 3:
          return SET_IMAGE_PROPERTIES;
        case 0:
          return REQUESTTYPE_NOT_SET;
        default:
          return null;
      }
    }
  }

  public final RequestTypeCase getRequestTypeCase() {
    return RequestTypeCase.forNumber(requestTypeCase_);
  }

  private void clearRequestType() {
    requestTypeCase_ = 0;
    requestType_ = null;
  }

  public static final int CAPTURE_PHOTO_FIELD_NUMBER = 1;
  /** CapturePhotoRequest capturePhoto = 1; */
  public final boolean hasCapturePhoto() {
    return requestTypeCase_ == 1;
  }
  /** CapturePhotoRequest capturePhoto = 1; */
  public final CapturePhotoRequest getCapturePhoto() {
    if (requestTypeCase_ == 1) {
      return (CapturePhotoRequest) requestType_;
    }
    return CapturePhotoRequest.getDefaultInstance();
  }
  /** CapturePhotoRequest capturePhoto = 1; */
  private void setCapturePhoto(CapturePhotoRequest value) {
    value.getClass();
    requestType_ = value;
    requestTypeCase_ = 1;
  }
  /** CapturePhotoRequest capturePhoto = 1; */
  private void mergeCapturePhoto(CapturePhotoRequest value) {
    value.getClass();
    if (requestTypeCase_ == 1
        && requestType_ != CapturePhotoRequest.getDefaultInstance()) {
      requestType_ =
          CapturePhotoRequest.newBuilder((CapturePhotoRequest) requestType_)
              .mergeFrom(value)
              .buildPartial();
    } else {
      requestType_ = value;
    }
    requestTypeCase_ = 1;
  }
  /** CapturePhotoRequest capturePhoto = 1; */
  private void clearCapturePhoto() {
    if (requestTypeCase_ == 1) {
      requestTypeCase_ = 0;
      requestType_ = null;
    }
  }

  public static final int GET_IMAGE_FIELD_NUMBER = 2;
  /** GetImageRequest getImage = 2; */
  public final boolean hasGetImage() {
    return requestTypeCase_ == 2;
  }
  /** GetImageRequest getImage = 2; */
  public final GetImageRequest getGetImage() {
    if (requestTypeCase_ == 2) {
      return (GetImageRequest) requestType_;
    }
    return GetImageRequest.getDefaultInstance();
  }
  /** GetImageRequest getImage = 2; */
  private void setGetImage(GetImageRequest value) {
    value.getClass();
    requestType_ = value;
    requestTypeCase_ = 2;
  }
  /** GetImageRequest getImage = 2; */
  private void mergeGetImage(GetImageRequest value) {
    value.getClass();
    if (requestTypeCase_ == 2
        && requestType_ != GetImageRequest.getDefaultInstance()) {
      requestType_ =
          GetImageRequest.newBuilder((GetImageRequest) requestType_)
              .mergeFrom(value)
              .buildPartial();
    } else {
      requestType_ = value;
    }
    requestTypeCase_ = 2;
  }
  /** GetImageRequest getImage = 2; */
  private void clearGetImage() {
    if (requestTypeCase_ == 2) {
      requestTypeCase_ = 0;
      requestType_ = null;
    }
  }

  public static final int SET_IMAGE_PROPERTIES_FIELD_NUMBER = 3;
  /** SetImagePropertiesRequest setImageProperties = 3; */
  public final boolean hasSetImageProperties() {
    return requestTypeCase_ == 3;
  }
  /** SetImagePropertiesRequest setImageProperties = 3; */
  public final SetImagePropertiesRequest getSetImageProperties() {
    if (requestTypeCase_ == 3) {
      return (SetImagePropertiesRequest) requestType_;
    }
    return SetImagePropertiesRequest.getDefaultInstance();
  }
  /** SetImagePropertiesRequest setImageProperties = 3; */
  private void setSetImageProperties(SetImagePropertiesRequest value) {
    value.getClass();
    requestType_ = value;
    requestTypeCase_ = 3;
  }
  /** SetImagePropertiesRequest setImageProperties = 3; */
  private void mergeSetImageProperties(SetImagePropertiesRequest value) {
    value.getClass();
    if (requestTypeCase_ == 3
        && requestType_ != SetImagePropertiesRequest.getDefaultInstance()) {
      requestType_ =
          SetImagePropertiesRequest.newBuilder((SetImagePropertiesRequest) requestType_)
              .mergeFrom(value)
              .buildPartial();
    } else {
      requestType_ = value;
    }
    requestTypeCase_ = 3;
  }
  /** SetImagePropertiesRequest setImageProperties = 3; */
  private void clearSetImageProperties() {
    if (requestTypeCase_ == 3) {
      requestTypeCase_ = 0;
      requestType_ = null;
    }
  }

  public static CaptureRequestPayload parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CaptureRequestPayload parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CaptureRequestPayload parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CaptureRequestPayload parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CaptureRequestPayload parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CaptureRequestPayload parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CaptureRequestPayload parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CaptureRequestPayload parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CaptureRequestPayload parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CaptureRequestPayload parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CaptureRequestPayload parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CaptureRequestPayload parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CaptureRequestPayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        CaptureRequestPayload, Builder> implements
      CaptureRequestPayloadOrBuilder {
    // Construct using com.meta.wearable.dat.dwa.capability.capture.internal.protos.CaptureRequestPayload.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public final RequestTypeCase getRequestTypeCase() {
      return instance.getRequestTypeCase();
    }

    public final Builder clearRequestType() {
      copyOnWrite();
      instance.clearRequestType();
      return this;
    }


    /** CapturePhotoRequest capturePhoto = 1; */
    public final boolean hasCapturePhoto() {
      return instance.hasCapturePhoto();
    }
    /** CapturePhotoRequest capturePhoto = 1; */
    public final CapturePhotoRequest getCapturePhoto() {
      return instance.getCapturePhoto();
    }
    /** CapturePhotoRequest capturePhoto = 1; */
    public final Builder setCapturePhoto(CapturePhotoRequest value) {
      copyOnWrite();
      instance.setCapturePhoto(value);
      return this;
      }
    /** CapturePhotoRequest capturePhoto = 1; */
    public final Builder setCapturePhoto(
        CapturePhotoRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setCapturePhoto(builderForValue.build());
      return this;
      }
    /** CapturePhotoRequest capturePhoto = 1; */
    public final Builder mergeCapturePhoto(CapturePhotoRequest value) {
      copyOnWrite();
      instance.mergeCapturePhoto(value);
      return this;
      }
    /** CapturePhotoRequest capturePhoto = 1; */
    public final Builder clearCapturePhoto() {  copyOnWrite();
      instance.clearCapturePhoto();
      return this;
    }

    /** GetImageRequest getImage = 2; */
    public final boolean hasGetImage() {
      return instance.hasGetImage();
    }
    /** GetImageRequest getImage = 2; */
    public final GetImageRequest getGetImage() {
      return instance.getGetImage();
    }
    /** GetImageRequest getImage = 2; */
    public final Builder setGetImage(GetImageRequest value) {
      copyOnWrite();
      instance.setGetImage(value);
      return this;
      }
    /** GetImageRequest getImage = 2; */
    public final Builder setGetImage(
        GetImageRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setGetImage(builderForValue.build());
      return this;
      }
    /** GetImageRequest getImage = 2; */
    public final Builder mergeGetImage(GetImageRequest value) {
      copyOnWrite();
      instance.mergeGetImage(value);
      return this;
      }
    /** GetImageRequest getImage = 2; */
    public final Builder clearGetImage() {  copyOnWrite();
      instance.clearGetImage();
      return this;
    }

    /** SetImagePropertiesRequest setImageProperties = 3; */
    public final boolean hasSetImageProperties() {
      return instance.hasSetImageProperties();
    }
    /** SetImagePropertiesRequest setImageProperties = 3; */
    public final SetImagePropertiesRequest getSetImageProperties() {
      return instance.getSetImageProperties();
    }
    /** SetImagePropertiesRequest setImageProperties = 3; */
    public final Builder setSetImageProperties(SetImagePropertiesRequest value) {
      copyOnWrite();
      instance.setSetImageProperties(value);
      return this;
      }
    /** SetImagePropertiesRequest setImageProperties = 3; */
    public final Builder setSetImageProperties(
        SetImagePropertiesRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setSetImageProperties(builderForValue.build());
      return this;
      }
    /** SetImagePropertiesRequest setImageProperties = 3; */
    public final Builder mergeSetImageProperties(SetImagePropertiesRequest value) {
      copyOnWrite();
      instance.mergeSetImageProperties(value);
      return this;
      }
    /** SetImagePropertiesRequest setImageProperties = 3; */
    public final Builder clearSetImageProperties() {  copyOnWrite();
      instance.clearSetImageProperties();
      return this;
    }
  }
  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CaptureRequestPayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "requestType_",
            "requestTypeCase_",
            CapturePhotoRequest.class,
            GetImageRequest.class,
            SetImagePropertiesRequest.class,
          };
          String info =
              "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000" +
              "\u0001<\u0000\u0002<\u0000\u0003<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CaptureRequestPayload> parser = PARSER;
        if (parser == null) {
          synchronized (CaptureRequestPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CaptureRequestPayload>(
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


  private static final CaptureRequestPayload DEFAULT_INSTANCE;
  static {
    CaptureRequestPayload defaultInstance = new CaptureRequestPayload();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      CaptureRequestPayload.class, defaultInstance);
  }

  public static CaptureRequestPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CaptureRequestPayload> PARSER;

  public static com.google.protobuf.Parser<CaptureRequestPayload> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

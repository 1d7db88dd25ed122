package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CapturePhotoResult
    extends GeneratedMessageLite<CapturePhotoResult, CapturePhotoResult.Builder>
    implements CapturePhotoResultOrBuilder {
  public static final int HEIGHT_FIELD_NUMBER = 4;
  public static final int MIME_TYPE_FIELD_NUMBER = 2;
  public static final int PHOTO_DATA_FIELD_NUMBER = 1;
  public static final int WIDTH_FIELD_NUMBER = 3;
  private static final CapturePhotoResult DEFAULT_INSTANCE;
  private static volatile Parser<CapturePhotoResult> PARSER;
  private int height_;
  private String mimeType_;
  private ByteString photoData_;
  private int width_;

  private CapturePhotoResult() {
    photoData_ = ByteString.EMPTY;
    mimeType_ = "";
  }

  private void clearHeight() {

    height_ = 0;
  }

  private void clearMimeType() {

    mimeType_ = getDefaultInstance().getMimeType();
  }

  private void clearPhotoData() {

    photoData_ = getDefaultInstance().getPhotoData();
  }

  private void clearWidth() {

    width_ = 0;
  }

  public static CapturePhotoResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(CapturePhotoResult prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static CapturePhotoResult parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static CapturePhotoResult parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CapturePhotoResult parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CapturePhotoResult parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CapturePhotoResult parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CapturePhotoResult parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CapturePhotoResult parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CapturePhotoResult parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CapturePhotoResult parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CapturePhotoResult parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CapturePhotoResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CapturePhotoResult parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser<CapturePhotoResult> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setHeight(int value) {

    height_ = value;
  }

  private void setMimeType(String value) {
    value.getClass();

    mimeType_ = value;
  }

  private void setMimeTypeBytes(ByteString value) {
    checkByteStringIsUtf8(value);

    mimeType_ = value.toStringUtf8();
  }

  private void setPhotoData(ByteString value) {
    value.getClass();

    photoData_ = value;
  }

  private void setWidth(int value) {

    width_ = value;
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new CapturePhotoResult();
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects =
              new Object[] {
                "photoData_",
                "mimeType_",
                "width_",
                "height_",
              };
          java.lang.String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\n\u0002\u0208\u0003\u0004\u0004\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          Parser<CapturePhotoResult> parser = PARSER;
          if (parser == null) {
            synchronized (CapturePhotoResult.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<CapturePhotoResult>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case GET_MEMOIZED_IS_INITIALIZED:
        {
          return (byte) 1;
        }
      case SET_MEMOIZED_IS_INITIALIZED:
        {
          return null;
        }
    }
    throw new UnsupportedOperationException();
  }

  public final int getHeight() {
    return height_;
  }

  public final String getMimeType() {
    return mimeType_;
  }

  public final ByteString getMimeTypeBytes() {
    return ByteString.copyFromUtf8(mimeType_);
  }

  public final ByteString getPhotoData() {
    return photoData_;
  }

  public final int getWidth() {
    return width_;
  }

  static {
    DEFAULT_INSTANCE = new CapturePhotoResult();
    GeneratedMessageLite.registerDefaultInstance(CapturePhotoResult.class, DEFAULT_INSTANCE);
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<CapturePhotoResult, Builder>
      implements CapturePhotoResultOrBuilder {

    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder clearHeight() {
      copyOnWrite();
      ((CapturePhotoResult) instance).clearHeight();
      return this;
    }

    public final Builder clearMimeType() {
      copyOnWrite();
      ((CapturePhotoResult) instance).clearMimeType();
      return this;
    }

    public final Builder clearPhotoData() {
      copyOnWrite();
      ((CapturePhotoResult) instance).clearPhotoData();
      return this;
    }

    public final Builder clearWidth() {
      copyOnWrite();
      ((CapturePhotoResult) instance).clearWidth();
      return this;
    }

    public final int getHeight() {
      return ((CapturePhotoResult) instance).getHeight();
    }

    public final String getMimeType() {
      return ((CapturePhotoResult) instance).getMimeType();
    }

    public final ByteString getMimeTypeBytes() {
      return ((CapturePhotoResult) instance).getMimeTypeBytes();
    }

    public final ByteString getPhotoData() {
      return ((CapturePhotoResult) instance).getPhotoData();
    }

    public final int getWidth() {
      return ((CapturePhotoResult) instance).getWidth();
    }

    public final Builder setHeight(int height) {
      copyOnWrite();
      ((CapturePhotoResult) instance).setHeight(height);
      return this;
    }

    public final Builder setMimeType(String value) {
      copyOnWrite();
      ((CapturePhotoResult) instance).setMimeType(value);
      return this;
    }

    public final Builder setMimeTypeBytes(ByteString value) {
      copyOnWrite();
      ((CapturePhotoResult) instance).setMimeTypeBytes(value);
      return this;
    }

    public final Builder setPhotoData(ByteString value) {
      copyOnWrite();
      ((CapturePhotoResult) instance).setPhotoData(value);
      return this;
    }

    public final Builder setWidth(int width) {
      copyOnWrite();
      ((CapturePhotoResult) instance).setWidth(width);
      return this;
    }
  }
}

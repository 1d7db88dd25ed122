package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CaptureError extends GeneratedMessageLite<CaptureError, CaptureError.Builder>
    implements CaptureErrorOrBuilder {
  public static final int CODE_FIELD_NUMBER = 1;
  private static final CaptureError DEFAULT_INSTANCE;
  public static final int MESSAGE_FIELD_NUMBER = 2;
  private static volatile Parser<CaptureError> PARSER;
  private int code_;
  private String message_ = "";

  private CaptureError() {}

  private void clearCode() {
    this.code_ = 0;
  }

  private void clearMessage() {
    this.message_ = getDefaultInstance().getMessage();
  }

  public static CaptureError getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(CaptureError prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static CaptureError parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static CaptureError parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CaptureError parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CaptureError parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CaptureError parseFrom(
      CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CaptureError parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CaptureError parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CaptureError parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CaptureError parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CaptureError parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CaptureError parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CaptureError parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser<CaptureError> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setCode(int value) {
    this.code_ = value;
  }

  private void setMessage(String value) {
    value.getClass();
    this.message_ = value;
  }

  private void setMessageBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    this.message_ = value.toStringUtf8();
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new CaptureError();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        Object[] objects =
            new Object[] {
              "code_",
              "message_",
            };
        String info =
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<CaptureError> parser = PARSER;
        if (parser == null) {
          synchronized (CaptureError.class) {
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

  public final int getCode() {
    return this.code_;
  }

  public final String getMessage() {
    return this.message_;
  }

  public final ByteString getMessageBytes() {
    return ByteString.copyFromUtf8(this.message_);
  }

  static {
    CaptureError defaultInstance = new CaptureError();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(CaptureError.class, defaultInstance);
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<CaptureError, Builder>
      implements CaptureErrorOrBuilder {
    private Builder() {
      super(CaptureError.DEFAULT_INSTANCE);
    }

    public final Builder clearCode() {
      copyOnWrite();
      ((CaptureError) this.instance).clearCode();
      return this;
    }

    public final Builder clearMessage() {
      copyOnWrite();
      ((CaptureError) this.instance).clearMessage();
      return this;
    }

    public final int getCode() {
      return this.instance.getCode();
    }

    public final String getMessage() {
      return this.instance.getMessage();
    }

    public final ByteString getMessageBytes() {
      return this.instance.getMessageBytes();
    }

    public final Builder setCode(int value) {
      copyOnWrite();
      ((CaptureError) this.instance).setCode(value);
      return this;
    }

    public final Builder setMessage(String value) {
      copyOnWrite();
      ((CaptureError) this.instance).setMessage(value);
      return this;
    }

    public final Builder setMessageBytes(ByteString value) {
      copyOnWrite();
      ((CaptureError) this.instance).setMessageBytes(value);
      return this;
    }
  }
}

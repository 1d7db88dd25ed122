package com.meta.smartglasses.partnerecosystem;

import com.meta.constellationauth.ConstellationAuthMarker;

public final class AIActionsInitResponse extends com.google.protobuf.GeneratedMessageLite<
        AIActionsInitResponse, AIActionsInitResponse.Builder> implements
    ConstellationAuthMarker {
  private AIActionsInitResponse() {
    firmwareVersion_ = "";
  }

  public enum InitResult
      implements com.google.protobuf.Internal.EnumLite {
    SUCCESS(0),
    SDK_UPDATE_RECOMMENDED(1),
    FW_UPDATE_RECOMMENDED(2),
    SDK_UPDATE_REQUIRED(3),
    FW_UPDATE_REQUIRED(4),
    FW_VERSION_UNSUPPORTED(5),
    SDK_VERSION_UNSUPPORTED(6),
    UNRECOGNIZED(-1),
    ;

    public static final int SUCCESS_VALUE = 0;

    public static final int SDK_UPDATE_RECOMMENDED_VALUE = 1;

    public static final int FW_UPDATE_RECOMMENDED_VALUE = 2;

    public static final int SDK_UPDATE_REQUIRED_VALUE = 3;

    public static final int FW_UPDATE_REQUIRED_VALUE = 4;

    public static final int FW_VERSION_UNSUPPORTED_VALUE = 5;

    public static final int SDK_VERSION_UNSUPPORTED_VALUE = 6;

    @java.lang.Deprecated
    public static InitResult valueOf(int value) {
      return forNumber(value);
    }

    public static InitResult forNumber(int value) {
      switch (value) {
        case 0: return SUCCESS;
        case 1: return SDK_UPDATE_RECOMMENDED;
        case 2: return FW_UPDATE_RECOMMENDED;
        case 3: return SDK_UPDATE_REQUIRED;
        case 4: return FW_UPDATE_REQUIRED;
        case 5: return FW_VERSION_UNSUPPORTED;
        case 6: return SDK_VERSION_UNSUPPORTED;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<InitResult>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        InitResult> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<InitResult>() {
            public InitResult findValueByNumber(int number) {
              return InitResult.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return InitResultVerifier.INSTANCE;
    }

    static final class InitResultVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new InitResultVerifier();

            private InitResultVerifier() {}

            @java.lang.Override
            public boolean isInRange(int number) {
              return InitResult.forNumber(number) != null;
            }
          }

    private final int value;

    private InitResult(int value) {
      this.value = value;
    }

    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  public static final int FIRMWAREVERSION_FIELD_NUMBER = 1;
  private java.lang.String firmwareVersion_ = "";

  public java.lang.String getFirmwareVersion() {
    return firmwareVersion_;
  }

  public com.google.protobuf.ByteString
      getFirmwareVersionBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(firmwareVersion_);
  }

  private void setFirmwareVersion(
      java.lang.String value) {
    value.getClass();
  
    firmwareVersion_ = value;
  }

  private void clearFirmwareVersion() {

    firmwareVersion_ = getDefaultInstance()
        .getFirmwareVersion();
  }

  private void setFirmwareVersionBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    firmwareVersion_ = value.toStringUtf8();

  }

  public static final int INITRESULT_FIELD_NUMBER = 2;
  private int initResult_;

  public int getInitResultValue() {
    return initResult_;
  }

  public InitResult getInitResult() {
    InitResult result = InitResult.forNumber(initResult_);
    return result == null ? InitResult.UNRECOGNIZED : result;
  }

  private void setInitResultValue(int value) {
      initResult_ = value;
  }

  private void setInitResult(InitResult value) {
    initResult_ = value.getNumber();
      
  }

  private void clearInitResult() {
    initResult_ = 0;
  }

  public static AIActionsInitResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AIActionsInitResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AIActionsInitResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AIActionsInitResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AIActionsInitResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AIActionsInitResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AIActionsInitResponse parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AIActionsInitResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AIActionsInitResponse parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AIActionsInitResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AIActionsInitResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AIActionsInitResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AIActionsInitResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        AIActionsInitResponse, Builder> implements
      ConstellationAuthMarker {
    // Construct using com.meta.smartglasses.partnerecosystem.AIActionsInitResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public java.lang.String getFirmwareVersion() {
      return instance.getFirmwareVersion();
    }

    public com.google.protobuf.ByteString
        getFirmwareVersionBytes() {
      return instance.getFirmwareVersionBytes();
    }

    public Builder setFirmwareVersion(
        java.lang.String value) {
      copyOnWrite();
      instance.setFirmwareVersion(value);
      return this;
    }

    public Builder clearFirmwareVersion() {
      copyOnWrite();
      instance.clearFirmwareVersion();
      return this;
    }

    public Builder setFirmwareVersionBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setFirmwareVersionBytes(value);
      return this;
    }

    public int getInitResultValue() {
      return instance.getInitResultValue();
    }

    public Builder setInitResultValue(int value) {
      copyOnWrite();
      instance.setInitResultValue(value);
      return this;
    }

    public InitResult getInitResult() {
      return instance.getInitResult();
    }

    public Builder setInitResult(InitResult value) {
      copyOnWrite();
      instance.setInitResult(value);
      return this;
    }

    public Builder clearInitResult() {
      copyOnWrite();
      instance.clearInitResult();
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
        return new AIActionsInitResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "firmwareVersion_",
            "initResult_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<AIActionsInitResponse> parser = PARSER;
        if (parser == null) {
          synchronized (AIActionsInitResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AIActionsInitResponse>(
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


  private static final AIActionsInitResponse DEFAULT_INSTANCE;
  static {
    AIActionsInitResponse defaultInstance = new AIActionsInitResponse();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AIActionsInitResponse.class, defaultInstance);
  }

  public static AIActionsInitResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AIActionsInitResponse> PARSER;

  public static com.google.protobuf.Parser<AIActionsInitResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

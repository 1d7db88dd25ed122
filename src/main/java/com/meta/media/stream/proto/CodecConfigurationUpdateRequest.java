package com.meta.media.stream.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CodecConfigurationUpdateRequest extends
    GeneratedMessageLite<
        CodecConfigurationUpdateRequest, CodecConfigurationUpdateRequest.Builder> implements
    ProtoMessageOrBuilder {
  private CodecConfigurationUpdateRequest() {
    config_ = ByteString.EMPTY;
  }
  public static final int NONCE_FIELD_NUMBER = 1;
  private int nonce_;
  /**
   * @return The nonce.
   */
  public final int getNonce() {
    return nonce_;
  }
  /**
   * @param value The nonce to set.
   */
  private void setNonce(int value) {
    
    nonce_ = value;
  }
  private void clearNonce() {
    
    nonce_ = 0;
  }

  public static final int TYPE_FIELD_NUMBER = 2;
  private int type_;
  /**
   * @return The enum numeric value on the wire for type.
   */
  public final int getTypeValue() {
    return type_;
  }
  /**
   * @return The type.
   */
  public final CodecType getType() {
    CodecType result = CodecType.forNumber(type_);
    return result == null ? CodecType.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for type to set.
   */
  private void setTypeValue(int value) {
      type_ = value;
  }
  /**
   * @param value The type to set.
   */
  private void setType(CodecType value) {
    type_ = value.getNumber();
    
  }
  private void clearType() {
    
    type_ = 0;
  }

  public static final int CONFIG_FIELD_NUMBER = 3;
  private ByteString config_;
  /**
   * @return The config.
   */
  public final ByteString getConfig() {
    return config_;
  }
  /**
   * @param value The config to set.
   */
  private void setConfig(ByteString value) {
    value.getClass();
  
    config_ = value;
  }
  private void clearConfig() {
    
    config_ = getDefaultInstance().getConfig();
  }

  public static CodecConfigurationUpdateRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CodecConfigurationUpdateRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CodecConfigurationUpdateRequest parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CodecConfigurationUpdateRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CodecConfigurationUpdateRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CodecConfigurationUpdateRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CodecConfigurationUpdateRequest parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CodecConfigurationUpdateRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CodecConfigurationUpdateRequest parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CodecConfigurationUpdateRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CodecConfigurationUpdateRequest parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CodecConfigurationUpdateRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CodecConfigurationUpdateRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          CodecConfigurationUpdateRequest, Builder> implements
      ProtoMessageOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return The nonce.
     */
    public final int getNonce() {
      return instance.getNonce();
    }
    /**
     * @param value The nonce to set.
     * @return This builder for chaining.
     */
    public final Builder setNonce(int value) {
      copyOnWrite();
      instance.setNonce(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearNonce() {
      copyOnWrite();
      instance.clearNonce();
      return this;
    }

    /**
     * @return The enum numeric value on the wire for type.
     */
    public final int getTypeValue() {
      return instance.getTypeValue();
    }
    /**
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public final Builder setTypeValue(int value) {
      copyOnWrite();
      instance.setTypeValue(value);
      return this;
    }
    /**
     * @return The type.
     */
    public final CodecType getType() {
      return instance.getType();
    }
    /**
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public final Builder setType(CodecType value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }

    /**
     * @return The config.
     */
    public final ByteString getConfig() {
      return instance.getConfig();
    }
    /**
     * @param value The config to set.
     * @return This builder for chaining.
     */
    public final Builder setConfig(ByteString value) {
      copyOnWrite();
      instance.setConfig(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearConfig() {
      copyOnWrite();
      instance.clearConfig();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CodecConfigurationUpdateRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "nonce_",
            "type_",
            "config_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002" +
              "\f\u0003\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CodecConfigurationUpdateRequest> parser = PARSER;
        if (parser == null) {
          synchronized (CodecConfigurationUpdateRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CodecConfigurationUpdateRequest>(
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


  private static final CodecConfigurationUpdateRequest DEFAULT_INSTANCE;
  static {
    
    CodecConfigurationUpdateRequest defaultInstance = new CodecConfigurationUpdateRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CodecConfigurationUpdateRequest.class, defaultInstance);
  }

  public static CodecConfigurationUpdateRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CodecConfigurationUpdateRequest> PARSER;

  public static com.google.protobuf.Parser<CodecConfigurationUpdateRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

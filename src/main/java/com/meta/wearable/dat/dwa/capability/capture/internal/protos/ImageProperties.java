package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageProperties extends GeneratedMessageLite<ImageProperties, ImageProperties.Builder>
    implements com.meta.wearable.dat.dwa.capability.capture.internal.protos.ImagePropertiesOrBuilder {
  private ImageProperties() {
    nameSpace_ = "";
  }
  public static final int WIDTH_FIELD_NUMBER = 1;
  private int width_;
  public final int getWidth() {
      return width_;
  }
  private void setWidth(
      int value) {

    width_ = value;
  }
  private void clearWidth() {

    width_ = 0;
  }

  public static final int HEIGHT_FIELD_NUMBER = 2;
  private int height_;
  public final int getHeight() {
      return height_;
  }
  private void setHeight(
      int value) {

    height_ = value;
  }
  private void clearHeight() {

    height_ = 0;
  }

  public static final int SNAPSHOT_QUALITY_FIELD_NUMBER = 3;
  private int snapshotQuality_;
  /**
   * @return The enum numeric value on the wire for snapshotQuality.
   */
  public final int getSnapshotQualityValue() {
    return snapshotQuality_;
  }
  /**
   * @return The snapshotQuality.
   */
  public final SnapshotQualityProto getSnapshotQuality() {
    SnapshotQualityProto result = SnapshotQualityProto.forNumber(snapshotQuality_);
    return result == null ? SnapshotQualityProto.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for snapshotQuality to set.
   */
  private void setSnapshotQualityValue(int value) {
      snapshotQuality_ = value;
  }
  /**
   * @param value The snapshotQuality to set.
   */
  private void setSnapshotQuality(SnapshotQualityProto value) {
    snapshotQuality_ = value.getNumber();

  }
  private void clearSnapshotQuality() {

    snapshotQuality_ = 0;
  }

  public static final int SNAPSHOT_SIZE_FIELD_NUMBER = 4;
  private int snapshotSize_;
  /**
   * @return The enum numeric value on the wire for snapshotSize.
   */
  public final int getSnapshotSizeValue() {
    return snapshotSize_;
  }
  /**
   * @return The snapshotSize.
   */
  public final SnapshotSizeProto getSnapshotSize() {
    SnapshotSizeProto result = SnapshotSizeProto.forNumber(snapshotSize_);
    return result == null ? SnapshotSizeProto.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for snapshotSize to set.
   */
  private void setSnapshotSizeValue(int value) {
      snapshotSize_ = value;
  }
  /**
   * @param value The snapshotSize to set.
   */
  private void setSnapshotSize(SnapshotSizeProto value) {
    snapshotSize_ = value.getNumber();

  }
  private void clearSnapshotSize() {

    snapshotSize_ = 0;
  }

  public static final int DEWARP_ENABLED_FIELD_NUMBER = 5;
  private boolean dewarpEnabled_;
  /**
   * @return The dewarpEnabled.
   */
  public final boolean getDewarpEnabled() {
    return dewarpEnabled_;
  }
  /**
   * @param value The dewarpEnabled to set.
   */
  private void setDewarpEnabled(boolean value) {

    dewarpEnabled_ = value;
  }
  private void clearDewarpEnabled() {

    dewarpEnabled_ = false;
  }

  public static final int AI_DENOISE_ENABLED_FIELD_NUMBER = 6;
  private boolean aiDenoiseEnabled_;
  /**
   * @return The aiDenoiseEnabled.
   */
  public final boolean getAiDenoiseEnabled() {
    return aiDenoiseEnabled_;
  }
  /**
   * @param value The aiDenoiseEnabled to set.
   */
  private void setAiDenoiseEnabled(boolean value) {

    aiDenoiseEnabled_ = value;
  }
  private void clearAiDenoiseEnabled() {

    aiDenoiseEnabled_ = false;
  }

  public static final int NAME_SPACE_FIELD_NUMBER = 8;
  private String nameSpace_;
  /**
   * @return The nameSpace.
   */
  public final String getNameSpace() {
    return nameSpace_;
  }
  /**
   * @return The bytes for nameSpace.
   */
  public final ByteString
      getNameSpaceBytes() {
    return ByteString.copyFromUtf8(nameSpace_);
  }
  /**
   * @param value The nameSpace to set.
   */
  private void setNameSpace(
      String value) {
    value.getClass();
  
    nameSpace_ = value;
  }
  private void clearNameSpace() {
    
    nameSpace_ = getDefaultInstance().getNameSpace();
  }
  /**
   * @param value The bytes for nameSpace to set.
   */
  private void setNameSpaceBytes(
      ByteString value) {
          checkByteStringIsUtf8(value);
      nameSpace_ = value.toStringUtf8();
  }

  public static ImageProperties parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ImageProperties parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ImageProperties parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ImageProperties parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ImageProperties parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ImageProperties parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ImageProperties parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ImageProperties parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ImageProperties parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ImageProperties parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ImageProperties parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ImageProperties parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ImageProperties prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<ImageProperties, ImageProperties.Builder>
    implements com.meta.wearable.dat.dwa.capability.capture.internal.protos.ImagePropertiesOrBuilder {
    // Construct using com.meta.wearable.dat.dwa.capability.capture.internal.protos.ImageProperties.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return The width.
     */
    public final int getWidth() {
      return instance.getWidth();
    }
    /**
     * @param value The width to set.
     * @return This builder for chaining.
     */
    public final Builder setWidth(int value) {
      copyOnWrite();
      instance.setWidth(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearWidth() {
      copyOnWrite();
      instance.clearWidth();
      return this;
    }

    /**
     * @return The height.
     */
    public final int getHeight() {
      return instance.getHeight();
    }
    /**
     * @param value The height to set.
     * @return This builder for chaining.
     */
    public final Builder setHeight(int value) {
      copyOnWrite();
      instance.setHeight(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearHeight() {
      copyOnWrite();
      instance.clearHeight();
      return this;
    }

    /**
     * @return The enum numeric value on the wire for snapshotQuality.
     */
    public final int getSnapshotQualityValue() {
      return instance.getSnapshotQualityValue();
    }
    /**
     * @param value The enum numeric value on the wire for snapshotQuality to set.
     * @return This builder for chaining.
     */
    public final Builder setSnapshotQualityValue(int value) {
      copyOnWrite();
      instance.setSnapshotQualityValue(value);
      return this;
    }
    /**
     * @return The snapshotQuality.
     */
    public final SnapshotQualityProto getSnapshotQuality() {
      return instance.getSnapshotQuality();
    }
    /**
     * @param value The snapshotQuality to set.
     * @return This builder for chaining.
     */
    public final Builder setSnapshotQuality(SnapshotQualityProto value) {
      copyOnWrite();
      instance.setSnapshotQuality(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearSnapshotQuality() {
      copyOnWrite();
      instance.clearSnapshotQuality();
      return this;
    }

    /**
     * @return The enum numeric value on the wire for snapshotSize.
     */
    public final int getSnapshotSizeValue() {
      return instance.getSnapshotSizeValue();
    }
    /**
     * @param value The enum numeric value on the wire for snapshotSize to set.
     * @return This builder for chaining.
     */
    public final Builder setSnapshotSizeValue(int value) {
      copyOnWrite();
      instance.setSnapshotSizeValue(value);
      return this;
    }
    /**
     * @return The snapshotSize.
     */
    public final SnapshotSizeProto getSnapshotSize() {
      return instance.getSnapshotSize();
    }
    /**
     * @param value The snapshotSize to set.
     * @return This builder for chaining.
     */
    public final Builder setSnapshotSize(SnapshotSizeProto value) {
      copyOnWrite();
      instance.setSnapshotSize(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearSnapshotSize() {
      copyOnWrite();
      instance.clearSnapshotSize();
      return this;
    }

    /**
     * @return The dewarpEnabled.
     */
    public final boolean getDewarpEnabled() {
      return instance.getDewarpEnabled();
    }
    /**
     * @param value The dewarpEnabled to set.
     * @return This builder for chaining.
     */
    public final Builder setDewarpEnabled(boolean value) {
      copyOnWrite();
      instance.setDewarpEnabled(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearDewarpEnabled() {
      copyOnWrite();
      instance.clearDewarpEnabled();
      return this;
    }

    /**
     * @return The aiDenoiseEnabled.
     */
    public final boolean getAiDenoiseEnabled() {
      return instance.getAiDenoiseEnabled();
    }
    /**
     * @param value The aiDenoiseEnabled to set.
     * @return This builder for chaining.
     */
    public final Builder setAiDenoiseEnabled(boolean value) {
      copyOnWrite();
      instance.setAiDenoiseEnabled(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearAiDenoiseEnabled() {
      copyOnWrite();
      instance.clearAiDenoiseEnabled();
      return this;
    }

    /**
     * @return The nameSpace.
     */
    public final String getNameSpace() {
      return instance.getNameSpace();
    }
    /**
     * @return The bytes for nameSpace.
     */
    public final ByteString
        getNameSpaceBytes() {
      return instance.getNameSpaceBytes();
    }
    /**
     * @param value The nameSpace to set.
     * @return This builder for chaining.
     */
    public final Builder setNameSpace(
        String value) {
      copyOnWrite();
      instance.setNameSpace(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearNameSpace() {
      copyOnWrite();
      instance.clearNameSpace();
      return this;
    }
    /**
     * @param value The bytes for nameSpace to set.
     * @return This builder for chaining.
     */
    public final Builder setNameSpaceBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNameSpaceBytes(value);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ImageProperties();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "width_",
            "height_",
            "snapshotQuality_",
            "snapshotSize_",
            "dewarpEnabled_",
            "aiDenoiseEnabled_",
            "nameSpace_",
          };
          String info =
              "\u0000\u0007\u0000\u0000\u0001\b\u0007\u0000\u0000\u0000\u0001\u0004\u0002\u0004" +
              "\u0003\f\u0004\f\u0005\u0007\u0006\u0007\b\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ImageProperties> parser = PARSER;
        if (parser == null) {
          synchronized (ImageProperties.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ImageProperties>(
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


  private static final ImageProperties DEFAULT_INSTANCE;
  static {
    ImageProperties defaultInstance = new ImageProperties();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ImageProperties.class, defaultInstance);
  }

  public static ImageProperties getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ImageProperties> PARSER;

  public static Parser<ImageProperties> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

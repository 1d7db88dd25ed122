package com.meta.media.stream.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AudioConfig extends
    GeneratedMessageLite<
        AudioConfig, AudioConfig.Builder> implements
    ProtoMessageOrBuilder {
  private AudioConfig() {
    mime_ = "";
  }
  public static final int MIME_FIELD_NUMBER = 1;
  private String mime_;
  /**
   * @return The mime.
   */
  public final String getMime() {
    return mime_;
  }
  /**
   * @return The bytes for mime.
   */
  public final ByteString
      getMimeBytes() {
    return ByteString.copyFromUtf8(mime_);
  }
  /**
   * @param value The mime to set.
   */
  private void setMime(
      String value) {
    value.getClass();
  
    mime_ = value;
  }
  private void clearMime() {
    
    mime_ = getDefaultInstance().getMime();
  }
  /**
   * @param value The bytes for mime to set.
   */
  private void setMimeBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    mime_ = value.toStringUtf8();
    
  }

  public static final int SAMPLERATEHZ_FIELD_NUMBER = 2;
  private int sampleRateHz_;
  /**
   * @return The sampleRateHz.
   */
  public final int getSampleRateHz() {
    return sampleRateHz_;
  }
  /**
   * @param value The sampleRateHz to set.
   */
  private void setSampleRateHz(int value) {
    
    sampleRateHz_ = value;
  }
  private void clearSampleRateHz() {
    
    sampleRateHz_ = 0;
  }

  public static final int BITRATEBPS_FIELD_NUMBER = 3;
  private int bitrateBps_;
  /**
   * @return The bitrateBps.
   */
  public final int getBitrateBps() {
    return bitrateBps_;
  }
  /**
   * @param value The bitrateBps to set.
   */
  private void setBitrateBps(int value) {
    
    bitrateBps_ = value;
  }
  private void clearBitrateBps() {
    
    bitrateBps_ = 0;
  }

  public static final int NUMBEROFCHANNELS_FIELD_NUMBER = 4;
  private int numberOfChannels_;
  /**
   * @return The numberOfChannels.
   */
  public final int getNumberOfChannels() {
    return numberOfChannels_;
  }
  /**
   * @param value The numberOfChannels to set.
   */
  private void setNumberOfChannels(int value) {
    
    numberOfChannels_ = value;
  }
  private void clearNumberOfChannels() {
    
    numberOfChannels_ = 0;
  }

  public static final int CODECPROFILE_FIELD_NUMBER = 5;
  private int codecProfile_;
  /**
   * @return The enum numeric value on the wire for codecProfile.
   */
  public final int getCodecProfileValue() {
    return codecProfile_;
  }
  /**
   * @return The codecProfile.
   */
  public final AudioCodecProfile getCodecProfile() {
    AudioCodecProfile result = AudioCodecProfile.forNumber(codecProfile_);
    return result == null ? AudioCodecProfile.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for codecProfile to set.
   */
  private void setCodecProfileValue(int value) {
      codecProfile_ = value;
  }
  /**
   * @param value The codecProfile to set.
   */
  private void setCodecProfile(AudioCodecProfile value) {
    codecProfile_ = value.getNumber();
    
  }
  private void clearCodecProfile() {
    
    codecProfile_ = 0;
  }

  public static final int AUDIOCAPTUREPROFILE_FIELD_NUMBER = 6;
  private int audioCaptureProfile_;
  /**
   * @return The enum numeric value on the wire for audioCaptureProfile.
   */
  public final int getAudioCaptureProfileValue() {
    return audioCaptureProfile_;
  }
  /**
   * @return The audioCaptureProfile.
   */
  public final AudioCaptureProfile getAudioCaptureProfile() {
    AudioCaptureProfile result = AudioCaptureProfile.forNumber(audioCaptureProfile_);
    return result == null ? AudioCaptureProfile.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for audioCaptureProfile to set.
   */
  private void setAudioCaptureProfileValue(int value) {
      audioCaptureProfile_ = value;
  }
  /**
   * @param value The audioCaptureProfile to set.
   */
  private void setAudioCaptureProfile(AudioCaptureProfile value) {
    audioCaptureProfile_ = value.getNumber();
    
  }
  private void clearAudioCaptureProfile() {
    
    audioCaptureProfile_ = 0;
  }

  public static AudioConfig parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AudioConfig parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AudioConfig parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AudioConfig parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AudioConfig parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static AudioConfig parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AudioConfig parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AudioConfig parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AudioConfig parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AudioConfig parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AudioConfig parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AudioConfig parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AudioConfig prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          AudioConfig, Builder> implements
      ProtoMessageOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return The mime.
     */
    public final String getMime() {
      return instance.getMime();
    }
    /**
     * @return The bytes for mime.
     */
    public final ByteString
        getMimeBytes() {
      return instance.getMimeBytes();
    }
    /**
     * @param value The mime to set.
     * @return This builder for chaining.
     */
    public final Builder setMime(
        String value) {
      copyOnWrite();
      instance.setMime(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearMime() {
      copyOnWrite();
      instance.clearMime();
      return this;
    }
    /**
     * @param value The bytes for mime to set.
     * @return This builder for chaining.
     */
    public final Builder setMimeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setMimeBytes(value);
      return this;
    }

    /**
     * @return The sampleRateHz.
     */
    public final int getSampleRateHz() {
      return instance.getSampleRateHz();
    }
    /**
     * @param value The sampleRateHz to set.
     * @return This builder for chaining.
     */
    public final Builder setSampleRateHz(int value) {
      copyOnWrite();
      instance.setSampleRateHz(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearSampleRateHz() {
      copyOnWrite();
      instance.clearSampleRateHz();
      return this;
    }

    /**
     * @return The bitrateBps.
     */
    public final int getBitrateBps() {
      return instance.getBitrateBps();
    }
    /**
     * @param value The bitrateBps to set.
     * @return This builder for chaining.
     */
    public final Builder setBitrateBps(int value) {
      copyOnWrite();
      instance.setBitrateBps(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearBitrateBps() {
      copyOnWrite();
      instance.clearBitrateBps();
      return this;
    }

    /**
     * @return The numberOfChannels.
     */
    public final int getNumberOfChannels() {
      return instance.getNumberOfChannels();
    }
    /**
     * @param value The numberOfChannels to set.
     * @return This builder for chaining.
     */
    public final Builder setNumberOfChannels(int value) {
      copyOnWrite();
      instance.setNumberOfChannels(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearNumberOfChannels() {
      copyOnWrite();
      instance.clearNumberOfChannels();
      return this;
    }

    /**
     * @return The enum numeric value on the wire for codecProfile.
     */
    public final int getCodecProfileValue() {
      return instance.getCodecProfileValue();
    }
    /**
     * @param value The enum numeric value on the wire for codecProfile to set.
     * @return This builder for chaining.
     */
    public final Builder setCodecProfileValue(int value) {
      copyOnWrite();
      instance.setCodecProfileValue(value);
      return this;
    }
    /**
     * @return The codecProfile.
     */
    public final AudioCodecProfile getCodecProfile() {
      return instance.getCodecProfile();
    }
    /**
     * @param value The codecProfile to set.
     * @return This builder for chaining.
     */
    public final Builder setCodecProfile(AudioCodecProfile value) {
      copyOnWrite();
      instance.setCodecProfile(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearCodecProfile() {
      copyOnWrite();
      instance.clearCodecProfile();
      return this;
    }

    /**
     * @return The enum numeric value on the wire for audioCaptureProfile.
     */
    public final int getAudioCaptureProfileValue() {
      return instance.getAudioCaptureProfileValue();
    }
    /**
     * @param value The enum numeric value on the wire for audioCaptureProfile to set.
     * @return This builder for chaining.
     */
    public final Builder setAudioCaptureProfileValue(int value) {
      copyOnWrite();
      instance.setAudioCaptureProfileValue(value);
      return this;
    }
    /**
     * @return The audioCaptureProfile.
     */
    public final AudioCaptureProfile getAudioCaptureProfile() {
      return instance.getAudioCaptureProfile();
    }
    /**
     * @param value The audioCaptureProfile to set.
     * @return This builder for chaining.
     */
    public final Builder setAudioCaptureProfile(AudioCaptureProfile value) {
      copyOnWrite();
      instance.setAudioCaptureProfile(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public final Builder clearAudioCaptureProfile() {
      copyOnWrite();
      instance.clearAudioCaptureProfile();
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
        return new AudioConfig();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "mime_",
            "sampleRateHz_",
            "bitrateBps_",
            "numberOfChannels_",
            "codecProfile_",
            "audioCaptureProfile_",
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u000b\u0003\u000b\u0004\u000b\u0005\f\u0006\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<AudioConfig> parser = PARSER;
        if (parser == null) {
          synchronized (AudioConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AudioConfig>(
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


  private static final AudioConfig DEFAULT_INSTANCE;
  static {
    
    AudioConfig defaultInstance = new AudioConfig();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      AudioConfig.class, defaultInstance);
  }

  public static AudioConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AudioConfig> PARSER;

  public static com.google.protobuf.Parser<AudioConfig> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

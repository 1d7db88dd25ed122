package com.meta.media.stream.proto;

import com.google.protobuf.Internal;

public enum AudioCaptureProfile implements Internal.EnumLite {

  /**
   * &lt;code&gt;LIVE_CAPTURE = 0;&lt;/code&gt;
   */
  LIVE_CAPTURE(0),

  /**
   * &lt;code&gt;VIDEO_CAPTURE = 1;&lt;/code&gt;
   */
  VIDEO_CAPTURE(1),
  /**
   * Stands for any number not listed here. Its -1 is never accepted by forNumber.
   */
  UNRECOGNIZED(-1),

  ;

  /**
   * &lt;code&gt;LIVE_CAPTURE = 0;&lt;/code&gt;
   */
  public static final int LIVE_CAPTURE_VALUE = 0;
  /**
   * &lt;code&gt;VIDEO_CAPTURE = 1;&lt;/code&gt;
   */
  public static final int VIDEO_CAPTURE_VALUE = 1;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no wire number, so asking for one throws. Code holding an unlisted value
    // must keep the raw int instead.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static AudioCaptureProfile valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static AudioCaptureProfile forNumber(int value) {
    switch (value) {
      case 0: return LIVE_CAPTURE;
      case 1: return VIDEO_CAPTURE;
      // Unlisted numbers give null, not UNRECOGNIZED, so callers must check for null or map it
      // themselves.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<AudioCaptureProfile>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      AudioCaptureProfile> internalValueMap =
        new Internal.EnumLiteMap<AudioCaptureProfile>() {
          public AudioCaptureProfile findValueByNumber(int number) {
            return AudioCaptureProfile.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return AudioCaptureProfileVerifier.INSTANCE;
  }

  static final class AudioCaptureProfileVerifier implements
       Internal.EnumVerifier {
          static final Internal.EnumVerifier INSTANCE =
              new AudioCaptureProfileVerifier();

          private AudioCaptureProfileVerifier() {}

          @Override
          public boolean isInRange(int number) {
            // Only 0 and 1 pass. Even -1 fails, because forNumber never returns UNRECOGNIZED.
            return AudioCaptureProfile.forNumber(number) != null;
          }
        };

  private final int value;

  private AudioCaptureProfile(int value) {
    this.value = value;
  }
}

package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.Internal;

/** Error codes */
public enum StreamErrorCode implements Internal.EnumLite {
  /** Default/unknown error */
  STREAM_ERROR_CODE_UNKNOWN(0),

  /**
   * <pre>
   * Start operation failed
   * </pre>
   *
   * <code>STREAM_ERROR_CODE_START_FAILED = 1;</code>
   */
  STREAM_ERROR_CODE_START_FAILED(1),

  /**
   * <pre>
   * Stream not active
   * </pre>
   *
   * <code>STREAM_ERROR_CODE_NOT_ACTIVE = 2;</code>
   */
  STREAM_ERROR_CODE_NOT_ACTIVE(2),

  /**
   * <pre>
   * Invalid configuration
   * </pre>
   *
   * <code>STREAM_ERROR_CODE_CONFIG_INVALID = 3;</code>
   */
  STREAM_ERROR_CODE_CONFIG_INVALID(3),
  /**
   * Stands for wire numbers with no case in forNumber. It has no real number, so it must never be
   * written back out.
   */
  UNRECOGNIZED(-1),
  ;

  /** Default/unknown error */
  public static final int STREAM_ERROR_CODE_UNKNOWN_VALUE = 0;

  /**
   * <pre>
   * Start operation failed
   * </pre>
   *
   * <code>STREAM_ERROR_CODE_START_FAILED = 1;</code>
   */
  public static final int STREAM_ERROR_CODE_START_FAILED_VALUE = 1;

  /**
   * <pre>
   * Stream not active
   * </pre>
   *
   * <code>STREAM_ERROR_CODE_NOT_ACTIVE = 2;</code>
   */
  public static final int STREAM_ERROR_CODE_NOT_ACTIVE_VALUE = 2;

  /**
   * <pre>
   * Invalid configuration
   * </pre>
   *
   * <code>STREAM_ERROR_CODE_CONFIG_INVALID = 3;</code>
   */
  public static final int STREAM_ERROR_CODE_CONFIG_INVALID_VALUE = 3;

  /**
   * Throws for UNRECOGNIZED, so StreamErrorEvent.setCode(UNRECOGNIZED) fails here instead of
   * storing -1.
   */
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static StreamErrorCode valueOf(int value) {
    return forNumber(value);
  }

  public static StreamErrorCode forNumber(int value) {
    switch (value) {
      case 0:
        return STREAM_ERROR_CODE_UNKNOWN;
      case 1:
        return STREAM_ERROR_CODE_START_FAILED;
      case 2:
        return STREAM_ERROR_CODE_NOT_ACTIVE;
      case 3:
        return STREAM_ERROR_CODE_CONFIG_INVALID;
      // Unknown numbers give null, not UNRECOGNIZED. StreamErrorEvent.getCode turns null into
      // UNRECOGNIZED, but getCodeValue keeps the raw number.
      default:
        return null;
    }
  }

  public static Internal.EnumLiteMap<StreamErrorCode> internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<StreamErrorCode> internalValueMap
      = new Internal.EnumLiteMap<StreamErrorCode>() {
    public StreamErrorCode findValueByNumber(int number) {
      return StreamErrorCode.forNumber(number);
    }
  };

  public static Internal.EnumVerifier internalGetVerifier() {
    return StreamErrorCodeVerifier.INSTANCE;
  }

  private static final class StreamErrorCodeVerifier implements 
       Internal.EnumVerifier {
          static final Internal.EnumVerifier INSTANCE = new StreamErrorCodeVerifier();
          @Override
          public boolean isInRange(int number) {
            // Uses forNumber, so the verifier accepts exactly 0 to 3. A new constant needs a case
            // in the switch, or it is treated as out of range.
            return StreamErrorCode.forNumber(number) != null;
          }
  };

  private final int value;

  private StreamErrorCode(int value) {
    this.value = value;
  }
}

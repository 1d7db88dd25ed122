/*
 * Maps wire integers to named error constants and back for protobuf lite. forNumber is the single
 * lookup: valueOf, the value map and the verifier all delegate to it, so a number it does not list
 * is unknown to all of them at once. Each constant stores its number in value, which getNumber
 * returns for every constant except UNRECOGNIZED, whose -1 is never handed out. The listed numbers
 * are not contiguous, running 0 to 11 and then 600, 601 and 700, so range checks must go through
 * forNumber rather than numeric comparisons.
 */
package com.meta.wearable.dat.dwa.protos;

public enum ErrorCode
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>ERROR_CODE_UNKNOWN = 0;</code>
   */
  ERROR_CODE_UNKNOWN(0),
  /**
   * <code>ERROR_CODE_CAPABILITY_UNSUPPORTED = 1;</code>
   */
  ERROR_CODE_CAPABILITY_UNSUPPORTED(1),
  /**
   * <code>ERROR_CODE_VERSION_MISMATCH = 2;</code>
   */
  ERROR_CODE_VERSION_MISMATCH(2),
  /**
   * <code>ERROR_CODE_INVALID_REQUEST = 3;</code>
   */
  ERROR_CODE_INVALID_REQUEST(3),
  /**
   * <code>ERROR_CODE_INTERNAL_ERROR = 4;</code>
   */
  ERROR_CODE_INTERNAL_ERROR(4),
  /**
   * <code>ERROR_CODE_CAPABILITY_NOT_ACTIVE = 5;</code>
   */
  ERROR_CODE_CAPABILITY_NOT_ACTIVE(5),
  /**
   * <code>ERROR_CODE_CAPABILITY_ALREADY_ACTIVE = 6;</code>
   */
  ERROR_CODE_CAPABILITY_ALREADY_ACTIVE(6),
  /**
   * <code>ERROR_CODE_CAPABILITY_UNAVAILABLE = 7;</code>
   */
  ERROR_CODE_CAPABILITY_UNAVAILABLE(7),
  /**
   * <code>ERROR_CODE_PERMISSION_DENIED = 8;</code>
   */
  ERROR_CODE_PERMISSION_DENIED(8),
  /**
   * <code>ERROR_CODE_PEAK_POWER_BLOCKED = 9;</code>
   */
  ERROR_CODE_PEAK_POWER_BLOCKED(9),
  /**
   * <code>ERROR_CODE_THERMAL_TOO_HOT = 10;</code>
   */
  ERROR_CODE_THERMAL_TOO_HOT(10),
  /**
   * <code>ERROR_CODE_BATTERY_TOO_LOW = 11;</code>
   */
  ERROR_CODE_BATTERY_TOO_LOW(11),
  /**
   * <code>ERROR_CODE_IMU_SENSOR_UNAVAILABLE = 600;</code>
   */
  ERROR_CODE_IMU_SENSOR_UNAVAILABLE(600),
  /**
   * <code>ERROR_CODE_IMU_ALREADY_ACTIVE = 601;</code>
   */
  ERROR_CODE_IMU_ALREADY_ACTIVE(601),
  /**
   * <code>ERROR_CODE_INPUT_SOURCE_UNAVAILABLE = 700;</code>
   */
  ERROR_CODE_INPUT_SOURCE_UNAVAILABLE(700),
  /**
   * Placeholder for numbers that forNumber does not list. forNumber never returns it, since -1 has
   * no case there, so a caller must substitute it for a null lookup result itself.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>ERROR_CODE_UNKNOWN = 0;</code>
   */
  public static final int ERROR_CODE_UNKNOWN_VALUE = 0;
  /**
   * <code>ERROR_CODE_CAPABILITY_UNSUPPORTED = 1;</code>
   */
  public static final int ERROR_CODE_CAPABILITY_UNSUPPORTED_VALUE = 1;
  /**
   * <code>ERROR_CODE_VERSION_MISMATCH = 2;</code>
   */
  public static final int ERROR_CODE_VERSION_MISMATCH_VALUE = 2;
  /**
   * <code>ERROR_CODE_INVALID_REQUEST = 3;</code>
   */
  public static final int ERROR_CODE_INVALID_REQUEST_VALUE = 3;
  /**
   * <code>ERROR_CODE_INTERNAL_ERROR = 4;</code>
   */
  public static final int ERROR_CODE_INTERNAL_ERROR_VALUE = 4;
  /**
   * <code>ERROR_CODE_CAPABILITY_NOT_ACTIVE = 5;</code>
   */
  public static final int ERROR_CODE_CAPABILITY_NOT_ACTIVE_VALUE = 5;
  /**
   * <code>ERROR_CODE_CAPABILITY_ALREADY_ACTIVE = 6;</code>
   */
  public static final int ERROR_CODE_CAPABILITY_ALREADY_ACTIVE_VALUE = 6;
  /**
   * <code>ERROR_CODE_CAPABILITY_UNAVAILABLE = 7;</code>
   */
  public static final int ERROR_CODE_CAPABILITY_UNAVAILABLE_VALUE = 7;
  /**
   * <code>ERROR_CODE_PERMISSION_DENIED = 8;</code>
   */
  public static final int ERROR_CODE_PERMISSION_DENIED_VALUE = 8;
  /**
   * <code>ERROR_CODE_PEAK_POWER_BLOCKED = 9;</code>
   */
  public static final int ERROR_CODE_PEAK_POWER_BLOCKED_VALUE = 9;
  /**
   * <code>ERROR_CODE_THERMAL_TOO_HOT = 10;</code>
   */
  public static final int ERROR_CODE_THERMAL_TOO_HOT_VALUE = 10;
  /**
   * <code>ERROR_CODE_BATTERY_TOO_LOW = 11;</code>
   */
  public static final int ERROR_CODE_BATTERY_TOO_LOW_VALUE = 11;
  /**
   * <code>ERROR_CODE_IMU_SENSOR_UNAVAILABLE = 600;</code>
   */
  public static final int ERROR_CODE_IMU_SENSOR_UNAVAILABLE_VALUE = 600;
  /**
   * <code>ERROR_CODE_IMU_ALREADY_ACTIVE = 601;</code>
   */
  public static final int ERROR_CODE_IMU_ALREADY_ACTIVE_VALUE = 601;
  /**
   * <code>ERROR_CODE_INPUT_SOURCE_UNAVAILABLE = 700;</code>
   */
  public static final int ERROR_CODE_INPUT_SOURCE_UNAVAILABLE_VALUE = 700;


  @java.lang.Override
  public final int getNumber() {
    // Keeps the -1 sentinel from being used as a real number: asking UNRECOGNIZED for its number
    // throws instead of returning -1.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ErrorCode valueOf(int value) {
    // Gives the same result as forNumber, including null for unlisted numbers.
    return forNumber(value);
  }

  /**
   * Switches over the exact listed numbers; for example, 10 returns ERROR_CODE_THERMAL_TOO_HOT,
   * while 12 and -1 fall through to the default.
   */
  public static ErrorCode forNumber(int value) {
    switch (value) {
      case 0: return ERROR_CODE_UNKNOWN;
      case 1: return ERROR_CODE_CAPABILITY_UNSUPPORTED;
      case 2: return ERROR_CODE_VERSION_MISMATCH;
      case 3: return ERROR_CODE_INVALID_REQUEST;
      case 4: return ERROR_CODE_INTERNAL_ERROR;
      case 5: return ERROR_CODE_CAPABILITY_NOT_ACTIVE;
      case 6: return ERROR_CODE_CAPABILITY_ALREADY_ACTIVE;
      case 7: return ERROR_CODE_CAPABILITY_UNAVAILABLE;
      case 8: return ERROR_CODE_PERMISSION_DENIED;
      case 9: return ERROR_CODE_PEAK_POWER_BLOCKED;
      case 10: return ERROR_CODE_THERMAL_TOO_HOT;
      case 11: return ERROR_CODE_BATTERY_TOO_LOW;
      case 600: return ERROR_CODE_IMU_SENSOR_UNAVAILABLE;
      case 601: return ERROR_CODE_IMU_ALREADY_ACTIVE;
      case 700: return ERROR_CODE_INPUT_SOURCE_UNAVAILABLE;
      // Returning null rather than UNRECOGNIZED lets callers tell an unlisted number apart from a
      // known one; for example, forNumber(599) gives null because the listed values skip from 11
      // to 600.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ErrorCode>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Lookup table exposed through internalGetValueMap; findValueByNumber reuses forNumber, so it
   * returns null for the same unlisted numbers.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ErrorCode> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ErrorCode>() {
          @java.lang.Override
          public ErrorCode findValueByNumber(int number) {
            return ErrorCode.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return ErrorCodeVerifier.INSTANCE;
  }

  /**
   * Singleton verifier returned by internalGetVerifier, whose answer depends only on forNumber.
   */
  private static final class ErrorCodeVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ErrorCodeVerifier();
          @java.lang.Override
          public final boolean isInRange(int number) {
            // True exactly when forNumber finds a constant, so isInRange(601) is true, while
            // isInRange(602) and isInRange(-1) are false, even though 602 lies between listed
            // values.
            return ErrorCode.forNumber(number) != null;
          }
        };

  /**
   * Wire number fixed at construction; UNRECOGNIZED holds -1 here, but getNumber refuses to return
   * it.
   */
  private final int value;

  private ErrorCode(int value) {
    this.value = value;
  }
}

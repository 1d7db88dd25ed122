/*
 * Maps wire numbers 0, 1 and 2 of a protobuf capture-error enum to constants, and uses
 * UNRECOGNIZED for any other number. forNumber is the single lookup. The value map and the
 * verifier both call it, so a number outside 0 to 2 gives null from the map and makes isInRange
 * return false.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.Internal;

public enum CaptureErrorCode implements Internal.EnumLite {
  CAPTURE_ERROR_CODE_UNKNOWN(0),
  CAPTURE_ERROR_CODE_FAILED(1),
  CAPTURE_ERROR_CODE_BUSY(2),
  UNRECOGNIZED(-1);

  /**
   * These constants repeat the numbers passed to the constructors, so they can be used where a
   * compile-time int is needed, such as switch cases.
   */
  public static final int CAPTURE_ERROR_CODE_BUSY_VALUE = 2;
  public static final int CAPTURE_ERROR_CODE_FAILED_VALUE = 1;
  public static final int CAPTURE_ERROR_CODE_UNKNOWN_VALUE = 0;
  private static final Internal.EnumLiteMap<CaptureErrorCode> internalValueMap =
      new Internal.EnumLiteMap<CaptureErrorCode>() {
        @Override // com.google.protobuf.Internal.EnumLiteMap
        public CaptureErrorCode findValueByNumber(int number) {
          return CaptureErrorCode.forNumber(number);
        }
      };
  private final int value;

  private static final class CaptureErrorCodeVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new CaptureErrorCodeVerifier();

    private CaptureErrorCodeVerifier() {}

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int number) {
      return CaptureErrorCode.forNumber(number) != null;
    }
  }

  @Deprecated
  public static CaptureErrorCode valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Unknown numbers give null rather than UNRECOGNIZED. For example, forNumber(5) is null, so
   * callers must handle null.
   */
  public static CaptureErrorCode forNumber(int value) {
    switch (value) {
      case 0:
        return CAPTURE_ERROR_CODE_UNKNOWN;
      case 1:
        return CAPTURE_ERROR_CODE_FAILED;
      case 2:
        return CAPTURE_ERROR_CODE_BUSY;
      default:
        return null;
    }
  }

  public static Internal.EnumLiteMap<CaptureErrorCode> internalGetValueMap() {
    return internalValueMap;
  }

  public static Internal.EnumVerifier internalGetVerifier() {
    return CaptureErrorCodeVerifier.INSTANCE;
  }

  /**
   * The -1 stored for UNRECOGNIZED is never returned; asking for its number throws instead.
   */
  @Override // com.google.protobuf.Internal.EnumLite
  public final int getNumber() {
    if (this != UNRECOGNIZED) {
      return this.value;
    }
    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
  }

  CaptureErrorCode(int value) {
    this.value = value;
  }
}

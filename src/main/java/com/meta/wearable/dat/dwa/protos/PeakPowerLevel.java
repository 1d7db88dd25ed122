/*
 * Maps the wire codes 0, 1 and 2 of a protobuf-lite enum to constants and back. forNumber is the
 * single lookup from code to constant, and the value map, the verifier and the deprecated valueOf
 * all call it. getNumber goes the other way and rejects the catch-all constant. A new code needs a
 * constant, a _VALUE field and a forNumber case together.
 */
package com.meta.wearable.dat.dwa.protos;

public enum PeakPowerLevel
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>PEAK_POWER_LEVEL_UNKNOWN = 0;</code>
   */
  PEAK_POWER_LEVEL_UNKNOWN(0),
  /**
   * <code>PEAK_POWER_LEVEL_NORMAL = 1;</code>
   */
  PEAK_POWER_LEVEL_NORMAL(1),
  /**
   * <code>PEAK_POWER_LEVEL_SHUTDOWN = 2;</code>
   */
  PEAK_POWER_LEVEL_SHUTDOWN(2),
  /**
   * Catch-all for codes outside 0 to 2. Its -1 is only a placeholder and is never returned by
   * getNumber.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>PEAK_POWER_LEVEL_UNKNOWN = 0;</code>
   */
  public static final int PEAK_POWER_LEVEL_UNKNOWN_VALUE = 0;
  /**
   * <code>PEAK_POWER_LEVEL_NORMAL = 1;</code>
   */
  public static final int PEAK_POWER_LEVEL_NORMAL_VALUE = 1;
  /**
   * <code>PEAK_POWER_LEVEL_SHUTDOWN = 2;</code>
   */
  public static final int PEAK_POWER_LEVEL_SHUTDOWN_VALUE = 2;


  @Deprecated
  public static PeakPowerLevel valueOf(int value) {
    return forNumber(value);
  }

  /**
   * An unknown code such as 5 yields null, not UNRECOGNIZED, so each caller chooses its own
   * fallback.
   */
  public static PeakPowerLevel forNumber(int value) {
    switch (value) {
      case 0: return PEAK_POWER_LEVEL_UNKNOWN;
      case 1: return PEAK_POWER_LEVEL_NORMAL;
      case 2: return PEAK_POWER_LEVEL_SHUTDOWN;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<PeakPowerLevel>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * The protobuf runtime looks up codes through this map; it shares forNumber, so unknown numbers
   * come back as null here too.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PeakPowerLevel> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PeakPowerLevel>() {
          @Override
          public PeakPowerLevel findValueByNumber(int number) {
            return PeakPowerLevel.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return PeakPowerLevelVerifier.INSTANCE;
  }

  private static final class PeakPowerLevelVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier
              INSTANCE = new PeakPowerLevelVerifier();
          @Override
          public boolean isInRange(int number) {
            // Any code forNumber cannot map, including negatives such as -1, is reported out of
            // range.
            return PeakPowerLevel.forNumber(number) != null;
          }
        };

  private final int value;

  private PeakPowerLevel(int value) {
    this.value = value;
  }

  /**
   * Throws IllegalArgumentException for UNRECOGNIZED, so its -1 never ends up written as a real
   * code.
   */
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }
}

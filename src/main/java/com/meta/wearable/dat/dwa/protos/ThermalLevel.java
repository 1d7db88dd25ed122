package com.meta.wearable.dat.dwa.protos;

/**
 * Device thermal level.
 */
public enum ThermalLevel implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>THERMAL_LEVEL_UNKNOWN = 0;</code>
   */
  THERMAL_LEVEL_UNKNOWN(0),
  /**
   * <code>THERMAL_LEVEL_NONE = 1;</code>
   */
  THERMAL_LEVEL_NONE(1),
  /**
   * <code>THERMAL_LEVEL_LIGHT = 2;</code>
   */
  THERMAL_LEVEL_LIGHT(2),
  /**
   * <code>THERMAL_LEVEL_MODERATE = 3;</code>
   */
  THERMAL_LEVEL_MODERATE(3),
  /**
   * <code>THERMAL_LEVEL_SEVERE = 4;</code>
   */
  THERMAL_LEVEL_SEVERE(4),
  /**
   * <code>THERMAL_LEVEL_CRITICAL = 5;</code>
   */
  THERMAL_LEVEL_CRITICAL(5),
  /**
   * <code>THERMAL_LEVEL_EMERGENCY = 6;</code>
   */
  THERMAL_LEVEL_EMERGENCY(6),
  /**
   * <code>THERMAL_LEVEL_SHUTDOWN = 7;</code>
   */
  THERMAL_LEVEL_SHUTDOWN(7),
  /**
   * Stands for any wire number outside 0 to 7. Its -1 is never returned, because getNumber throws
   * for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>THERMAL_LEVEL_UNKNOWN = 0;</code>
   */
  public static final int THERMAL_LEVEL_UNKNOWN_VALUE = 0;
  /**
   * <code>THERMAL_LEVEL_NONE = 1;</code>
   */
  public static final int THERMAL_LEVEL_NONE_VALUE = 1;
  /**
   * <code>THERMAL_LEVEL_LIGHT = 2;</code>
   */
  public static final int THERMAL_LEVEL_LIGHT_VALUE = 2;
  /**
   * <code>THERMAL_LEVEL_MODERATE = 3;</code>
   */
  public static final int THERMAL_LEVEL_MODERATE_VALUE = 3;
  /**
   * <code>THERMAL_LEVEL_SEVERE = 4;</code>
   */
  public static final int THERMAL_LEVEL_SEVERE_VALUE = 4;
  /**
   * <code>THERMAL_LEVEL_CRITICAL = 5;</code>
   */
  public static final int THERMAL_LEVEL_CRITICAL_VALUE = 5;
  /**
   * <code>THERMAL_LEVEL_EMERGENCY = 6;</code>
   */
  public static final int THERMAL_LEVEL_EMERGENCY_VALUE = 6;
  /**
   * <code>THERMAL_LEVEL_SHUTDOWN = 7;</code>
   */
  public static final int THERMAL_LEVEL_SHUTDOWN_VALUE = 7;

  /**
   * Throws for UNRECOGNIZED, so check for that value before asking a parsed enum for its number.
   */
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static ThermalLevel valueOf(int value) {
    // Behaves the same as forNumber, including returning null for unknown numbers.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static ThermalLevel forNumber(int value) {
    // Adding a constant needs a matching case here. The value map and the verifier both go through
    // this switch.
    switch (value) {
      case 0: return THERMAL_LEVEL_UNKNOWN;
      case 1: return THERMAL_LEVEL_NONE;
      case 2: return THERMAL_LEVEL_LIGHT;
      case 3: return THERMAL_LEVEL_MODERATE;
      case 4: return THERMAL_LEVEL_SEVERE;
      case 5: return THERMAL_LEVEL_CRITICAL;
      case 6: return THERMAL_LEVEL_EMERGENCY;
      case 7: return THERMAL_LEVEL_SHUTDOWN;
      // Unknown numbers give null, not UNRECOGNIZED. For example, forNumber(8) and forNumber(-1)
      // both return null, so callers must handle null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ThermalLevel>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ThermalLevel> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ThermalLevel>() {
          public ThermalLevel findValueByNumber(int number) {
            return ThermalLevel.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return ThermalLevelVerifier.INSTANCE;
  }

  private static final class ThermalLevelVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier
              INSTANCE = new ThermalLevelVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            // Accepts exactly 0 to 7, since forNumber returns null for every other number.
            return ThermalLevel.forNumber(number) != null;
          }
        };

  private final int value;

  private ThermalLevel(int value) {
    this.value = value;
  }
}

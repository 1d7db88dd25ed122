/*
 * Maps each reason a capability can be denied to its protobuf wire number and back. forNumber is
 * the single lookup: valueOf, the value map and the verifier all delegate to it, so 0 to 2 resolve
 * to constants and any other number yields null. UNRECOGNIZED stands for wire numbers this enum
 * does not know, and getters such as CapabilityDeniedInfo.getReason return it when forNumber gives
 * null.
 */
package com.meta.wearable.dat.dwa.protos;

/**
 * <pre>
 * Reason a capability was denied
 * </pre>
 *
 * Protobuf enum {@code com.meta.wearable.dat.dwa.protos.CapabilityDeniedReason}
 */
public enum CapabilityDeniedReason
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>CAPABILITY_DENIED_REASON_UNKNOWN = 0;</code>
   */
  CAPABILITY_DENIED_REASON_UNKNOWN(0),
  /**
   * <code>CAPABILITY_DENIED_REASON_PEAK_POWER = 1;</code>
   */
  CAPABILITY_DENIED_REASON_PEAK_POWER(1),
  /**
   * <code>CAPABILITY_DENIED_REASON_THERMAL = 2;</code>
   */
  CAPABILITY_DENIED_REASON_THERMAL(2),
  /**
   * Holds -1 only as a placeholder; forNumber never returns it and getNumber refuses it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>CAPABILITY_DENIED_REASON_UNKNOWN = 0;</code>
   */
  public static final int CAPABILITY_DENIED_REASON_UNKNOWN_VALUE = 0;
  /**
   * <code>CAPABILITY_DENIED_REASON_PEAK_POWER = 1;</code>
   */
  public static final int CAPABILITY_DENIED_REASON_PEAK_POWER_VALUE = 1;
  /**
   * <code>CAPABILITY_DENIED_REASON_THERMAL = 2;</code>
   */
  public static final int CAPABILITY_DENIED_REASON_THERMAL_VALUE = 2;


  @Override
  public final int getNumber() {
    // Throws rather than returning -1, so CapabilityDeniedInfo.setReason cannot store
    // UNRECOGNIZED; keep an unknown raw number through setReasonValue instead.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static CapabilityDeniedReason valueOf(int value) {
    return forNumber(value);
  }

  public static CapabilityDeniedReason forNumber(int value) {
    switch (value) {
      case 0: return CAPABILITY_DENIED_REASON_UNKNOWN;
      case 1: return CAPABILITY_DENIED_REASON_PEAK_POWER;
      case 2: return CAPABILITY_DENIED_REASON_THERMAL;
      // An unknown number such as 7 gives null here; callers turn that into UNRECOGNIZED or treat
      // it as out of range.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<CapabilityDeniedReason>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      CapabilityDeniedReason> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<CapabilityDeniedReason>() {
          @Override
          public CapabilityDeniedReason findValueByNumber(int number) {
            return CapabilityDeniedReason.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return CapabilityDeniedReasonVerifier.INSTANCE;
  }

  private static final class CapabilityDeniedReasonVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier
              INSTANCE = new CapabilityDeniedReasonVerifier();
          @Override
          public boolean isInRange(int number) {
            // Accepts exactly 0, 1 and 2, the numbers forNumber resolves.
            return CapabilityDeniedReason.forNumber(number) != null;
          }
        };

  private final int value;

  private CapabilityDeniedReason(int value) {
    this.value = value;
  }
}

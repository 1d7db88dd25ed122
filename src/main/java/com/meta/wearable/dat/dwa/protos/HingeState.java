/*
 * Maps the wire codes 0, 1 and 2 of a protobuf-lite enum to constants and back. forNumber turns a
 * code into a constant, and getNumber turns a constant into its code. The value map and the
 * verifier both delegate to forNumber, so the two cannot disagree about which codes are known.
 * HeartbeatEvent stores the plain int and converts it here on each read.
 */
package com.meta.wearable.dat.dwa.protos;

public enum HingeState
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>HINGE_STATE_UNKNOWN = 0;</code>
   */
  HINGE_STATE_UNKNOWN(0),
  /**
   * <code>HINGE_STATE_CLOSED = 1;</code>
   */
  HINGE_STATE_CLOSED(1),
  /**
   * <code>HINGE_STATE_OPEN = 2;</code>
   */
  HINGE_STATE_OPEN(2),
  /**
   * Stands for any code outside 0 to 2; for example, HeartbeatEvent.getHingeState returns it when
   * the stored int is 7. Its -1 is never handed out, because getNumber throws for it.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>HINGE_STATE_UNKNOWN = 0;</code>
   */
  public static final int HINGE_STATE_UNKNOWN_VALUE = 0;
  /**
   * <code>HINGE_STATE_CLOSED = 1;</code>
   */
  public static final int HINGE_STATE_CLOSED_VALUE = 1;
  /**
   * <code>HINGE_STATE_OPEN = 2;</code>
   */
  public static final int HINGE_STATE_OPEN_VALUE = 2;


  @Deprecated
  public static HingeState valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null rather than UNRECOGNIZED for unknown codes, so callers can detect a miss;
   * forNumber(3) is null.
   */
  public static HingeState forNumber(int value) {
    switch (value) {
      case 0: return HINGE_STATE_UNKNOWN;
      case 1: return HINGE_STATE_CLOSED;
      case 2: return HINGE_STATE_OPEN;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<HingeState>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      HingeState> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<HingeState>() {
          @Override
          public HingeState findValueByNumber(int number) {
            return HingeState.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return HingeStateVerifier.INSTANCE;
  }

  private static final class HingeStateVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier
              INSTANCE = new HingeStateVerifier();
          @Override
          public boolean isInRange(int number) {
            // A code counts as in range exactly when forNumber finds a constant for it, so 0 to 2
            // pass and 3 fails.
            return HingeState.forNumber(number) != null;
          }
        };

  private final int value;

  private HingeState(int value) {
    this.value = value;
  }

  /**
   * Throws for UNRECOGNIZED, so HeartbeatEvent.setHingeState cannot store -1. To keep an unknown
   * code, pass the raw int to setHingeStateValue instead.
   */
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }
}

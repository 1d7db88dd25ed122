/*
 * Maps the wire numbers of a worn or taken-off state to enum constants and back. forNumber is the
 * one lookup: valueOf, the value map and the verifier all call it, so a new constant needs a
 * matching case there as well as its own number. Numbers it does not know come back as null rather
 * than UNRECOGNIZED.
 */
package com.meta.wearable.dat.dwa.protos;

/**
 * Whether the device is worn (donned) or taken off (doffed).
 */
public enum DonState implements com.google.protobuf.Internal.EnumLite {
  DON_STATE_UNKNOWN(0),
  DON_STATE_DOFFED(1),
  DON_STATE_DONNED(2),
  /**
   * Has no wire number of its own; its -1 is only a placeholder for numbers the switch in
   * forNumber does not list.
   */
  UNRECOGNIZED(-1),
  ;

  public static final int DON_STATE_UNKNOWN_VALUE = 0;
  public static final int DON_STATE_DOFFED_VALUE = 1;
  public static final int DON_STATE_DONNED_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    // Stops the -1 placeholder from being handed out as if it were a real wire number.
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
  public static DonState valueOf(int value) {
    return forNumber(value);
  }

  public static DonState forNumber(int value) {
    switch (value) {
      case 0: return DON_STATE_UNKNOWN;
      case 1: return DON_STATE_DOFFED;
      case 2: return DON_STATE_DONNED;
      // For example 3 or -1 gives null here, so isInRange reports them as out of range.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<DonState>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      DonState> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<DonState>() {
          @java.lang.Override
          public DonState findValueByNumber(int number) {
            return DonState.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return DonStateVerifier.INSTANCE;
  }

  private static final class DonStateVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new DonStateVerifier();
          @java.lang.Override
          public boolean isInRange(int number) {
            return DonState.forNumber(number) != null;
          }
        };

  private final int value;

  private DonState(int value) {
    this.value = value;
  }
}

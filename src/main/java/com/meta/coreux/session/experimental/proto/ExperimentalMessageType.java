package com.meta.coreux.session.experimental.proto;

/**
 * <pre>
 * All known experimental message types.
 * </pre>
 *
 * Protobuf enum {@code com.meta.coreux.session.experimental.proto.ExperimentalMessageType}
 */
public enum ExperimentalMessageType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <pre>
   * Default value.
   * </pre>
   *
   * UNSPECIFIED = 0;
   */
  UNSPECIFIED(0),
  /**
   * SESSION_INPUT = 1;
   */
  SESSION_INPUT(1),
  /**
   * UNRECOGNIZED stands for any number forNumber does not know; its -1 is never a real wire value.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   * Default value.
   * </pre>
   *
   * UNSPECIFIED = 0;
   */
  public static final int UNSPECIFIED_VALUE = 0;
  /**
   * SESSION_INPUT = 1;
   */
  public static final int SESSION_INPUT_VALUE = 1;


  @java.lang.Override
  public final int getNumber() {
    // UNRECOGNIZED has no wire number of its own, so asking for one throws instead of returning
    // -1.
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
  public static ExperimentalMessageType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static ExperimentalMessageType forNumber(int value) {
    switch (value) {
      case 0: return UNSPECIFIED;
      case 1: return SESSION_INPUT;
      // Numbers without a case, including -1, return null rather than UNRECOGNIZED, so callers
      // must map null themselves.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ExperimentalMessageType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      ExperimentalMessageType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ExperimentalMessageType>() {
          @java.lang.Override
          public ExperimentalMessageType findValueByNumber(int number) {
            return ExperimentalMessageType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return ExperimentalMessageTypeVerifier.INSTANCE;
  }

  static final class ExperimentalMessageTypeVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ExperimentalMessageTypeVerifier();
          private ExperimentalMessageTypeVerifier() {}
          @java.lang.Override
          public boolean isInRange(int number) {
            // Only 0 and 1 count as in range; it shares forNumber, so adding a case there widens
            // both.
            return ExperimentalMessageType.forNumber(number) != null;
          }
        };


  private final int value;

  private ExperimentalMessageType(int value) {
    this.value = value;
  }
}

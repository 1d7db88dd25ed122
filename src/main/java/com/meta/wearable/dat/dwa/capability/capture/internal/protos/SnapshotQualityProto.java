/*
 * Maps snapshot quality wire numbers 0 to 3 onto enum constants and back. forNumber does the
 * lookup, and both the value map and the verifier delegate to it, so the three always agree on
 * which numbers are known. UNRECOGNIZED carries -1 but is never returned by forNumber and has no
 * number of its own.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.Internal;

public enum SnapshotQualityProto implements Internal.EnumLite {
   SNAPSHOT_QUALITY_UNKNOWN(0),
   SNAPSHOT_QUALITY_LOW(1),
   SNAPSHOT_QUALITY_MEDIUM(2),
   SNAPSHOT_QUALITY_HIGH(3),
   /**
    * Placeholder for numbers outside 0 to 3; forNumber(-1) yields null, not this constant.
    */
   UNRECOGNIZED(-1);

   public static final int SNAPSHOT_QUALITY_HIGH_VALUE = 3;
   public static final int SNAPSHOT_QUALITY_LOW_VALUE = 1;
   public static final int SNAPSHOT_QUALITY_MEDIUM_VALUE = 2;
   public static final int SNAPSHOT_QUALITY_UNKNOWN_VALUE = 0;
   private static final Internal.EnumLiteMap<SnapshotQualityProto> internalValueMap = new Internal.EnumLiteMap<SnapshotQualityProto>() {
      @Override
      public SnapshotQualityProto findValueByNumber(int number) {
         return SnapshotQualityProto.forNumber(number);
      }
   };
   private final int value;

   private SnapshotQualityProto(int value) {
      this.value = value;
   }

   /**
    * Returns null for any number other than 0 to 3, e.g. forNumber(5) is null, so callers must
    * null-check.
    */
   public static SnapshotQualityProto forNumber(int number) {
      if (number != 0) {
         if (number != 1) {
            if (number != 2) {
               return number != 3 ? null : SNAPSHOT_QUALITY_HIGH;
            } else {
               return SNAPSHOT_QUALITY_MEDIUM;
            }
         } else {
            return SNAPSHOT_QUALITY_LOW;
         }
      } else {
         return SNAPSHOT_QUALITY_UNKNOWN;
      }
   }

   public static com.google.protobuf.Internal.EnumLiteMap<SnapshotQualityProto> internalGetValueMap() {
      return internalValueMap;
   }

   public static Internal.EnumVerifier internalGetVerifier() {
      return SnapshotQualityProto.SnapshotQualityProtoVerifier.INSTANCE;
   }

   @Deprecated
   public static SnapshotQualityProto valueOf(int number) {
      return forNumber(number);
   }

   /**
    * Throws for UNRECOGNIZED, so check for it before writing a value out.
    */
   public final int getNumber() {
      if (this != UNRECOGNIZED) {
         return this.value;
      } else {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
   }

   private static final class SnapshotQualityProtoVerifier implements Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new SnapshotQualityProto.SnapshotQualityProtoVerifier();

      /**
       * True exactly when forNumber finds a constant, e.g. 2 is in range and -1 is not.
       */
      public final boolean isInRange(int number) {
         boolean inRange;
         if (SnapshotQualityProto.forNumber(number) != null) {
            inRange = true;
         } else {
            inRange = false;
         }

         return inRange;
      }
   }
}

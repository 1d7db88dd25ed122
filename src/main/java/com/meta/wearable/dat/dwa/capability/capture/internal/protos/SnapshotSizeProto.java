/*
 * Maps snapshot size wire numbers 0 to 4 onto enum constants and back. forNumber is the single
 * lookup, and the value map and the verifier both call it, so a size added there is known to all
 * three. UNRECOGNIZED holds -1 only as a marker, and getNumber refuses it.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.Internal;

public enum SnapshotSizeProto implements Internal.EnumLite {
   SNAPSHOT_SIZE_UNKNOWN(0),
   SNAPSHOT_SIZE_SMALL(1),
   SNAPSHOT_SIZE_MEDIUM(2),
   SNAPSHOT_SIZE_LARGE(3),
   SNAPSHOT_SIZE_FULL(4),
   /**
    * Never produced by forNumber, which returns null for -1 and every other number outside 0 to 4.
    */
   UNRECOGNIZED(-1);

   public static final int SNAPSHOT_SIZE_FULL_VALUE = 4;
   public static final int SNAPSHOT_SIZE_LARGE_VALUE = 3;
   public static final int SNAPSHOT_SIZE_MEDIUM_VALUE = 2;
   public static final int SNAPSHOT_SIZE_SMALL_VALUE = 1;
   public static final int SNAPSHOT_SIZE_UNKNOWN_VALUE = 0;
   /**
    * Anonymous map wrapper around forNumber, so lookups through it give the same null for unknown
    * numbers.
    */
   private static final Internal.EnumLiteMap<SnapshotSizeProto> internalValueMap = new Internal.EnumLiteMap<SnapshotSizeProto>() {
      @Override
      public SnapshotSizeProto findValueByNumber(int number) {
         return SnapshotSizeProto.forNumber(number);
      }
   };
   private final int value;

   private SnapshotSizeProto(int value) {
      this.value = value;
   }

   /**
    * Checks 0, 1, 2, 3, 4 in turn; e.g. 4 falls through to SNAPSHOT_SIZE_FULL and 7 returns null.
    */
   public static SnapshotSizeProto forNumber(int number) {
      if (number != 0) {
         if (number != 1) {
            if (number != 2) {
               if (number != 3) {
                  return number != 4 ? null : SNAPSHOT_SIZE_FULL;
               } else {
                  return SNAPSHOT_SIZE_LARGE;
               }
            } else {
               return SNAPSHOT_SIZE_MEDIUM;
            }
         } else {
            return SNAPSHOT_SIZE_SMALL;
         }
      } else {
         return SNAPSHOT_SIZE_UNKNOWN;
      }
   }

   public static com.google.protobuf.Internal.EnumLiteMap<SnapshotSizeProto> internalGetValueMap() {
      return internalValueMap;
   }

   public static Internal.EnumVerifier internalGetVerifier() {
      return SnapshotSizeProto.SnapshotSizeProtoVerifier.INSTANCE;
   }

   @Deprecated
   public static SnapshotSizeProto valueOf(int number) {
      return forNumber(number);
   }

   /**
    * Throws IllegalArgumentException for UNRECOGNIZED instead of returning its -1.
    */
   public final int getNumber() {
      if (this != UNRECOGNIZED) {
         return this.value;
      } else {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
   }

   private static final class SnapshotSizeProtoVerifier implements Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new SnapshotSizeProto.SnapshotSizeProtoVerifier();

      /**
       * In range exactly when forNumber returns non-null, e.g. 4 is and 5 is not.
       */
      public final boolean isInRange(int number) {
         boolean inRange;
         if (SnapshotSizeProto.forNumber(number) != null) {
            inRange = true;
         } else {
            inRange = false;
         }

         return inRange;
      }
   }
}

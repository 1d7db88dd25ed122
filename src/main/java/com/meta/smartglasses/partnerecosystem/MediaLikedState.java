/*
 * Maps the liked-state numbers 0, 1 and 2 to enum constants for protobuf lite and back. forNumber
 * is the single lookup: the value map and the verifier both delegate to it, so any number it
 * returns null for is both unmapped and out of range. UNRECOGNIZED stands for a number outside
 * that set, and getNumber throws for it instead of returning -1.
 */
package com.meta.smartglasses.partnerecosystem;

import com.google.protobuf.Internal;

public enum MediaLikedState implements Internal.EnumLite {
    LIKED_STATE_UNKNOWN(0),
    LIKED_STATE_LIKED(1),
    LIKED_STATE_NOT_LIKED(2),
    /**
     * forNumber never returns this constant for -1, and getNumber never exposes its -1.
     */
    UNRECOGNIZED(-1);

    public static final int LIKED_STATE_LIKED_VALUE = 1;
    public static final int LIKED_STATE_NOT_LIKED_VALUE = 2;
    public static final int LIKED_STATE_UNKNOWN_VALUE = 0;
    private static final Internal.EnumLiteMap<MediaLikedState> internalValueMap = new Internal.EnumLiteMap<MediaLikedState>() {
        @Override
        public final MediaLikedState findValueByNumber(int i) {
            return MediaLikedState.forNumber(i);
        }
    };
    private final int value;

    static final class LikedStateVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier instance = new LikedStateVerifier();

        private LikedStateVerifier() {
        }

        @Override
        public final boolean isInRange(int i) {
            // For example, 2 maps to LIKED_STATE_NOT_LIKED and gives true, while 3 or -1 makes
            // forNumber return null and gives false.
            return MediaLikedState.forNumber(i) != null;
        }
    }

    MediaLikedState(int i) {
        this.value = i;
    }

    public static MediaLikedState forNumber(int i) {
        if (i == 0) {
            return LIKED_STATE_UNKNOWN;
        }
        if (i == 1) {
            return LIKED_STATE_LIKED;
        }
        // Every number other than 0, 1 and 2 ends here, including -1, so null rather than
        // UNRECOGNIZED comes back.
        if (i != 2) {
            return null;
        }
        return LIKED_STATE_NOT_LIKED;
    }

    public static Internal.EnumLiteMap<MediaLikedState> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return LikedStateVerifier.instance;
    }

    @Deprecated
    public static MediaLikedState valueOf(int i) {
        return forNumber(i);
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}

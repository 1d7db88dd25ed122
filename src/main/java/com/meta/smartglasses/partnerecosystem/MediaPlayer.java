/*
 * Translates player-source numbers 0 to 7 into enum constants and back for protobuf lite message
 * code. The switch in forNumber is the only mapping, and the value map lookup, the verifier range
 * check and the valueOf wrapper all route through it. A new constant therefore needs its own case
 * there, or its number will read as out of range. UNRECOGNIZED marks a number outside 0 to 7 and
 * has no usable number, since getNumber throws on it.
 */
package com.meta.smartglasses.partnerecosystem;

import com.google.protobuf.Internal;

public enum MediaPlayer implements Internal.EnumLite {
    UNKNOWN(0),
    SPOTIFY(1),
    APPLE_MUSIC(2),
    AMAZON_MUSIC(3),
    AUDIBLE(4),
    IHEART(5),
    CALM(6),
    PROVIDER_NO_NOTIFICATION_ACCESS(7),
    UNRECOGNIZED(-1);

    public static final int AMAZON_MUSIC_VALUE = 3;
    public static final int APPLE_MUSIC_VALUE = 2;
    public static final int AUDIBLE_VALUE = 4;
    public static final int CALM_VALUE = 6;
    public static final int IHEART_VALUE = 5;
    public static final int PROVIDER_NO_NOTIFICATION_ACCESS_VALUE = 7;
    public static final int SPOTIFY_VALUE = 1;
    /**
     * These constants repeat the numbers passed to the constructors above, so the two must be
     * changed together.
     */
    public static final int UNKNOWN_VALUE = 0;
    private static final Internal.EnumLiteMap<MediaPlayer> internalValueMap = new Internal.EnumLiteMap<MediaPlayer>() {
        @Override
        public final MediaPlayer findValueByNumber(int i) {
            return MediaPlayer.forNumber(i);
        }
    };
    private final int value;

    static final class MediaPlayerVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier instance = new MediaPlayerVerifier();

        private MediaPlayerVerifier() {
        }

        @Override
        public final boolean isInRange(int i) {
            // For example, 7 is in range, while 8 or -1 is not, because forNumber falls to its
            // default and returns null.
            return MediaPlayer.forNumber(i) != null;
        }
    }

    MediaPlayer(int i) {
        this.value = i;
    }

    public static MediaPlayer forNumber(int i) {
        switch (i) {
            case 0:
                return UNKNOWN;
            case 1:
                return SPOTIFY;
            case 2:
                return APPLE_MUSIC;
            case 3:
                return AMAZON_MUSIC;
            case 4:
                return AUDIBLE;
            case 5:
                return IHEART;
            case 6:
                return CALM;
            case 7:
                return PROVIDER_NO_NOTIFICATION_ACCESS;
            // Any number without a case, -1 included, yields null rather than UNRECOGNIZED, and
            // callers decide what to substitute.
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<MediaPlayer> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return MediaPlayerVerifier.instance;
    }

    @Deprecated
    public static MediaPlayer valueOf(int i) {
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

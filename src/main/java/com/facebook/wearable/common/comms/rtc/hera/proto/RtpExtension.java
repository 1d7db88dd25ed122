/*
 * Maps the wire integers of the RTP extension enum to constants and back. forNumber is the one
 * lookup that the value map, the verifier and the deprecated valueOf all route through. It returns
 * null for any number outside 0 to 2, which RtpConfig turns into UNRECOGNIZED.
 */
package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.Internal;

public enum RtpExtension implements Internal.EnumLite {
    RTP_EXTENSION_ABS_SEND_TIME(0),
    RTP_EXTENSION_IS_KEY_FRAME(1),
    RTP_EXTENSION_EXPERIENCE_DEFINED(2),
    /**
     * UNRECOGNIZED holds -1, but getNumber throws for it, so it can be read from a parsed message
     * yet never written back as a number.
     */
    UNRECOGNIZED(-1);
    
    public static final int RTP_EXTENSION_ABS_SEND_TIME_VALUE = 0;
    public static final int RTP_EXTENSION_EXPERIENCE_DEFINED_VALUE = 2;
    public static final int RTP_EXTENSION_IS_KEY_FRAME_VALUE = 1;
    private static final Internal.EnumLiteMap<RtpExtension> internalValueMap = new Internal.EnumLiteMap<RtpExtension>() { // from class: com.facebook.wearable.common.comms.rtc.hera.proto.RtpExtension.1
        @Override // com.google.protobuf.Internal.EnumLiteMap
        public RtpExtension findValueByNumber(int i) {
            return RtpExtension.forNumber(i);
        }
    };
    private final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static RtpExtension valueOf(int i) {
        return forNumber(i);
    }

    public static RtpExtension forNumber(int i) {
        if (i == 0) {
            return RTP_EXTENSION_ABS_SEND_TIME;
        }
        if (i == 1) {
            return RTP_EXTENSION_IS_KEY_FRAME;
        }
        // Any other number returns null; forNumber(5), for example, is null, so isInRange(5) is
        // false.
        if (i != 2) {
            return null;
        }
        return RTP_EXTENSION_EXPERIENCE_DEFINED;
    }

    public static Internal.EnumLiteMap<RtpExtension> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return RtpExtensionVerifier.INSTANCE;
    }

    private static final class RtpExtensionVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new RtpExtensionVerifier();

        private RtpExtensionVerifier() {
        }

        /**
         * A number passes only when forNumber maps it to a constant, so -1, UNRECOGNIZED's own
         * value, is rejected.
         */
        @Override // com.google.protobuf.Internal.EnumVerifier
        public final boolean isInRange(int i) {
            return RtpExtension.forNumber(i) != null;
        }
    }

    private RtpExtension(int i) {
        this.value = i;
    }
}

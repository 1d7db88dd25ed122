/*
 * Maps wire integers to partner-fulfillment message kinds for the protobuf lite runtime. Each
 * constant stores its number in `value`, and `forNumber` turns a number back into a constant. The
 * value map and the range verifier both call `forNumber`, so all three agree on which numbers are
 * known. `UNRECOGNIZED` stands for numbers outside the list and has no usable number of its own.
 */
package com.meta.smartglasses.partnerecosystem;

import com.google.protobuf.Internal;

public enum PartnerFulfillmentEngineMsgType implements Internal.EnumLite {
    NOT_SPECIFIED(0),
    PARTNER_FULFILLMENT_INPUT_MESSAGE_REQUEST(2001),
    METAAI_PAYLOAD_DELIVERY_REQUEST(2002),
    METAAI_PAYLOAD_DELIVERY_RESPONSE(2003),
    PARTNER_OUTPUT(2004),
    METAAI_TRY_LAUNCH_PARTNER_APP_REQUEST(2005),
    METAAI_TRY_LAUNCH_PARTNER_APP_RESPONSE(2006),
    PARTNER_APP_CHANNEL_OPENED_MESSAGE(2007),
    METAAI_LAUNCH_MEDIA_PLAYER_APP_REQUEST(2008),
    METAAI_LAUNCH_MEDIA_PLAYER_APP_RESPONSE(2009),
    PARTNER_FULFILLMENT_RECEIVED_ACK(2010),
    RELIABLE_MESSAGE(2011),
    METAAI_START_MUSIC_DETECTION_REQUEST(2012),
    METAAI_START_MUSIC_DETECTION_RESPONSE(2013),
    METAAI_MUSIC_PLAYBACK_DETECTION_MESSAGE(2014),
    /**
     * `forNumber` never returns this constant, since its -1 has no case, so it can only come from
     * code that picks it by name.
     */
    UNRECOGNIZED(-1);

    /**
     * These constants repeat the numbers given to the constructors and the cases in `forNumber`,
     * so adding or renumbering a constant means changing all three places together.
     */
    public static final int METAAI_LAUNCH_MEDIA_PLAYER_APP_REQUEST_VALUE = 2008;
    public static final int METAAI_LAUNCH_MEDIA_PLAYER_APP_RESPONSE_VALUE = 2009;
    public static final int METAAI_MUSIC_PLAYBACK_DETECTION_MESSAGE_VALUE = 2014;
    public static final int METAAI_PAYLOAD_DELIVERY_REQUEST_VALUE = 2002;
    public static final int METAAI_PAYLOAD_DELIVERY_RESPONSE_VALUE = 2003;
    public static final int METAAI_START_MUSIC_DETECTION_REQUEST_VALUE = 2012;
    public static final int METAAI_START_MUSIC_DETECTION_RESPONSE_VALUE = 2013;
    public static final int METAAI_TRY_LAUNCH_PARTNER_APP_REQUEST_VALUE = 2005;
    public static final int METAAI_TRY_LAUNCH_PARTNER_APP_RESPONSE_VALUE = 2006;
    public static final int NOT_SPECIFIED_VALUE = 0;
    public static final int PARTNER_APP_CHANNEL_OPENED_MESSAGE_VALUE = 2007;
    public static final int PARTNER_FULFILLMENT_INPUT_MESSAGE_REQUEST_VALUE = 2001;
    public static final int PARTNER_FULFILLMENT_RECEIVED_ACK_VALUE = 2010;
    public static final int PARTNER_OUTPUT_VALUE = 2004;
    public static final int RELIABLE_MESSAGE_VALUE = 2011;
    /**
     * Hands the protobuf runtime a lookup that delegates to `forNumber`, so unknown numbers give
     * null rather than an exception.
     */
    private static final Internal.EnumLiteMap<PartnerFulfillmentEngineMsgType> internalValueMap = new Internal.EnumLiteMap<PartnerFulfillmentEngineMsgType>() {
        @Override
        public final PartnerFulfillmentEngineMsgType findValueByNumber(int number) {
            return PartnerFulfillmentEngineMsgType.forNumber(number);
        }
    };
    private final int value;

    /**
     * Reports whether a number has a matching constant, by checking that `forNumber` does not
     * return null.
     */
    static final class EnumRangeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier verifier = new EnumRangeVerifier();

        private EnumRangeVerifier() {
        }

        @Override
        public final boolean isInRange(int number) {
            // For example, 2010 gives true, while 2015 and -1 give false because `forNumber`
            // returns null for both.
            return PartnerFulfillmentEngineMsgType.forNumber(number) != null;
        }
    }

    PartnerFulfillmentEngineMsgType(int value) {
        this.value = value;
    }

    /**
     * Zero is handled before the switch; every other number must match a case exactly. For
     * example, 2007 returns `PARTNER_APP_CHANNEL_OPENED_MESSAGE`, while 1, 2000 and 2015 fall to
     * default and return null, so callers must handle null.
     */
    public static PartnerFulfillmentEngineMsgType forNumber(int value) {
        if (value == 0) {
            return NOT_SPECIFIED;
        }
        switch (value) {
            case 2001:
                return PARTNER_FULFILLMENT_INPUT_MESSAGE_REQUEST;
            case 2002:
                return METAAI_PAYLOAD_DELIVERY_REQUEST;
            case 2003:
                return METAAI_PAYLOAD_DELIVERY_RESPONSE;
            case 2004:
                return PARTNER_OUTPUT;
            case 2005:
                return METAAI_TRY_LAUNCH_PARTNER_APP_REQUEST;
            case 2006:
                return METAAI_TRY_LAUNCH_PARTNER_APP_RESPONSE;
            case 2007:
                return PARTNER_APP_CHANNEL_OPENED_MESSAGE;
            case 2008:
                return METAAI_LAUNCH_MEDIA_PLAYER_APP_REQUEST;
            case 2009:
                return METAAI_LAUNCH_MEDIA_PLAYER_APP_RESPONSE;
            case 2010:
                return PARTNER_FULFILLMENT_RECEIVED_ACK;
            case 2011:
                return RELIABLE_MESSAGE;
            case 2012:
                return METAAI_START_MUSIC_DETECTION_REQUEST;
            case 2013:
                return METAAI_START_MUSIC_DETECTION_RESPONSE;
            case 2014:
                return METAAI_MUSIC_PLAYBACK_DETECTION_MESSAGE;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<PartnerFulfillmentEngineMsgType> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return EnumRangeVerifier.verifier;
    }

    /**
     * Gives the same result as `forNumber`, including null for unknown numbers.
     */
    @Deprecated
    public static PartnerFulfillmentEngineMsgType valueOf(int value) {
        return forNumber(value);
    }

    @Override
    public final int getNumber() {
        // Refuses to expose the -1 stored for `UNRECOGNIZED`, so that it cannot be written out as
        // a real message type.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}

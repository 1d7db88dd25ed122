/*
 * Maps the integer message-type numbers 0 through 16 to enum constants and back, implementing the
 * protobuf lite enum interface. Conversion from a number goes through forNumber, which the value
 * map and the verifier both call, so those three always agree on which numbers are known.
 * Conversion to a number goes through getNumber, which rejects UNRECOGNIZED. The numbers live in
 * three places: the constructor arguments, the _VALUE constants and the switch in forNumber, and
 * they must match.
 */
package com.meta.coreux.session.proto;

import com.google.protobuf.Internal;

public enum MessageType implements Internal.EnumLite {
    UNSPECIFIED(0),
    SESSION_START_REQUEST(1),
    SESSION_START_RESPONSE(2),
    SESSION_STOP_REQUEST(3),
    SESSION_STOP_RESPONSE(4),
    SESSION_STOP(5),
    SESSION_PAUSE(6),
    SESSION_RESUME(7),
    SESSION_PAUSE_REQUEST(8),
    SESSION_RESUME_REQUEST(9),
    SESSION_PAUSE_RESPONSE(10),
    SESSION_RESUME_RESPONSE(11),
    DEVICE_STATE_GET_REQUEST(12),
    DEVICE_STATE_GET_RESPONSE(13),
    DEVICE_STATE_SUBSCRIBE_REQUEST(14),
    DEVICE_STATE_UNSUBSCRIBE_REQUEST(15),
    DEVICE_STATE_UPDATE(16),
    /**
     * UNRECOGNIZED carries -1, but forNumber never returns it and getNumber throws for it, so this
     * number never round-trips.
     */
    UNRECOGNIZED(-1);
    
    /**
     * The _VALUE constants repeat each constant's number as compile-time ints, so code can switch
     * on a raw number; UNRECOGNIZED has none.
     */
    public static final int DEVICE_STATE_GET_REQUEST_VALUE = 12;
    public static final int DEVICE_STATE_GET_RESPONSE_VALUE = 13;
    public static final int DEVICE_STATE_SUBSCRIBE_REQUEST_VALUE = 14;
    public static final int DEVICE_STATE_UNSUBSCRIBE_REQUEST_VALUE = 15;
    public static final int DEVICE_STATE_UPDATE_VALUE = 16;
    public static final int SESSION_PAUSE_REQUEST_VALUE = 8;
    public static final int SESSION_PAUSE_RESPONSE_VALUE = 10;
    public static final int SESSION_PAUSE_VALUE = 6;
    public static final int SESSION_RESUME_REQUEST_VALUE = 9;
    public static final int SESSION_RESUME_RESPONSE_VALUE = 11;
    public static final int SESSION_RESUME_VALUE = 7;
    public static final int SESSION_START_REQUEST_VALUE = 1;
    public static final int SESSION_START_RESPONSE_VALUE = 2;
    public static final int SESSION_STOP_REQUEST_VALUE = 3;
    public static final int SESSION_STOP_RESPONSE_VALUE = 4;
    public static final int SESSION_STOP_VALUE = 5;
    public static final int UNSPECIFIED_VALUE = 0;
    /**
     * Lookup object that adds no logic of its own: findValueByNumber(7) gives SESSION_RESUME,
     * findValueByNumber(99) gives null.
     */
    private static final Internal.EnumLiteMap<MessageType> internalValueMap = new Internal.EnumLiteMap<MessageType>() {
        @Override
        public MessageType findValueByNumber(int number) {
            return MessageType.forNumber(number);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        // Checked by identity: SESSION_PAUSE gives 6, while UNRECOGNIZED throws instead of
        // returning -1.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static MessageType valueOf(int value2) {
        return forNumber(value2);
    }

    /**
     * Any number outside 0..16, including -1, returns null rather than UNRECOGNIZED, so callers
     * must handle null; forNumber(16) is DEVICE_STATE_UPDATE, forNumber(17) is null. A new
     * constant also needs a case here.
     */
    public static MessageType forNumber(int value2) {
        switch (value2) {
            case 0:
                return UNSPECIFIED;
            case 1:
                return SESSION_START_REQUEST;
            case 2:
                return SESSION_START_RESPONSE;
            case 3:
                return SESSION_STOP_REQUEST;
            case 4:
                return SESSION_STOP_RESPONSE;
            case 5:
                return SESSION_STOP;
            case 6:
                return SESSION_PAUSE;
            case 7:
                return SESSION_RESUME;
            case 8:
                return SESSION_PAUSE_REQUEST;
            case 9:
                return SESSION_RESUME_REQUEST;
            case 10:
                return SESSION_PAUSE_RESPONSE;
            case 11:
                return SESSION_RESUME_RESPONSE;
            case 12:
                return DEVICE_STATE_GET_REQUEST;
            case 13:
                return DEVICE_STATE_GET_RESPONSE;
            case 14:
                return DEVICE_STATE_SUBSCRIBE_REQUEST;
            case 15:
                return DEVICE_STATE_UNSUBSCRIBE_REQUEST;
            case 16:
                return DEVICE_STATE_UPDATE;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<MessageType> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return MessageTypeVerifier.instance;
    }

    private MessageType(int value2) {
        this.value = value2;
    }

    /**
     * Known numbers are exactly those forNumber maps: isInRange(15) is true, isInRange(-1) is
     * false.
     */
    static final class MessageTypeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier instance = new MessageTypeVerifier();

        private MessageTypeVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            return MessageType.forNumber(number) != null;
        }
    }
}

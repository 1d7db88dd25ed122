package com.meta.coreux.session.proto;

/**
 * Defines the overall status of a SessionStart request.
 */
public final class SessionStartResponse extends com.google.protobuf.GeneratedMessageLite<
    SessionStartResponse, SessionStartResponse.Builder> implements
    com.meta.constellationauth.ConstellationAuthMarker {
  private SessionStartResponse() {
    sessionId_ = "";
    dwaVersionName_ = "";
  }
  /**
   * Defines the response status of a <code>SessionStartResponse</code>.
   */
  public enum Status
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>SUCCESS = 0;</code>
     */
    SUCCESS(0),
    /**
     * <code>ERROR_UNAUTHORIZED = 1;</code>
     */
    ERROR_UNAUTHORIZED(1),
    /**
     * <code>ERROR_DEVICE_UNAVAILABLE = 2;</code>
     */
    ERROR_DEVICE_UNAVAILABLE(2),
    /**
     * <code>ERROR_INSUFFICIENT_SDK_VERSION = 3;</code>
     */
    ERROR_INSUFFICIENT_SDK_VERSION(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>SUCCESS = 0;</code>
     */
    public static final int SUCCESS_VALUE = 0;
    /**
     * <code>ERROR_UNAUTHORIZED = 1;</code>
     */
    public static final int ERROR_UNAUTHORIZED_VALUE = 1;
    /**
     * <code>ERROR_DEVICE_UNAVAILABLE = 2;</code>
     */
    public static final int ERROR_DEVICE_UNAVAILABLE_VALUE = 2;
    /**
     * <code>ERROR_INSUFFICIENT_SDK_VERSION = 3;</code>
     */
    public static final int ERROR_INSUFFICIENT_SDK_VERSION_VALUE = 3;


    @Override
    public final int getNumber() {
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
    @Deprecated
    public static Status valueOf(int value) {
      return forNumber(value);
    }

    public static Status forNumber(int value) {
      switch (value) {
        case 0: return SUCCESS;
        case 1: return ERROR_UNAUTHORIZED;
        case 2: return ERROR_DEVICE_UNAVAILABLE;
        case 3: return ERROR_INSUFFICIENT_SDK_VERSION;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Status>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Status> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Status>() {
            @Override
            public final Status findValueByNumber(int number) {
              return Status.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return StatusVerifier.INSTANCE;
    }

    static final class StatusVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE = 
          new StatusVerifier();
      private StatusVerifier() {}
      @Override
      public final boolean isInRange(int number) {
        return Status.forNumber(number) != null;
      }
    };


    private final int value;

    private Status(int value) {
      this.value = value;
    }
  }

  /**
   * Defines the DWA launch status of a <code>SessionStartResponse</code>.
   */
  public enum DwaLaunchStatus
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * Default enum value; indicates that the value was not explicitly set.
     * </pre>
     *
     * <code>UNSPECIFIED = 0;</code>
     */
    UNSPECIFIED(0),
    /**
     * <pre>
     * The DWA was successfully launched.
     * </pre>
     *
     * <code>DWA_LAUNCHED = 1;</code>
     */
    DWA_LAUNCHED(1),
    /**
     * <pre>
     * No launch was requested.
     * </pre>
     *
     * <code>DWA_NOT_REQUESTED = 2;</code>
     */
    DWA_NOT_REQUESTED(2),
    /**
     * <pre>
     * The DWA launch failed.
     * </pre>
     *
     * <code>DWA_LAUNCH_FAILED = 4;</code>
     */
    DWA_LAUNCH_FAILED(4),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * Default enum value; indicates that the value was not explicitly set.
     * </pre>
     *
     * <code>UNSPECIFIED = 0;</code>
     */
    public static final int UNSPECIFIED_VALUE = 0;
    /**
     * <pre>
     * The DWA was successfully launched.
     * </pre>
     *
     * <code>DWA_LAUNCHED = 1;</code>
     */
    public static final int DWA_LAUNCHED_VALUE = 1;
    /**
     * <pre>
     * No launch was requested.
     * </pre>
     *
     * <code>DWA_NOT_REQUESTED = 2;</code>
     */
    public static final int DWA_NOT_REQUESTED_VALUE = 2;
    /**
     * <pre>
     * The DWA launch failed.
     * </pre>
     *
     * <code>DWA_LAUNCH_FAILED = 4;</code>
     */
    public static final int DWA_LAUNCH_FAILED_VALUE = 4;


    @Override
    public final int getNumber() {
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
    @Deprecated
    public static DwaLaunchStatus valueOf(int value) {
      return forNumber(value);
    }

    public static DwaLaunchStatus forNumber(int value) {
      switch (value) {
        case 0: return UNSPECIFIED;
        case 1: return DWA_LAUNCHED;
        case 2: return DWA_NOT_REQUESTED;
        case 4: return DWA_LAUNCH_FAILED;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<DwaLaunchStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        DwaLaunchStatus> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<DwaLaunchStatus>() {
            @Override
            public final DwaLaunchStatus findValueByNumber(int number) {
              return DwaLaunchStatus.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return DwaLaunchStatusVerifier.INSTANCE;
    }

    static final class DwaLaunchStatusVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE = 
          new DwaLaunchStatusVerifier();
      private DwaLaunchStatusVerifier() {}
      @Override
      public final boolean isInRange(int number) {
        return DwaLaunchStatus.forNumber(number) != null;
      }
    };


    private final int value;

    private DwaLaunchStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Defines the DWA compatibility status of a <code>SessionStartResponse</code>.
   */
  public enum DwaCompatibilityStatus
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * Default enum value; indicates that the value was not explicitly set.
     * </pre>
     *
     * <code>DWA_COMPATIBILITY_UNSPECIFIED = 0;</code>
     */
    DWA_COMPATIBILITY_UNSPECIFIED(0),
    /**
     * <pre>
     * The DWA version is in the compatible range.
     * </pre>
     *
     * <code>DWA_COMPATIBILITY_IN_RANGE = 1;</code>
     */
    DWA_COMPATIBILITY_IN_RANGE(1),
    /**
     * <pre>
     * The DWA version is out of the STU required range.
     * </pre>
     *
     * <code>DWA_COMPATIBILITY_OUT_OF_STU_RANGE = 2;</code>
     */
    DWA_COMPATIBILITY_OUT_OF_STU_RANGE(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * Default enum value; indicates that the value was not explicitly set.
     * </pre>
     *
     * <code>DWA_COMPATIBILITY_UNSPECIFIED = 0;</code>
     */
    public static final int DWA_COMPATIBILITY_UNSPECIFIED_VALUE = 0;
    /**
     * <pre>
     * The DWA version is in the compatible range.
     * </pre>
     *
     * <code>DWA_COMPATIBILITY_IN_RANGE = 1;</code>
     */
    public static final int DWA_COMPATIBILITY_IN_RANGE_VALUE = 1;
    /**
     * <pre>
     * The DWA version is out of the STU required range.
     * </pre>
     *
     * <code>DWA_COMPATIBILITY_OUT_OF_STU_RANGE = 2;</code>
     */
    public static final int DWA_COMPATIBILITY_OUT_OF_STU_RANGE_VALUE = 2;


    @Override
    public final int getNumber() {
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
    @Deprecated
    public static DwaCompatibilityStatus valueOf(int value) {
      return forNumber(value);
    }

    public static DwaCompatibilityStatus forNumber(int value) {
      switch (value) {
        case 0: return DWA_COMPATIBILITY_UNSPECIFIED;
        case 1: return DWA_COMPATIBILITY_IN_RANGE;
        case 2: return DWA_COMPATIBILITY_OUT_OF_STU_RANGE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<DwaCompatibilityStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        DwaCompatibilityStatus> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<DwaCompatibilityStatus>() {
            @Override
            public final DwaCompatibilityStatus findValueByNumber(int number) {
              return DwaCompatibilityStatus.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return DwaCompatibilityStatusVerifier.INSTANCE;
    }

    static final class DwaCompatibilityStatusVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE = 
          new DwaCompatibilityStatusVerifier();
      private DwaCompatibilityStatusVerifier() {}
      @Override
      public final boolean isInRange(int number) {
        return DwaCompatibilityStatus.forNumber(number) != null;
      }
    };


    private final int value;

    private DwaCompatibilityStatus(int value) {
      this.value = value;
    }
  }

  public static final int STATUS_FIELD_NUMBER = 1;
  private int status_;
  /**
   * <code>Status status = 1;</code>
   */
  public final int getStatusValue() {
    return status_;
  }
  /**
   * <code>Status status = 1;</code>
   */
  public final Status getStatus() {
    Status result = Status.forNumber(status_);
    return result == null ? Status.UNRECOGNIZED : result;
  }
  /**
   * <code>Status status = 1;</code>
   */
  private void setStatusValue(int value) {
      status_ = value;
  }
  /**
   * <code>Status status = 1;</code>
   */
  private void setStatus(Status value) {
    status_ = value.getNumber();

  }
  /**
   * <code>Status status = 1;</code>
   */
  private void clearStatus() {

    status_ = 0;
  }

  public static final int SESSION_ID_FIELD_NUMBER = 2;
  private java.lang.String sessionId_;
  /**
   * <pre>
   * ID of the requested new session.
   * </pre>
   *
   * <code>string session_id = 2;</code>
   */
  public final java.lang.String getSessionId() {
    return sessionId_;
  }
  /**
   * <pre>
   * ID of the requested new session.
   * </pre>
   *
   * <code>string session_id = 2;</code>
   */
  public final com.google.protobuf.ByteString
      getSessionIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(sessionId_);
  }
  /**
   * <pre>
   * ID of the requested new session.
   * </pre>
   *
   * <code>string session_id = 2;</code>
   */
  private void setSessionId(
      java.lang.String value) {
    value.getClass();
  
    sessionId_ = value;
  }
  /**
   * <pre>
   * ID of the requested new session.
   * </pre>
   *
   * <code>string session_id = 2;</code>
   */
  private void clearSessionId() {
    
    sessionId_ = getDefaultInstance().getSessionId();
  }
  /**
   * <pre>
   * ID of the requested new session.
   * </pre>
   *
   * <code>string session_id = 2;</code>
   */
  private void setSessionIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    sessionId_ = value.toStringUtf8();

  }

  public static final int DWA_VERSION_NAME_FIELD_NUMBER = 3;
  private java.lang.String dwaVersionName_;
  /**
   * <pre>
   * Version name of the DWA APK installed on the device.
   * </pre>
   *
   * <code>string dwa_version_name = 3;</code>
   */
  public final java.lang.String getDwaVersionName() {
    return dwaVersionName_;
  }
  /**
   * <pre>
   * Version name of the DWA APK installed on the device.
   * </pre>
   *
   * <code>string dwa_version_name = 3;</code>
   */
  public final com.google.protobuf.ByteString
      getDwaVersionNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(dwaVersionName_);
  }
  /**
   * <pre>
   * Version name of the DWA APK installed on the device.
   * </pre>
   *
   * <code>string dwa_version_name = 3;</code>
   */
  private void setDwaVersionName(
      java.lang.String value) {
    value.getClass();
  
    dwaVersionName_ = value;
  }
  /**
   * <pre>
   * Version name of the DWA APK installed on the device.
   * </pre>
   *
   * <code>string dwa_version_name = 3;</code>
   */
  private void clearDwaVersionName() {
    
    dwaVersionName_ = getDefaultInstance().getDwaVersionName();
  }
  /**
   * <pre>
   * Version name of the DWA APK installed on the device.
   * </pre>
   *
   * <code>string dwa_version_name = 3;</code>
   */
  private void setDwaVersionNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    dwaVersionName_ = value.toStringUtf8();

  }

  public static final int DWA_VERSION_CODE_FIELD_NUMBER = 4;
  private long dwaVersionCode_;
  /**
   * <pre>
   * Version code of the DWA APK installed on the device.
   * </pre>
   *
   * <code>int64 dwa_version_code = 4;</code>
   */
  public final long getDwaVersionCode() {
    return dwaVersionCode_;
  }
  /**
   * <pre>
   * Version code of the DWA APK installed on the device.
   * </pre>
   *
   * <code>int64 dwa_version_code = 4;</code>
   */
  private void setDwaVersionCode(long value) {
    
    dwaVersionCode_ = value;
  }
  /**
   * <pre>
   * Version code of the DWA APK installed on the device.
   * </pre>
   *
   * <code>int64 dwa_version_code = 4;</code>
   */
  private void clearDwaVersionCode() {

    dwaVersionCode_ = 0L;
  }

  public static final int DWA_LAUNCH_STATUS_FIELD_NUMBER = 5;
  private int dwaLaunchStatus_;
  /**
   * <pre>
   * Field to indicate if the DWA was launched.
   * </pre>
   *
   * <code>DwaLaunchStatus dwa_launch_status = 5;</code>
   */
  public final int getDwaLaunchStatusValue() {
    return dwaLaunchStatus_;
  }
  /**
   * <pre>
   * Field to indicate if the DWA was launched.
   * </pre>
   *
   * <code>DwaLaunchStatus dwa_launch_status = 5;</code>
   */
  public final DwaLaunchStatus getDwaLaunchStatus() {
    DwaLaunchStatus result = DwaLaunchStatus.forNumber(dwaLaunchStatus_);
    return result == null ? DwaLaunchStatus.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * Field to indicate if the DWA was launched.
   * </pre>
   *
   * <code>DwaLaunchStatus dwa_launch_status = 5;</code>
   */
  private void setDwaLaunchStatusValue(int value) {
      dwaLaunchStatus_ = value;
  }
  /**
   * <pre>
   * Field to indicate if the DWA was launched.
   * </pre>
   *
   * <code>DwaLaunchStatus dwa_launch_status = 5;</code>
   */
  private void setDwaLaunchStatus(DwaLaunchStatus value) {
    dwaLaunchStatus_ = value.getNumber();

  }
  /**
   * <pre>
   * Field to indicate if the DWA was launched.
   * </pre>
   *
   * <code>DwaLaunchStatus dwa_launch_status = 5;</code>
   */
  private void clearDwaLaunchStatus() {

    dwaLaunchStatus_ = 0;
  }

  public static final int DWA_COMPATIBILITY_STATUS_FIELD_NUMBER = 6;
  private int dwaCompatibilityStatus_;
  /**
   * <pre>
   * Field to indicate the compatibility status of the DWA.
   * </pre>
   *
   * <code>DwaCompatibilityStatus dwa_compatibility_status = 6;</code>
   */
  public final int getDwaCompatibilityStatusValue() {
    return dwaCompatibilityStatus_;
  }
  /**
   * <pre>
   * Field to indicate the compatibility status of the DWA.
   * </pre>
   *
   * <code>DwaCompatibilityStatus dwa_compatibility_status = 6;</code>
   */
  public final DwaCompatibilityStatus getDwaCompatibilityStatus() {
    DwaCompatibilityStatus result = DwaCompatibilityStatus.forNumber(dwaCompatibilityStatus_);
    return result == null ? DwaCompatibilityStatus.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * Field to indicate the compatibility status of the DWA.
   * </pre>
   *
   * <code>DwaCompatibilityStatus dwa_compatibility_status = 6;</code>
   */
  private void setDwaCompatibilityStatusValue(int value) {
      dwaCompatibilityStatus_ = value;
  }
  /**
   * <pre>
   * Field to indicate the compatibility status of the DWA.
   * </pre>
   *
   * <code>DwaCompatibilityStatus dwa_compatibility_status = 6;</code>
   */
  private void setDwaCompatibilityStatus(DwaCompatibilityStatus value) {
    dwaCompatibilityStatus_ = value.getNumber();

  }
  /**
   * <pre>
   * Field to indicate the compatibility status of the DWA.
   * </pre>
   *
   * <code>DwaCompatibilityStatus dwa_compatibility_status = 6;</code>
   */
  private void clearDwaCompatibilityStatus() {

    dwaCompatibilityStatus_ = 0;
  }

  public static SessionStartResponse parseFrom(
      java.nio.ByteBuffer data) {
    try {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    } catch (java.lang.Throwable e) {
      throw sneakyThrow(e);
    }
  }
  public static SessionStartResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SessionStartResponse parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SessionStartResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SessionStartResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SessionStartResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SessionStartResponse parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SessionStartResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SessionStartResponse parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SessionStartResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SessionStartResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SessionStartResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  // Rethrows a checked exception without declaring it.
  @java.lang.SuppressWarnings("unchecked")
  private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(
      java.lang.Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SessionStartResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * Defines the overall status of a SessionStart request.
   * </pre>
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        SessionStartResponse, Builder> implements
      com.meta.constellationauth.ConstellationAuthMarker {
    // Construct using com.meta.coreux.session.proto.SessionStartResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>Status status = 1;</code>
     */
    public final int getStatusValue() {
      return instance.getStatusValue();
    }
    /**
     * <code>Status status = 1;</code>
     */
    public final Builder setStatusValue(int value) {
      copyOnWrite();
      instance.setStatusValue(value);
      return this;
    }
    /**
     * <code>Status status = 1;</code>
     */
    public final Status getStatus() {
      return instance.getStatus();
    }
    /**
     * <code>Status status = 1;</code>
     */
    public final Builder setStatus(Status value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }
    /**
     * <code>Status status = 1;</code>
     */
    public final Builder clearStatus() {
      copyOnWrite();
      instance.clearStatus();
      return this;
    }

    /**
     * <pre>
     * ID of the requested new session.
     * </pre>
     *
     * <code>string session_id = 2;</code>
     */
    public final java.lang.String getSessionId() {
      return instance.getSessionId();
    }
    /**
     * <pre>
     * ID of the requested new session.
     * </pre>
     *
     * <code>string session_id = 2;</code>
     */
    public final com.google.protobuf.ByteString
        getSessionIdBytes() {
      return instance.getSessionIdBytes();
    }
    /**
     * <pre>
     * ID of the requested new session.
     * </pre>
     *
     * <code>string session_id = 2;</code>
     */
    public final Builder setSessionId(
        java.lang.String value) {
      copyOnWrite();
      instance.setSessionId(value);
      return this;
    }
    /**
     * <pre>
     * ID of the requested new session.
     * </pre>
     *
     * <code>string session_id = 2;</code>
     */
    public final Builder clearSessionId() {
      copyOnWrite();
      instance.clearSessionId();
      return this;
    }
    /**
     * <pre>
     * ID of the requested new session.
     * </pre>
     *
     * <code>string session_id = 2;</code>
     */
    public final Builder setSessionIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSessionIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * Version name of the DWA APK installed on the device.
     * </pre>
     *
     * <code>string dwa_version_name = 3;</code>
     */
    public final java.lang.String getDwaVersionName() {
      return instance.getDwaVersionName();
    }
    /**
     * <pre>
     * Version name of the DWA APK installed on the device.
     * </pre>
     *
     * <code>string dwa_version_name = 3;</code>
     */
    public final com.google.protobuf.ByteString
        getDwaVersionNameBytes() {
      return instance.getDwaVersionNameBytes();
    }
    /**
     * <pre>
     * Version name of the DWA APK installed on the device.
     * </pre>
     *
     * <code>string dwa_version_name = 3;</code>
     */
    public final Builder setDwaVersionName(
        java.lang.String value) {
      copyOnWrite();
      instance.setDwaVersionName(value);
      return this;
    }
    /**
     * <pre>
     * Version name of the DWA APK installed on the device.
     * </pre>
     *
     * <code>string dwa_version_name = 3;</code>
     */
    public final Builder clearDwaVersionName() {
      copyOnWrite();
      instance.clearDwaVersionName();
      return this;
    }
    /**
     * <pre>
     * Version name of the DWA APK installed on the device.
     * </pre>
     *
     * <code>string dwa_version_name = 3;</code>
     */
    public final Builder setDwaVersionNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDwaVersionNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * Version code of the DWA APK installed on the device.
     * </pre>
     *
     * <code>int64 dwa_version_code = 4;</code>
     */
    public final long getDwaVersionCode() {
      return instance.getDwaVersionCode();
    }
    /**
     * <pre>
     * Version code of the DWA APK installed on the device.
     * </pre>
     *
     * <code>int64 dwa_version_code = 4;</code>
     */
    public final Builder setDwaVersionCode(long value) {
      copyOnWrite();
      instance.setDwaVersionCode(value);
      return this;
    }
    /**
     * <pre>
     * Version code of the DWA APK installed on the device.
     * </pre>
     *
     * <code>int64 dwa_version_code = 4;</code>
     */
    public final Builder clearDwaVersionCode() {
      copyOnWrite();
      instance.clearDwaVersionCode();
      return this;
    }

    /**
     * <pre>
     * Field to indicate if the DWA was launched.
     * </pre>
     *
     * <code>DwaLaunchStatus dwa_launch_status = 5;</code>
     */
    public final int getDwaLaunchStatusValue() {
      return instance.getDwaLaunchStatusValue();
    }
    /**
     * <pre>
     * Field to indicate if the DWA was launched.
     * </pre>
     *
     * <code>DwaLaunchStatus dwa_launch_status = 5;</code>
     */
    public final Builder setDwaLaunchStatusValue(int value) {
      copyOnWrite();
      instance.setDwaLaunchStatusValue(value);
      return this;
    }
    /**
     * <pre>
     * Field to indicate if the DWA was launched.
     * </pre>
     *
     * <code>DwaLaunchStatus dwa_launch_status = 5;</code>
     */
    public final DwaLaunchStatus getDwaLaunchStatus() {
      return instance.getDwaLaunchStatus();
    }
    /**
     * <pre>
     * Field to indicate if the DWA was launched.
     * </pre>
     *
     * <code>DwaLaunchStatus dwa_launch_status = 5;</code>
     */
    public final Builder setDwaLaunchStatus(DwaLaunchStatus value) {
      copyOnWrite();
      instance.setDwaLaunchStatus(value);
      return this;
    }
    /**
     * <pre>
     * Field to indicate if the DWA was launched.
     * </pre>
     *
     * <code>DwaLaunchStatus dwa_launch_status = 5;</code>
     */
    public final Builder clearDwaLaunchStatus() {
      copyOnWrite();
      instance.clearDwaLaunchStatus();
      return this;
    }

    /**
     * <pre>
     * Field to indicate the compatibility status of the DWA.
     * </pre>
     *
     * <code>DwaCompatibilityStatus dwa_compatibility_status = 6;</code>
     */
    public final int getDwaCompatibilityStatusValue() {
      return instance.getDwaCompatibilityStatusValue();
    }
    /**
     * <pre>
     * Field to indicate the compatibility status of the DWA.
     * </pre>
     *
     * <code>DwaCompatibilityStatus dwa_compatibility_status = 6;</code>
     */
    public final Builder setDwaCompatibilityStatusValue(int value) {
      copyOnWrite();
      instance.setDwaCompatibilityStatusValue(value);
      return this;
    }
    /**
     * <pre>
     * Field to indicate the compatibility status of the DWA.
     * </pre>
     *
     * <code>DwaCompatibilityStatus dwa_compatibility_status = 6;</code>
     */
    public final DwaCompatibilityStatus getDwaCompatibilityStatus() {
      return instance.getDwaCompatibilityStatus();
    }
    /**
     * <pre>
     * Field to indicate the compatibility status of the DWA.
     * </pre>
     *
     * <code>DwaCompatibilityStatus dwa_compatibility_status = 6;</code>
     */
    public final Builder setDwaCompatibilityStatus(DwaCompatibilityStatus value) {
      copyOnWrite();
      instance.setDwaCompatibilityStatus(value);
      return this;
    }
    /**
     * <pre>
     * Field to indicate the compatibility status of the DWA.
     * </pre>
     *
     * <code>DwaCompatibilityStatus dwa_compatibility_status = 6;</code>
     */
    public final Builder clearDwaCompatibilityStatus() {
      copyOnWrite();
      instance.clearDwaCompatibilityStatus();
      return this;
    }
  }
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  @java.lang.Override
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SessionStartResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "status_",
            "sessionId_",
            "dwaVersionName_",
            "dwaVersionCode_",
            "dwaLaunchStatus_",
            "dwaCompatibilityStatus_",
          };
          java.lang.String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002\u0208" +
              "\u0003\u0208\u0004\u0002\u0005\f\u0006\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SessionStartResponse> parser = PARSER;
        if (parser == null) {
          synchronized (SessionStartResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SessionStartResponse>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final SessionStartResponse DEFAULT_INSTANCE;
  static {
    SessionStartResponse defaultInstance = new SessionStartResponse();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      SessionStartResponse.class, defaultInstance);
  }

  public static SessionStartResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SessionStartResponse> PARSER;

  public static com.google.protobuf.Parser<SessionStartResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

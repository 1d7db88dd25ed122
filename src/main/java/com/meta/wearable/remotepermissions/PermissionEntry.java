package com.meta.wearable.remotepermissions;

import com.google.protobuf.GeneratedMessageLite;

/**
 *
 *
 * <pre>
 * Individual permission entry representing a permission state
 * </pre>
 */
public final class PermissionEntry extends
    com.google.protobuf.GeneratedMessageLite<
        PermissionEntry, PermissionEntry.Builder> implements
    PermissionEntryOrBuilder {
  private PermissionEntry() {
    appBundleId_ = "";
    permissionName_ = "";
  }
  public static final int APPBUNDLEID_FIELD_NUMBER = 1;
  private String appBundleId_;
  /**
   *
   *
   * <pre>
   * App bundle ID
   * </pre>
   *
   * <code>string appBundleId = 1;</code>
   * @return The appBundleId.
   */
  public final String getAppBundleId() {
    return appBundleId_;
  }
  /**
   *
   *
   * <pre>
   * App bundle ID
   * </pre>
   *
   * <code>string appBundleId = 1;</code>
   * @return The bytes for appBundleId.
   */
  public final com.google.protobuf.ByteString
      getAppBundleIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(appBundleId_);
  }
  /**
   *
   *
   * <pre>
   * App bundle ID
   * </pre>
   *
   * <code>string appBundleId = 1;</code>
   */
  private void setAppBundleId(
      String value) {
    value.getClass();
  
    appBundleId_ = value;
  }
  /**
   *
   *
   * <pre>
   * App bundle ID
   * </pre>
   *
   * <code>string appBundleId = 1;</code>
   */
  private void clearAppBundleId() {
    
    appBundleId_ = getDefaultInstance().getAppBundleId();
  }
  /**
   *
   *
   * <pre>
   * App bundle ID
   * </pre>
   *
   * <code>string appBundleId = 1;</code>
   */
  private void setAppBundleIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    appBundleId_ = value.toStringUtf8();
    
  }

  public static final int PERMISSIONNAME_FIELD_NUMBER = 2;
  private String permissionName_;
  /**
   *
   *
   * <pre>
   * Permission name
   * </pre>
   *
   * <code>string permissionName = 2;</code>
   * @return The permissionName.
   */
  public final String getPermissionName() {
    return permissionName_;
  }
  /**
   *
   *
   * <pre>
   * Permission name
   * </pre>
   *
   * <code>string permissionName = 2;</code>
   * @return The bytes for permissionName.
   */
  public final com.google.protobuf.ByteString
      getPermissionNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(permissionName_);
  }
  /**
   *
   *
   * <pre>
   * Permission name
   * </pre>
   *
   * <code>string permissionName = 2;</code>
   */
  private void setPermissionName(
      String value) {
    value.getClass();
  
    permissionName_ = value;
  }
  /**
   *
   *
   * <pre>
   * Permission name
   * </pre>
   *
   * <code>string permissionName = 2;</code>
   */
  private void clearPermissionName() {
    
    permissionName_ = getDefaultInstance().getPermissionName();
  }
  /**
   *
   *
   * <pre>
   * Permission name
   * </pre>
   *
   * <code>string permissionName = 2;</code>
   */
  private void setPermissionNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    permissionName_ = value.toStringUtf8();
    
  }

  public static final int USERGRANTED_FIELD_NUMBER = 3;
  private boolean userGranted_;
  /**
   *
   *
   * <pre>
   * Whether the user granted the permission (defaults to false)
   * </pre>
   *
   * <code>bool userGranted = 3;</code>
   * @return The userGranted.
   */
  public final boolean getUserGranted() {
    return userGranted_;
  }
  /**
   *
   *
   * <pre>
   * Whether the user granted the permission (defaults to false)
   * </pre>
   *
   * <code>bool userGranted = 3;</code>
   */
  private void setUserGranted(boolean value) {
    
    userGranted_ = value;
  }
  /**
   *
   *
   * <pre>
   * Whether the user granted the permission (defaults to false)
   * </pre>
   *
   * <code>bool userGranted = 3;</code>
   */
  private void clearUserGranted() {
    
    userGranted_ = false;
  }

  public static PermissionEntry parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PermissionEntry parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PermissionEntry parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PermissionEntry parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PermissionEntry parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PermissionEntry parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PermissionEntry parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PermissionEntry parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PermissionEntry parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PermissionEntry parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PermissionEntry parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PermissionEntry parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PermissionEntry prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   *
   *
   * <pre>
   * Individual permission entry representing a permission state
   * </pre>
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        PermissionEntry, Builder> implements
      PermissionEntryOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     *
     *
     * <pre>
     * App bundle ID
     * </pre>
     *
     * <code>string appBundleId = 1;</code>
     * @return The appBundleId.
     */
    public final String getAppBundleId() {
      return instance.getAppBundleId();
    }
    /**
     *
     *
     * <pre>
     * App bundle ID
     * </pre>
     *
     * <code>string appBundleId = 1;</code>
     * @return The bytes for appBundleId.
     */
    public final com.google.protobuf.ByteString
        getAppBundleIdBytes() {
      return instance.getAppBundleIdBytes();
    }
    /**
     *
     *
     * <pre>
     * App bundle ID
     * </pre>
     *
     * <code>string appBundleId = 1;</code>
     */
    public final Builder setAppBundleId(
        String value) {
      copyOnWrite();
      instance.setAppBundleId(value);
      return this;
    }
    /**
     *
     *
     * <pre>
     * App bundle ID
     * </pre>
     *
     * <code>string appBundleId = 1;</code>
     */
    public final Builder clearAppBundleId() {
      copyOnWrite();
      instance.clearAppBundleId();
      return this;
    }
    /**
     *
     *
     * <pre>
     * App bundle ID
     * </pre>
     *
     * <code>string appBundleId = 1;</code>
     */
    public final Builder setAppBundleIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAppBundleIdBytes(value);
      return this;
    }

    /**
     *
     *
     * <pre>
     * Permission name
     * </pre>
     *
     * <code>string permissionName = 2;</code>
     * @return The permissionName.
     */
    public final String getPermissionName() {
      return instance.getPermissionName();
    }
    /**
     *
     *
     * <pre>
     * Permission name
     * </pre>
     *
     * <code>string permissionName = 2;</code>
     * @return The bytes for permissionName.
     */
    public final com.google.protobuf.ByteString
        getPermissionNameBytes() {
      return instance.getPermissionNameBytes();
    }
    /**
     *
     *
     * <pre>
     * Permission name
     * </pre>
     *
     * <code>string permissionName = 2;</code>
     */
    public final Builder setPermissionName(
        String value) {
      copyOnWrite();
      instance.setPermissionName(value);
      return this;
    }
    /**
     *
     *
     * <pre>
     * Permission name
     * </pre>
     *
     * <code>string permissionName = 2;</code>
     */
    public final Builder clearPermissionName() {
      copyOnWrite();
      instance.clearPermissionName();
      return this;
    }
    /**
     *
     *
     * <pre>
     * Permission name
     * </pre>
     *
     * <code>string permissionName = 2;</code>
     */
    public final Builder setPermissionNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPermissionNameBytes(value);
      return this;
    }

    /**
     *
     *
     * <pre>
     * Whether the user granted the permission (defaults to false)
     * </pre>
     *
     * <code>bool userGranted = 3;</code>
     * @return The userGranted.
     */
    public final boolean getUserGranted() {
      return instance.getUserGranted();
    }
    /**
     *
     *
     * <pre>
     * Whether the user granted the permission (defaults to false)
     * </pre>
     *
     * <code>bool userGranted = 3;</code>
     */
    public final Builder setUserGranted(boolean value) {
      copyOnWrite();
      instance.setUserGranted(value);
      return this;
    }
    /**
     *
     *
     * <pre>
     * Whether the user granted the permission (defaults to false)
     * </pre>
     *
     * <code>bool userGranted = 3;</code>
     */
    public final Builder clearUserGranted() {
      copyOnWrite();
      instance.clearUserGranted();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PermissionEntry();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "appBundleId_",
            "permissionName_",
            "userGranted_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PermissionEntry> parser = PARSER;
        if (parser == null) {
          synchronized (PermissionEntry.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PermissionEntry>(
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


  private static final PermissionEntry DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PermissionEntry();
    GeneratedMessageLite.registerDefaultInstance(
      PermissionEntry.class, DEFAULT_INSTANCE);
  }

  public static PermissionEntry getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PermissionEntry> PARSER;

  public static com.google.protobuf.Parser<PermissionEntry> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

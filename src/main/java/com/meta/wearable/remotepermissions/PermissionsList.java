package com.meta.wearable.remotepermissions;

import com.google.protobuf.GeneratedMessageLite;

/**
 *
 *
 * <pre>
 * List of permission entries
 * </pre>
 */
public final class PermissionsList extends
    com.google.protobuf.GeneratedMessageLite<
        PermissionsList, PermissionsList.Builder> implements
    PermissionsListOrBuilder {
  private PermissionsList() {
    permissions_ = emptyProtobufList();
  }
  public static final int PERMISSIONS_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<PermissionEntry> permissions_;
  /**
   *
   *
   * <pre>
   * List of all permissions
   * </pre>
   *
   * <code>repeated PermissionEntry permissions = 1;</code>
   */
  public final java.util.List<PermissionEntry> getPermissionsList() {
    return permissions_;
  }
  /**
   *
   *
   * <pre>
   * List of all permissions
   * </pre>
   *
   * <code>repeated PermissionEntry permissions = 1;</code>
   */
  public final java.util.List<? extends PermissionEntryOrBuilder>
      getPermissionsOrBuilderList() {
    return permissions_;
  }
  /**
   *
   *
   * <pre>
   * List of all permissions
   * </pre>
   *
   * <code>repeated PermissionEntry permissions = 1;</code>
   */
  public final int getPermissionsCount() {
    return permissions_.size();
  }
  /**
   *
   *
   * <pre>
   * List of all permissions
   * </pre>
   *
   * <code>repeated PermissionEntry permissions = 1;</code>
   */
  public final PermissionEntry getPermissions(int index) {
    return permissions_.get(index);
  }
  /**
   *
   *
   * <pre>
   * List of all permissions
   * </pre>
   *
   * <code>repeated PermissionEntry permissions = 1;</code>
   */
  public final PermissionEntryOrBuilder getPermissionsOrBuilder(
      int index) {
    return permissions_.get(index);
  }
  private void ensurePermissionsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<PermissionEntry> tmp = permissions_;
    if (!tmp.isModifiable()) {
      permissions_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   *
   *
   * <pre>
   * List of all permissions
   * </pre>
   *
   * <code>repeated PermissionEntry permissions = 1;</code>
   */
  private void setPermissions(
      int index, PermissionEntry value) {
    value.getClass();
  ensurePermissionsIsMutable();
    permissions_.set(index, value);
  }
  /**
   *
   *
   * <pre>
   * List of all permissions
   * </pre>
   *
   * <code>repeated PermissionEntry permissions = 1;</code>
   */
  private void addPermissions(PermissionEntry value) {
    value.getClass();
  ensurePermissionsIsMutable();
    permissions_.add(value);
  }
  /**
   *
   *
   * <pre>
   * List of all permissions
   * </pre>
   *
   * <code>repeated PermissionEntry permissions = 1;</code>
   */
  private void addPermissions(
      int index, PermissionEntry value) {
    value.getClass();
  ensurePermissionsIsMutable();
    permissions_.add(index, value);
  }
  /**
   *
   *
   * <pre>
   * List of all permissions
   * </pre>
   *
   * <code>repeated PermissionEntry permissions = 1;</code>
   */
  private void addAllPermissions(
      Iterable<? extends PermissionEntry> values) {
    ensurePermissionsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, permissions_);
  }
  /**
   *
   *
   * <pre>
   * List of all permissions
   * </pre>
   *
   * <code>repeated PermissionEntry permissions = 1;</code>
   */
  private void clearPermissions() {
    permissions_ = emptyProtobufList();
  }
  /**
   *
   *
   * <pre>
   * List of all permissions
   * </pre>
   *
   * <code>repeated PermissionEntry permissions = 1;</code>
   */
  private void removePermissions(int index) {
    ensurePermissionsIsMutable();
    permissions_.remove(index);
  }

  public static PermissionsList parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PermissionsList parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PermissionsList parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PermissionsList parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PermissionsList parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PermissionsList parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  // Declares no checked exception; parse errors are rethrown unchecked.
  public static PermissionsList parseFrom(java.io.InputStream input) {
    try {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  public static PermissionsList parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PermissionsList parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PermissionsList parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PermissionsList parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PermissionsList parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PermissionsList prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  // Rethrows any throwable without declaring it.
  @java.lang.SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   *
   *
   * <pre>
   * List of permission entries
   * </pre>
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        PermissionsList, Builder> implements
      PermissionsListOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     *
     *
     * <pre>
     * List of all permissions
     * </pre>
     *
     * <code>repeated PermissionEntry permissions = 1;</code>
     */
    public final java.util.List<PermissionEntry> getPermissionsList() {
      return java.util.Collections.unmodifiableList(
          instance.getPermissionsList());
    }
    /**
     *
     *
     * <pre>
     * List of all permissions
     * </pre>
     *
     * <code>repeated PermissionEntry permissions = 1;</code>
     */
    public final int getPermissionsCount() {
      return instance.getPermissionsCount();
    }/**
     *
     *
     * <pre>
     * List of all permissions
     * </pre>
     *
     * <code>repeated PermissionEntry permissions = 1;</code>
     */
    public final PermissionEntry getPermissions(int index) {
      return instance.getPermissions(index);
    }
    /**
     *
     *
     * <pre>
     * List of all permissions
     * </pre>
     *
     * <code>repeated PermissionEntry permissions = 1;</code>
     */
    public final Builder setPermissions(
        int index, PermissionEntry value) {
      copyOnWrite();
      instance.setPermissions(index, value);
      return this;
    }
    /**
     *
     *
     * <pre>
     * List of all permissions
     * </pre>
     *
     * <code>repeated PermissionEntry permissions = 1;</code>
     */
    public final Builder setPermissions(
        int index, PermissionEntry.Builder builderForValue) {
      copyOnWrite();
      instance.setPermissions(index,
          builderForValue.build());
      return this;
    }
    /**
     *
     *
     * <pre>
     * List of all permissions
     * </pre>
     *
     * <code>repeated PermissionEntry permissions = 1;</code>
     */
    public final Builder addPermissions(PermissionEntry value) {
      copyOnWrite();
      instance.addPermissions(value);
      return this;
    }
    /**
     *
     *
     * <pre>
     * List of all permissions
     * </pre>
     *
     * <code>repeated PermissionEntry permissions = 1;</code>
     */
    public final Builder addPermissions(
        int index, PermissionEntry value) {
      copyOnWrite();
      instance.addPermissions(index, value);
      return this;
    }
    /**
     *
     *
     * <pre>
     * List of all permissions
     * </pre>
     *
     * <code>repeated PermissionEntry permissions = 1;</code>
     */
    public final Builder addPermissions(
        PermissionEntry.Builder builderForValue) {
      copyOnWrite();
      instance.addPermissions(builderForValue.build());
      return this;
    }
    /**
     *
     *
     * <pre>
     * List of all permissions
     * </pre>
     *
     * <code>repeated PermissionEntry permissions = 1;</code>
     */
    public final Builder addPermissions(
        int index, PermissionEntry.Builder builderForValue) {
      copyOnWrite();
      instance.addPermissions(index,
          builderForValue.build());
      return this;
    }
    /**
     *
     *
     * <pre>
     * List of all permissions
     * </pre>
     *
     * <code>repeated PermissionEntry permissions = 1;</code>
     */
    public final Builder addAllPermissions(
        Iterable<? extends PermissionEntry> values) {
      copyOnWrite();
      instance.addAllPermissions(values);
      return this;
    }
    /**
     *
     *
     * <pre>
     * List of all permissions
     * </pre>
     *
     * <code>repeated PermissionEntry permissions = 1;</code>
     */
    public final Builder clearPermissions() {
      copyOnWrite();
      instance.clearPermissions();
      return this;
    }
    /**
     *
     *
     * <pre>
     * List of all permissions
     * </pre>
     *
     * <code>repeated PermissionEntry permissions = 1;</code>
     */
    public final Builder removePermissions(int index) {
      copyOnWrite();
      instance.removePermissions(index);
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
        return new PermissionsList();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "permissions_",
            PermissionEntry.class,
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PermissionsList> parser = PARSER;
        if (parser == null) {
          synchronized (PermissionsList.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PermissionsList>(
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


  private static final PermissionsList DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PermissionsList();
    GeneratedMessageLite.registerDefaultInstance(
      PermissionsList.class, DEFAULT_INSTANCE);
  }

  public static PermissionsList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PermissionsList> PARSER;

  public static com.google.protobuf.Parser<PermissionsList> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

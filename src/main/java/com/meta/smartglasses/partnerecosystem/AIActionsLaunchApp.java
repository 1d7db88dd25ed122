package com.meta.smartglasses.partnerecosystem;

import com.meta.constellationauth.ConstellationAuthMarker;

public final class AIActionsLaunchApp extends com.google.protobuf.GeneratedMessageLite<
        AIActionsLaunchApp, AIActionsLaunchApp.Builder> implements
    ConstellationAuthMarker {
  private AIActionsLaunchApp() {
    appName_ = "";
    androidPackageName_ = "";
    iosBundleId_ = "";
    clientData_ = "";
  }
  public static final int APPNAME_FIELD_NUMBER = 1;
  private java.lang.String appName_ = "";

  public java.lang.String getAppName() {
    return appName_;
  }

  public com.google.protobuf.ByteString
      getAppNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(appName_);
  }

  private void setAppName(
      java.lang.String value) {
    value.getClass();
  
    appName_ = value;
  }

  private void clearAppName() {

    appName_ = getDefaultInstance().getAppName();
  }

  private void setAppNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    appName_ = value.toStringUtf8();

  }

  public static final int ANDROIDPACKAGENAME_FIELD_NUMBER = 2;
  private java.lang.String androidPackageName_ = "";

  public java.lang.String getAndroidPackageName() {
    return androidPackageName_;
  }

  public com.google.protobuf.ByteString
      getAndroidPackageNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(androidPackageName_);
  }

  private void setAndroidPackageName(
      java.lang.String value) {
    value.getClass();
  
    androidPackageName_ = value;
  }

  private void clearAndroidPackageName() {

    androidPackageName_ = getDefaultInstance()
        .getAndroidPackageName();
  }

  private void setAndroidPackageNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    androidPackageName_ = value.toStringUtf8();

  }

  public static final int IOSBUNDLEID_FIELD_NUMBER = 3;
  private java.lang.String iosBundleId_ = "";

  public java.lang.String getIosBundleId() {
    return iosBundleId_;
  }

  public com.google.protobuf.ByteString
      getIosBundleIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(iosBundleId_);
  }

  private void setIosBundleId(
      java.lang.String value) {
    value.getClass();
  
    iosBundleId_ = value;
  }

  private void clearIosBundleId() {

    iosBundleId_ = getDefaultInstance().getIosBundleId();
  }

  private void setIosBundleIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    iosBundleId_ = value.toStringUtf8();

  }

  public static final int CLIENTDATA_FIELD_NUMBER = 4;
  private java.lang.String clientData_ = "";

  public java.lang.String getClientData() {
    return clientData_;
  }

  public com.google.protobuf.ByteString
      getClientDataBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(clientData_);
  }

  private void setClientData(
      java.lang.String value) {
    value.getClass();
  
    clientData_ = value;
  }

  private void clearClientData() {

    clientData_ = getDefaultInstance().getClientData();
  }

  private void setClientDataBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    clientData_ = value.toStringUtf8();

  }

  public static AIActionsLaunchApp parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AIActionsLaunchApp parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AIActionsLaunchApp parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AIActionsLaunchApp parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AIActionsLaunchApp parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AIActionsLaunchApp parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AIActionsLaunchApp parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AIActionsLaunchApp parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AIActionsLaunchApp parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AIActionsLaunchApp parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AIActionsLaunchApp parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AIActionsLaunchApp parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AIActionsLaunchApp prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        AIActionsLaunchApp, Builder> implements
      ConstellationAuthMarker {
    // Construct using com.meta.smartglasses.partnerecosystem.AIActionsLaunchApp.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public java.lang.String getAppName() {
      return instance.getAppName();
    }

    public com.google.protobuf.ByteString
        getAppNameBytes() {
      return instance.getAppNameBytes();
    }

    public Builder setAppName(
        java.lang.String value) {
      copyOnWrite();
      instance.setAppName(value);
      return this;
    }

    public Builder clearAppName() {
      copyOnWrite();
      instance.clearAppName();
      return this;
    }

    public Builder setAppNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAppNameBytes(value);
      return this;
    }

    public java.lang.String getAndroidPackageName() {
      return instance.getAndroidPackageName();
    }

    public com.google.protobuf.ByteString
        getAndroidPackageNameBytes() {
      return instance.getAndroidPackageNameBytes();
    }

    public Builder setAndroidPackageName(
        java.lang.String value) {
      copyOnWrite();
      instance.setAndroidPackageName(value);
      return this;
    }

    public Builder clearAndroidPackageName() {
      copyOnWrite();
      instance.clearAndroidPackageName();
      return this;
    }

    public Builder setAndroidPackageNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAndroidPackageNameBytes(value);
      return this;
    }

    public java.lang.String getIosBundleId() {
      return instance.getIosBundleId();
    }

    public com.google.protobuf.ByteString
        getIosBundleIdBytes() {
      return instance.getIosBundleIdBytes();
    }

    public Builder setIosBundleId(
        java.lang.String value) {
      copyOnWrite();
      instance.setIosBundleId(value);
      return this;
    }

    public Builder clearIosBundleId() {
      copyOnWrite();
      instance.clearIosBundleId();
      return this;
    }

    public Builder setIosBundleIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setIosBundleIdBytes(value);
      return this;
    }

    public java.lang.String getClientData() {
      return instance.getClientData();
    }

    public com.google.protobuf.ByteString
        getClientDataBytes() {
      return instance.getClientDataBytes();
    }

    public Builder setClientData(
        java.lang.String value) {
      copyOnWrite();
      instance.setClientData(value);
      return this;
    }

    public Builder clearClientData() {
      copyOnWrite();
      instance.clearClientData();
      return this;
    }

    public Builder setClientDataBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setClientDataBytes(value);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AIActionsLaunchApp();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "appName_",
            "androidPackageName_",
            "iosBundleId_",
            "clientData_",
          };
          java.lang.String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0208\u0003\u0208\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<AIActionsLaunchApp> parser = PARSER;
        if (parser == null) {
          synchronized (AIActionsLaunchApp.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AIActionsLaunchApp>(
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


  private static final AIActionsLaunchApp DEFAULT_INSTANCE;
  static {
    AIActionsLaunchApp defaultInstance = new AIActionsLaunchApp();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AIActionsLaunchApp.class, defaultInstance);
  }

  public static AIActionsLaunchApp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AIActionsLaunchApp> PARSER;

  public static com.google.protobuf.Parser<AIActionsLaunchApp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DwaRequestFragment
    extends GeneratedMessageLite<DwaRequestFragment, DwaRequestFragment.Builder>
    implements DwaRequestFragmentOrBuilder {
  public static final int CAPABILITY_PAYLOAD_CHUNK_FIELD_NUMBER = 1;
  private static final DwaRequestFragment DEFAULT_INSTANCE;
  private static volatile Parser<DwaRequestFragment> PARSER;
  private ByteString capabilityPayloadChunk_ = ByteString.EMPTY;

  static {
    DwaRequestFragment defaultInstance = new DwaRequestFragment();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(DwaRequestFragment.class, defaultInstance);
  }

  private DwaRequestFragment() {}

  private void clearCapabilityPayloadChunk() {
    this.capabilityPayloadChunk_ = getDefaultInstance().getCapabilityPayloadChunk();
  }

  public static DwaRequestFragment getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(DwaRequestFragment dwaRequestFragment) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(dwaRequestFragment);
  }

  public static DwaRequestFragment parseDelimitedFrom(InputStream inputStream)
      throws InvalidProtocolBufferException {
    return (DwaRequestFragment)
        GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static DwaRequestFragment parseDelimitedFrom(
      InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (DwaRequestFragment)
        GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static DwaRequestFragment parseFrom(ByteString byteString)
      throws InvalidProtocolBufferException {
    return (DwaRequestFragment)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static DwaRequestFragment parseFrom(
      ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (DwaRequestFragment)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static DwaRequestFragment parseFrom(CodedInputStream codedInputStream)
      throws InvalidProtocolBufferException {
    return (DwaRequestFragment)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static DwaRequestFragment parseFrom(
      CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (DwaRequestFragment)
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

  public static DwaRequestFragment parseFrom(InputStream inputStream)
      throws InvalidProtocolBufferException {
    return (DwaRequestFragment)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static DwaRequestFragment parseFrom(
      InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (DwaRequestFragment)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static DwaRequestFragment parseFrom(ByteBuffer byteBuffer)
      throws InvalidProtocolBufferException {
    return (DwaRequestFragment) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static DwaRequestFragment parseFrom(
      ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (DwaRequestFragment)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static DwaRequestFragment parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
    return (DwaRequestFragment) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
  }

  public static DwaRequestFragment parseFrom(
      byte[] bArr, ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    return (DwaRequestFragment)
        GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
  }

  public static Parser<DwaRequestFragment> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setCapabilityPayloadChunk(ByteString byteString) {
    byteString.getClass();
    this.capabilityPayloadChunk_ = byteString;
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new DwaRequestFragment();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n",
            new Object[] {"capabilityPayloadChunk_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<DwaRequestFragment> parser = PARSER;
        if (parser == null) {
          synchronized (DwaRequestFragment.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override
  public ByteString getCapabilityPayloadChunk() {
    return this.capabilityPayloadChunk_;
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<DwaRequestFragment, Builder>
      implements DwaRequestFragmentOrBuilder {
    private Builder() {
      super(DwaRequestFragment.DEFAULT_INSTANCE);
    }

    public Builder clearCapabilityPayloadChunk() {
      copyOnWrite();
      ((DwaRequestFragment) this.instance).clearCapabilityPayloadChunk();
      return this;
    }

    @Override
    public ByteString getCapabilityPayloadChunk() {
      return ((DwaRequestFragment) this.instance).getCapabilityPayloadChunk();
    }

    public Builder setCapabilityPayloadChunk(ByteString byteString) {
      copyOnWrite();
      ((DwaRequestFragment) this.instance).setCapabilityPayloadChunk(byteString);
      return this;
    }
  }
}

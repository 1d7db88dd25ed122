package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SetImagePropertiesResponse extends GeneratedMessageLite<SetImagePropertiesResponse, SetImagePropertiesResponse.Builder> implements SetImagePropertiesResponseOrBuilder {
   private static final SetImagePropertiesResponse DEFAULT_INSTANCE;
   private static volatile Parser<SetImagePropertiesResponse> PARSER;

   static {
      SetImagePropertiesResponse default_instance = new SetImagePropertiesResponse();
      DEFAULT_INSTANCE = default_instance;
      GeneratedMessageLite.registerDefaultInstance(SetImagePropertiesResponse.class, default_instance);
   }

   private SetImagePropertiesResponse() {
   }

   public static SetImagePropertiesResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static SetImagePropertiesResponse.Builder newBuilder() {
      return (SetImagePropertiesResponse.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static SetImagePropertiesResponse.Builder newBuilder(SetImagePropertiesResponse prototype) {
      return (SetImagePropertiesResponse.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static SetImagePropertiesResponse parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static SetImagePropertiesResponse parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static SetImagePropertiesResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static SetImagePropertiesResponse parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static SetImagePropertiesResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static SetImagePropertiesResponse parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static SetImagePropertiesResponse parseFrom(InputStream stream) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static SetImagePropertiesResponse parseFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static SetImagePropertiesResponse parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static SetImagePropertiesResponse parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
   }

   public static SetImagePropertiesResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static SetImagePropertiesResponse parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static Parser<SetImagePropertiesResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new SetImagePropertiesResponse();
      case NEW_BUILDER:
         return new SetImagePropertiesResponse.Builder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", (Object[])null);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<SetImagePropertiesResponse> parser = PARSER;
         if (parser == null) {
            // double-checked lazy creation of the shared parser
            synchronized(SetImagePropertiesResponse.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SetImagePropertiesResponse, SetImagePropertiesResponse.Builder> implements SetImagePropertiesResponseOrBuilder {
      private Builder() {
         super(SetImagePropertiesResponse.DEFAULT_INSTANCE);
      }
   }
}

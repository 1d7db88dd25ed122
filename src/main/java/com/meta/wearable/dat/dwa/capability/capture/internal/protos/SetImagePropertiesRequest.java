package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SetImagePropertiesRequest extends GeneratedMessageLite<SetImagePropertiesRequest, SetImagePropertiesRequest.Builder> implements SetImagePropertiesRequestOrBuilder {
   private static final SetImagePropertiesRequest DEFAULT_INSTANCE;
   public static final int PROPERTIES_FIELD_NUMBER = 1;
   private static volatile Parser<SetImagePropertiesRequest> PARSER;
   private ImageProperties properties_;

   static {
      SetImagePropertiesRequest default_instance = new SetImagePropertiesRequest();
      DEFAULT_INSTANCE = default_instance;
      GeneratedMessageLite.registerDefaultInstance(SetImagePropertiesRequest.class, default_instance);
   }

   private SetImagePropertiesRequest() {
   }

   private void clearProperties() {
      this.properties_ = null;
   }

   public static SetImagePropertiesRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void mergeProperties(ImageProperties properties) {
      properties.getClass();
      ImageProperties current = this.properties_;
      if (current != null && current != ImageProperties.getDefaultInstance()) {
         this.properties_ = ImageProperties.newBuilder(this.properties_).mergeFrom(properties).buildPartial();
      } else {
         this.properties_ = properties;
      }
   }

   public static SetImagePropertiesRequest.Builder newBuilder() {
      return (SetImagePropertiesRequest.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static SetImagePropertiesRequest.Builder newBuilder(SetImagePropertiesRequest prototype) {
      return (SetImagePropertiesRequest.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static SetImagePropertiesRequest parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static SetImagePropertiesRequest parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static SetImagePropertiesRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static SetImagePropertiesRequest parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static SetImagePropertiesRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static SetImagePropertiesRequest parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
   }

   public static SetImagePropertiesRequest parseFrom(InputStream stream) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static SetImagePropertiesRequest parseFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static SetImagePropertiesRequest parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static SetImagePropertiesRequest parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
   }

   public static SetImagePropertiesRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static SetImagePropertiesRequest parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static Parser<SetImagePropertiesRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setProperties(ImageProperties properties) {
      properties.getClass();
      this.properties_ = properties;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new SetImagePropertiesRequest();
      case NEW_BUILDER:
         return new SetImagePropertiesRequest.Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"properties_"};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<SetImagePropertiesRequest> parser = PARSER;
         if (parser == null) {
            // double-checked lazy creation of the shared parser
            synchronized(SetImagePropertiesRequest.class) {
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

   public final ImageProperties getProperties() {
      ImageProperties properties = this.properties_;
      if (properties == null) {
         properties = ImageProperties.getDefaultInstance();
      }

      return properties;
   }

   public final boolean hasProperties() {
      boolean present;
      if (this.properties_ != null) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SetImagePropertiesRequest, SetImagePropertiesRequest.Builder> implements SetImagePropertiesRequestOrBuilder {
      private Builder() {
         super(SetImagePropertiesRequest.DEFAULT_INSTANCE);
      }

      public final SetImagePropertiesRequest.Builder clearProperties() {
         this.copyOnWrite();
         ((SetImagePropertiesRequest)this.instance).clearProperties();
         return this;
      }

      public final ImageProperties getProperties() {
         return this.instance.getProperties();
      }

      public final boolean hasProperties() {
         return this.instance.hasProperties();
      }

      public final SetImagePropertiesRequest.Builder mergeProperties(ImageProperties properties) {
         this.copyOnWrite();
         ((SetImagePropertiesRequest)this.instance).mergeProperties(properties);
         return this;
      }

      public final SetImagePropertiesRequest.Builder setProperties(ImageProperties.Builder builder) {
         this.copyOnWrite();
         ((SetImagePropertiesRequest)this.instance).setProperties(builder.build());
         return this;
      }

      public final SetImagePropertiesRequest.Builder setProperties(ImageProperties properties) {
         this.copyOnWrite();
         ((SetImagePropertiesRequest)this.instance).setProperties(properties);
         return this;
      }
   }
}

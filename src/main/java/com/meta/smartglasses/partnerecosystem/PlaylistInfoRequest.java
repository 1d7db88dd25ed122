package com.meta.smartglasses.partnerecosystem;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.meta.constellationauth.ConstellationAuthMarker;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PlaylistInfoRequest extends GeneratedMessageLite<PlaylistInfoRequest, PlaylistInfoRequest.Builder> implements ConstellationAuthMarker {
   private static final PlaylistInfoRequest DEFAULT_INSTANCE;
   public static final int INTERACTIONID_FIELD_NUMBER = 2;
   public static final int PARTNER_ID_FIELD_NUMBER = 1;
   private static volatile Parser<PlaylistInfoRequest> PARSER;
   private String interactionId_;
   private String partnerId_;

   static {
      PlaylistInfoRequest defaultInstance = new PlaylistInfoRequest();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(PlaylistInfoRequest.class, defaultInstance);
   }

   private PlaylistInfoRequest() {
      this.partnerId_ = "";
      this.interactionId_ = "";
   }

   private void clearInteractionId() {
      this.interactionId_ = getDefaultInstance().getInteractionId();
   }

   private void clearPartnerId() {
      this.partnerId_ = getDefaultInstance().getPartnerId();
   }

   public static PlaylistInfoRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static PlaylistInfoRequest.Builder newBuilder() {
      return (PlaylistInfoRequest.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static PlaylistInfoRequest.Builder newBuilder(PlaylistInfoRequest prototype) {
      return (PlaylistInfoRequest.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static PlaylistInfoRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static PlaylistInfoRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static PlaylistInfoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static PlaylistInfoRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static PlaylistInfoRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static PlaylistInfoRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static PlaylistInfoRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static PlaylistInfoRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static PlaylistInfoRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static PlaylistInfoRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static PlaylistInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static PlaylistInfoRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser<PlaylistInfoRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setInteractionId(String value) {
      value.getClass();
      this.interactionId_ = value;
   }

   private void setInteractionIdBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.interactionId_ = value.toStringUtf8();
   }

   private void setPartnerId(String value) {
      value.getClass();
      this.partnerId_ = value;
   }

   private void setPartnerIdBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.partnerId_ = value.toStringUtf8();
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new PlaylistInfoRequest();
      case NEW_BUILDER:
         return new Builder();
      case BUILD_MESSAGE_INFO:
         Object[] fields = new Object[]{"partnerId_", "interactionId_"};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", fields);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(PlaylistInfoRequest.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

   public final String getInteractionId() {
      return this.interactionId_;
   }

   public final ByteString getInteractionIdBytes() {
      return ByteString.copyFromUtf8(this.interactionId_);
   }

   public final String getPartnerId() {
      return this.partnerId_;
   }

   public final ByteString getPartnerIdBytes() {
      return ByteString.copyFromUtf8(this.partnerId_);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<PlaylistInfoRequest, PlaylistInfoRequest.Builder> implements ConstellationAuthMarker {
      private Builder() {
         super(PlaylistInfoRequest.DEFAULT_INSTANCE);
      }

      public final PlaylistInfoRequest.Builder clearInteractionId() {
         this.copyOnWrite();
         ((PlaylistInfoRequest)this.instance).clearInteractionId();
         return this;
      }

      public final PlaylistInfoRequest.Builder clearPartnerId() {
         this.copyOnWrite();
         ((PlaylistInfoRequest)this.instance).clearPartnerId();
         return this;
      }

      public final String getInteractionId() {
         return this.instance.getInteractionId();
      }

      public final ByteString getInteractionIdBytes() {
         return this.instance.getInteractionIdBytes();
      }

      public final String getPartnerId() {
         return this.instance.getPartnerId();
      }

      public final ByteString getPartnerIdBytes() {
         return this.instance.getPartnerIdBytes();
      }

      public final PlaylistInfoRequest.Builder setInteractionId(String value) {
         this.copyOnWrite();
         ((PlaylistInfoRequest)this.instance).setInteractionId(value);
         return this;
      }

      public final PlaylistInfoRequest.Builder setInteractionIdBytes(ByteString value) {
         this.copyOnWrite();
         ((PlaylistInfoRequest)this.instance).setInteractionIdBytes(value);
         return this;
      }

      public final PlaylistInfoRequest.Builder setPartnerId(String value) {
         this.copyOnWrite();
         ((PlaylistInfoRequest)this.instance).setPartnerId(value);
         return this;
      }

      public final PlaylistInfoRequest.Builder setPartnerIdBytes(ByteString value) {
         this.copyOnWrite();
         ((PlaylistInfoRequest)this.instance).setPartnerIdBytes(value);
         return this;
      }
   }
}

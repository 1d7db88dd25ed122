package com.meta.smartglasses.partnerecosystem;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.meta.constellationauth.ConstellationAuthMarker;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PartnerFulfillmentInputRequest extends GeneratedMessageLite<PartnerFulfillmentInputRequest, PartnerFulfillmentInputRequest.Builder> implements ConstellationAuthMarker {
   public static final int INPUTSOURCE_FIELD_NUMBER = 2;
   public static final int INTERACTIONID_FIELD_NUMBER = 1;
   public static final int MESSAGEDEDUPID_FIELD_NUMBER = 6;
   private static volatile Parser<PartnerFulfillmentInputRequest> PARSER;
   public static final int PARTNERNAME_FIELD_NUMBER = 3;
   public static final int PARTNERPAYLOAD_FIELD_NUMBER = 4;
   public static final int TRIGGERTYPE_FIELD_NUMBER = 5;
   private static final PartnerFulfillmentInputRequest DEFAULT_INSTANCE = new PartnerFulfillmentInputRequest();
   private int inputSource_ = 0;
   private String interactionId_ = "";
   private String partnerName_ = "";
   private String partnerPayload_ = "";
   private String triggerType_ = "";
   private String messageDedupId_ = "";

   static {
      GeneratedMessageLite.registerDefaultInstance(PartnerFulfillmentInputRequest.class, DEFAULT_INSTANCE);
   }

   private PartnerFulfillmentInputRequest() {
      super();
   }

   private void clearInputSource() {
      this.inputSource_ = 0;
   }

   private void clearInteractionId() {
      this.interactionId_ = getDefaultInstance().getInteractionId();
   }

   private void clearMessageDedupId() {
      this.messageDedupId_ = getDefaultInstance().getMessageDedupId();
   }

   private void clearPartnerName() {
      this.partnerName_ = getDefaultInstance().getPartnerName();
   }

   private void clearPartnerPayload() {
      this.partnerPayload_ = getDefaultInstance().getPartnerPayload();
   }

   private void clearTriggerType() {
      this.triggerType_ = getDefaultInstance().getTriggerType();
   }

   public static PartnerFulfillmentInputRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static PartnerFulfillmentInputRequest.Builder newBuilder() {
      return (PartnerFulfillmentInputRequest.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static PartnerFulfillmentInputRequest.Builder newBuilder(PartnerFulfillmentInputRequest request) {
      return (PartnerFulfillmentInputRequest.Builder)DEFAULT_INSTANCE.createBuilder(request);
   }

   public static PartnerFulfillmentInputRequest parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static PartnerFulfillmentInputRequest parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static PartnerFulfillmentInputRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static PartnerFulfillmentInputRequest parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static PartnerFulfillmentInputRequest parseFrom(CodedInputStream stream) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static PartnerFulfillmentInputRequest parseFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static PartnerFulfillmentInputRequest parseFrom(InputStream stream) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static PartnerFulfillmentInputRequest parseFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
   }

   public static PartnerFulfillmentInputRequest parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static PartnerFulfillmentInputRequest parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
   }

   public static PartnerFulfillmentInputRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static PartnerFulfillmentInputRequest parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static Parser<PartnerFulfillmentInputRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setInputSource(PartnerFulfillmentInputRequest.InputSource source) {
      this.inputSource_ = source.getNumber();
   }

   private void setInputSourceValue(int value) {
      this.inputSource_ = value;
   }

   private void setInteractionId(String value) {
      value.getClass();
      this.interactionId_ = value;
   }

   private void setInteractionIdBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.interactionId_ = value.toStringUtf8();
   }

   private void setMessageDedupId(String value) {
      value.getClass();
      this.messageDedupId_ = value;
   }

   private void setMessageDedupIdBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.messageDedupId_ = value.toStringUtf8();
   }

   private void setPartnerName(String value) {
      value.getClass();
      this.partnerName_ = value;
   }

   private void setPartnerNameBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.partnerName_ = value.toStringUtf8();
   }

   private void setPartnerPayload(String value) {
      value.getClass();
      this.partnerPayload_ = value;
   }

   private void setPartnerPayloadBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.partnerPayload_ = value.toStringUtf8();
   }

   private void setTriggerType(String value) {
      value.getClass();
      this.triggerType_ = value;
   }

   private void setTriggerTypeBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.triggerType_ = value.toStringUtf8();
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new PartnerFulfillmentInputRequest();
      case NEW_BUILDER:
         return new PartnerFulfillmentInputRequest.Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"interactionId_", "inputSource_", "partnerName_", "partnerPayload_", "triggerType_", "messageDedupId_"};
         return newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\u0208\u0002\f\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208", objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<PartnerFulfillmentInputRequest> parser = PARSER;
         if (parser == null) {
            synchronized(PartnerFulfillmentInputRequest.class) {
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

   @Deprecated
   public final PartnerFulfillmentInputRequest.InputSource getInputSource() {
      PartnerFulfillmentInputRequest.InputSource source = PartnerFulfillmentInputRequest.InputSource.forNumber(this.inputSource_);
      PartnerFulfillmentInputRequest.InputSource result = source;
      if (source == null) {
         result = PartnerFulfillmentInputRequest.InputSource.UNRECOGNIZED;
      }
      return result;
   }

   @Deprecated
   public final int getInputSourceValue() {
      return this.inputSource_;
   }

   public final String getInteractionId() {
      return this.interactionId_;
   }

   public final ByteString getInteractionIdBytes() {
      return ByteString.copyFromUtf8(this.interactionId_);
   }

   public final String getMessageDedupId() {
      return this.messageDedupId_;
   }

   public final ByteString getMessageDedupIdBytes() {
      return ByteString.copyFromUtf8(this.messageDedupId_);
   }

   public final String getPartnerName() {
      return this.partnerName_;
   }

   public final ByteString getPartnerNameBytes() {
      return ByteString.copyFromUtf8(this.partnerName_);
   }

   public final String getPartnerPayload() {
      return this.partnerPayload_;
   }

   public final ByteString getPartnerPayloadBytes() {
      return ByteString.copyFromUtf8(this.partnerPayload_);
   }

   public final String getTriggerType() {
      return this.triggerType_;
   }

   public final ByteString getTriggerTypeBytes() {
      return ByteString.copyFromUtf8(this.triggerType_);
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PartnerFulfillmentInputRequest, PartnerFulfillmentInputRequest.Builder> implements ConstellationAuthMarker {
      private Builder() {
         super(PartnerFulfillmentInputRequest.DEFAULT_INSTANCE);
      }

      @Deprecated
      public final PartnerFulfillmentInputRequest.Builder clearInputSource() {
         this.copyOnWrite();
         ((PartnerFulfillmentInputRequest)this.instance).clearInputSource();
         return this;
      }

      public final PartnerFulfillmentInputRequest.Builder clearInteractionId() {
         this.copyOnWrite();
         ((PartnerFulfillmentInputRequest)this.instance).clearInteractionId();
         return this;
      }

      public final PartnerFulfillmentInputRequest.Builder clearMessageDedupId() {
         this.copyOnWrite();
         ((PartnerFulfillmentInputRequest)this.instance).clearMessageDedupId();
         return this;
      }

      public final PartnerFulfillmentInputRequest.Builder clearPartnerName() {
         this.copyOnWrite();
         ((PartnerFulfillmentInputRequest)this.instance).clearPartnerName();
         return this;
      }

      public final PartnerFulfillmentInputRequest.Builder clearPartnerPayload() {
         this.copyOnWrite();
         ((PartnerFulfillmentInputRequest)this.instance).clearPartnerPayload();
         return this;
      }

      public final PartnerFulfillmentInputRequest.Builder clearTriggerType() {
         this.copyOnWrite();
         ((PartnerFulfillmentInputRequest)this.instance).clearTriggerType();
         return this;
      }

      @Deprecated
      public final PartnerFulfillmentInputRequest.InputSource getInputSource() {
         return this.instance.getInputSource();
      }

      @Deprecated
      public final int getInputSourceValue() {
         return this.instance.getInputSourceValue();
      }

      public final String getInteractionId() {
         return this.instance.getInteractionId();
      }

      public final ByteString getInteractionIdBytes() {
         return this.instance.getInteractionIdBytes();
      }

      public final String getMessageDedupId() {
         return this.instance.getMessageDedupId();
      }

      public final ByteString getMessageDedupIdBytes() {
         return this.instance.getMessageDedupIdBytes();
      }

      public final String getPartnerName() {
         return this.instance.getPartnerName();
      }

      public final ByteString getPartnerNameBytes() {
         return this.instance.getPartnerNameBytes();
      }

      public final String getPartnerPayload() {
         return this.instance.getPartnerPayload();
      }

      public final ByteString getPartnerPayloadBytes() {
         return this.instance.getPartnerPayloadBytes();
      }

      public final String getTriggerType() {
         return this.instance.getTriggerType();
      }

      public final ByteString getTriggerTypeBytes() {
         return this.instance.getTriggerTypeBytes();
      }

      @Deprecated
      public final PartnerFulfillmentInputRequest.Builder setInputSource(PartnerFulfillmentInputRequest.InputSource source) {
         this.copyOnWrite();
         ((PartnerFulfillmentInputRequest)this.instance).setInputSource(source);
         return this;
      }

      @Deprecated
      public final PartnerFulfillmentInputRequest.Builder setInputSourceValue(int value) {
         this.copyOnWrite();
         ((PartnerFulfillmentInputRequest)this.instance).setInputSourceValue(value);
         return this;
      }

      public final PartnerFulfillmentInputRequest.Builder setInteractionId(String value) {
         this.copyOnWrite();
         ((PartnerFulfillmentInputRequest)this.instance).setInteractionId(value);
         return this;
      }

      public final PartnerFulfillmentInputRequest.Builder setInteractionIdBytes(ByteString value) {
         this.copyOnWrite();
         ((PartnerFulfillmentInputRequest)this.instance).setInteractionIdBytes(value);
         return this;
      }

      public final PartnerFulfillmentInputRequest.Builder setMessageDedupId(String value) {
         this.copyOnWrite();
         ((PartnerFulfillmentInputRequest)this.instance).setMessageDedupId(value);
         return this;
      }

      public final PartnerFulfillmentInputRequest.Builder setMessageDedupIdBytes(ByteString value) {
         this.copyOnWrite();
         ((PartnerFulfillmentInputRequest)this.instance).setMessageDedupIdBytes(value);
         return this;
      }

      public final PartnerFulfillmentInputRequest.Builder setPartnerName(String value) {
         this.copyOnWrite();
         ((PartnerFulfillmentInputRequest)this.instance).setPartnerName(value);
         return this;
      }

      public final PartnerFulfillmentInputRequest.Builder setPartnerNameBytes(ByteString value) {
         this.copyOnWrite();
         ((PartnerFulfillmentInputRequest)this.instance).setPartnerNameBytes(value);
         return this;
      }

      public final PartnerFulfillmentInputRequest.Builder setPartnerPayload(String value) {
         this.copyOnWrite();
         ((PartnerFulfillmentInputRequest)this.instance).setPartnerPayload(value);
         return this;
      }

      public final PartnerFulfillmentInputRequest.Builder setPartnerPayloadBytes(ByteString value) {
         this.copyOnWrite();
         ((PartnerFulfillmentInputRequest)this.instance).setPartnerPayloadBytes(value);
         return this;
      }

      public final PartnerFulfillmentInputRequest.Builder setTriggerType(String value) {
         this.copyOnWrite();
         ((PartnerFulfillmentInputRequest)this.instance).setTriggerType(value);
         return this;
      }

      public final PartnerFulfillmentInputRequest.Builder setTriggerTypeBytes(ByteString value) {
         this.copyOnWrite();
         ((PartnerFulfillmentInputRequest)this.instance).setTriggerTypeBytes(value);
         return this;
      }
   }

   public static enum InputSource implements Internal.EnumLite {
      UNKNOWN(0),
      TAP_HOLD(1),
      ACTION_BUTTON(2),
      UI_PLAY_RECOMMENDED(3),
      EMG(4),
      UI_PLAY_SELECTED(5),
      UNRECOGNIZED(-1);

      public static final int ACTION_BUTTON_VALUE = 2;
      public static final int EMG_VALUE = 4;
      public static final int TAP_HOLD_VALUE = 1;
      public static final int UI_PLAY_RECOMMENDED_VALUE = 3;
      public static final int UI_PLAY_SELECTED_VALUE = 5;
      public static final int UNKNOWN_VALUE = 0;
      private static final Internal.EnumLiteMap<PartnerFulfillmentInputRequest.InputSource> internalValueMap;
      private final int value;

      static {
         internalValueMap = new Internal.EnumLiteMap<PartnerFulfillmentInputRequest.InputSource>() {
            @Override
            public PartnerFulfillmentInputRequest.InputSource findValueByNumber(int number) {
               return PartnerFulfillmentInputRequest.InputSource.forNumber(number);
            }
         };
      }

      private InputSource(int value) {
         this.value = value;
      }

      public static PartnerFulfillmentInputRequest.InputSource forNumber(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  if (number != 3) {
                     if (number != 4) {
                        if (number != 5) {
                           return null;
                        } else {
                           return UI_PLAY_SELECTED;
                        }
                     } else {
                        return EMG;
                     }
                  } else {
                     return UI_PLAY_RECOMMENDED;
                  }
               } else {
                  return ACTION_BUTTON;
               }
            } else {
               return TAP_HOLD;
            }
         } else {
            return UNKNOWN;
         }
      }

      public static Internal.EnumLiteMap<PartnerFulfillmentInputRequest.InputSource> internalGetValueMap() {
         return internalValueMap;
      }

      public static Internal.EnumVerifier internalGetVerifier() {
         return PartnerFulfillmentInputRequest.InputSource.InputSourceVerifier.INSTANCE;
      }

      @Deprecated
      public static PartnerFulfillmentInputRequest.InputSource valueOf(int number) {
         return forNumber(number);
      }

      @Override
      public final int getNumber() {
         if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      static final class InputSourceVerifier implements Internal.EnumVerifier {
         static final Internal.EnumVerifier INSTANCE = new PartnerFulfillmentInputRequest.InputSource.InputSourceVerifier();

         private InputSourceVerifier() {
         }

         @Override
         public final boolean isInRange(int number) {
            boolean inRange;
            if (PartnerFulfillmentInputRequest.InputSource.forNumber(number) != null) {
               inRange = true;
            } else {
               inRange = false;
            }

            return inRange;
         }
      }
   }
}

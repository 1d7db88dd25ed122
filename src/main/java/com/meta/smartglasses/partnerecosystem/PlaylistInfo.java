package com.meta.smartglasses.partnerecosystem;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PlaylistInfo extends GeneratedMessageLite<PlaylistInfo, PlaylistInfo.Builder> implements TryLaunchAppMessageOrBuilder {
   public static final int CONTENT_URI_FIELD_NUMBER = 4;
   private static final PlaylistInfo DEFAULT_INSTANCE;
   public static final int IMAGE_DATA_FIELD_NUMBER = 5;
   public static final int IMAGE_URL_FIELD_NUMBER = 3;
   private static volatile Parser<PlaylistInfo> PARSER = null;
   public static final int SUBTITLE_FIELD_NUMBER = 2;
   public static final int TITLE_FIELD_NUMBER = 1;
   private String contentUri_;
   private String imageData_;
   private String imageUrl_;
   private String subtitle_;
   private String title_;

   static {
      PlaylistInfo defaultInstance = new PlaylistInfo();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(PlaylistInfo.class, defaultInstance);
   }

   private PlaylistInfo() {
      this.title_ = "";
      this.subtitle_ = "";
      this.imageUrl_ = "";
      this.contentUri_ = "";
      this.imageData_ = "";
   }

   private void clearContentUri() {
      this.contentUri_ = getDefaultInstance().getContentUri();
   }

   private void clearImageData() {
      this.imageData_ = getDefaultInstance().getImageData();
   }

   private void clearImageUrl() {
      this.imageUrl_ = getDefaultInstance().getImageUrl();
   }

   private void clearSubtitle() {
      this.subtitle_ = getDefaultInstance().getSubtitle();
   }

   private void clearTitle() {
      this.title_ = getDefaultInstance().getTitle();
   }

   public static PlaylistInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static PlaylistInfo.Builder newBuilder() {
      return (PlaylistInfo.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static PlaylistInfo.Builder newBuilder(PlaylistInfo prototype) {
      return (PlaylistInfo.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static PlaylistInfo parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static PlaylistInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static PlaylistInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static PlaylistInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static PlaylistInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static PlaylistInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static PlaylistInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static PlaylistInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static PlaylistInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static PlaylistInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static PlaylistInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static PlaylistInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser<PlaylistInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setContentUri(String value) {
      value.getClass();
      this.contentUri_ = value;
   }

   private void setContentUriBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.contentUri_ = value.toStringUtf8();
   }

   private void setImageData(String value) {
      value.getClass();
      this.imageData_ = value;
   }

   private void setImageDataBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.imageData_ = value.toStringUtf8();
   }

   private void setImageUrl(String value) {
      value.getClass();
      this.imageUrl_ = value;
   }

   private void setImageUrlBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.imageUrl_ = value.toStringUtf8();
   }

   private void setSubtitle(String value) {
      value.getClass();
      this.subtitle_ = value;
   }

   private void setSubtitleBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.subtitle_ = value.toStringUtf8();
   }

   private void setTitle(String value) {
      value.getClass();
      this.title_ = value;
   }

   private void setTitleBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.title_ = value.toStringUtf8();
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new PlaylistInfo();
      case NEW_BUILDER:
         return new Builder();
      case BUILD_MESSAGE_INFO:
         Object[] fields = new Object[]{"title_", "subtitle_", "imageUrl_", "contentUri_", "imageData_"};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ", fields);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(PlaylistInfo.class) {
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

   public final String getContentUri() {
      return this.contentUri_;
   }

   public final ByteString getContentUriBytes() {
      return ByteString.copyFromUtf8(this.contentUri_);
   }

   public final String getImageData() {
      return this.imageData_;
   }

   public final ByteString getImageDataBytes() {
      return ByteString.copyFromUtf8(this.imageData_);
   }

   public final String getImageUrl() {
      return this.imageUrl_;
   }

   public final ByteString getImageUrlBytes() {
      return ByteString.copyFromUtf8(this.imageUrl_);
   }

   public final String getSubtitle() {
      return this.subtitle_;
   }

   public final ByteString getSubtitleBytes() {
      return ByteString.copyFromUtf8(this.subtitle_);
   }

   public final String getTitle() {
      return this.title_;
   }

   public final ByteString getTitleBytes() {
      return ByteString.copyFromUtf8(this.title_);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<PlaylistInfo, PlaylistInfo.Builder> implements TryLaunchAppMessageOrBuilder {
      private Builder() {
         super(PlaylistInfo.DEFAULT_INSTANCE);
      }

      public final PlaylistInfo.Builder clearContentUri() {
         this.copyOnWrite();
         ((PlaylistInfo)this.instance).clearContentUri();
         return this;
      }

      public final PlaylistInfo.Builder clearImageData() {
         this.copyOnWrite();
         ((PlaylistInfo)this.instance).clearImageData();
         return this;
      }

      public final PlaylistInfo.Builder clearImageUrl() {
         this.copyOnWrite();
         ((PlaylistInfo)this.instance).clearImageUrl();
         return this;
      }

      public final PlaylistInfo.Builder clearSubtitle() {
         this.copyOnWrite();
         ((PlaylistInfo)this.instance).clearSubtitle();
         return this;
      }

      public final PlaylistInfo.Builder clearTitle() {
         this.copyOnWrite();
         ((PlaylistInfo)this.instance).clearTitle();
         return this;
      }

      public final String getContentUri() {
         return this.instance.getContentUri();
      }

      public final ByteString getContentUriBytes() {
         return this.instance.getContentUriBytes();
      }

      public final String getImageData() {
         return this.instance.getImageData();
      }

      public final ByteString getImageDataBytes() {
         return this.instance.getImageDataBytes();
      }

      public final String getImageUrl() {
         return this.instance.getImageUrl();
      }

      public final ByteString getImageUrlBytes() {
         return this.instance.getImageUrlBytes();
      }

      public final String getSubtitle() {
         return this.instance.getSubtitle();
      }

      public final ByteString getSubtitleBytes() {
         return this.instance.getSubtitleBytes();
      }

      public final String getTitle() {
         return this.instance.getTitle();
      }

      public final ByteString getTitleBytes() {
         return this.instance.getTitleBytes();
      }

      public final PlaylistInfo.Builder setContentUri(String value) {
         this.copyOnWrite();
         ((PlaylistInfo)this.instance).setContentUri(value);
         return this;
      }

      public final PlaylistInfo.Builder setContentUriBytes(ByteString value) {
         this.copyOnWrite();
         ((PlaylistInfo)this.instance).setContentUriBytes(value);
         return this;
      }

      public final PlaylistInfo.Builder setImageData(String value) {
         this.copyOnWrite();
         ((PlaylistInfo)this.instance).setImageData(value);
         return this;
      }

      public final PlaylistInfo.Builder setImageDataBytes(ByteString value) {
         this.copyOnWrite();
         ((PlaylistInfo)this.instance).setImageDataBytes(value);
         return this;
      }

      public final PlaylistInfo.Builder setImageUrl(String value) {
         this.copyOnWrite();
         ((PlaylistInfo)this.instance).setImageUrl(value);
         return this;
      }

      public final PlaylistInfo.Builder setImageUrlBytes(ByteString value) {
         this.copyOnWrite();
         ((PlaylistInfo)this.instance).setImageUrlBytes(value);
         return this;
      }

      public final PlaylistInfo.Builder setSubtitle(String value) {
         this.copyOnWrite();
         ((PlaylistInfo)this.instance).setSubtitle(value);
         return this;
      }

      public final PlaylistInfo.Builder setSubtitleBytes(ByteString value) {
         this.copyOnWrite();
         ((PlaylistInfo)this.instance).setSubtitleBytes(value);
         return this;
      }

      public final PlaylistInfo.Builder setTitle(String value) {
         this.copyOnWrite();
         ((PlaylistInfo)this.instance).setTitle(value);
         return this;
      }

      public final PlaylistInfo.Builder setTitleBytes(ByteString value) {
         this.copyOnWrite();
         ((PlaylistInfo)this.instance).setTitleBytes(value);
         return this;
      }
   }
}

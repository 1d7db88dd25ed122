package com.meta.media.stream.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/** Common view of the media stream messages and their builders. */
public interface ProtoMessageOrBuilder extends MessageLiteOrBuilder {
}

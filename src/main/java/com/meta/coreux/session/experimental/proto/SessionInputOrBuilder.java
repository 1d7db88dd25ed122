/*
 * Shared read-only type for SessionInput and its Builder, adding no members to
 * MessageLiteOrBuilder.
 */
package com.meta.coreux.session.experimental.proto;

public interface SessionInputOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}

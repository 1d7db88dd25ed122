/*
 * Declares no members, so it carries only the inherited lite protobuf message-or-builder contract.
 */
package com.meta.smartglasses.partnerecosystem;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LaunchAppMessageOrBuilder extends MessageLiteOrBuilder {
}

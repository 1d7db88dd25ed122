/*
 * Adds nothing of its own; implementers get just the lite protobuf message-or-builder contract.
 */
package com.meta.smartglasses.partnerecosystem;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TryLaunchAppMessageOrBuilder extends MessageLiteOrBuilder {
}

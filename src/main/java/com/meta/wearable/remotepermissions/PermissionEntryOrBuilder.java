/*
 * Empty type shared by PermissionEntry and its Builder; declares no accessors of its own.
 */
package com.meta.wearable.remotepermissions;

public interface PermissionEntryOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {}

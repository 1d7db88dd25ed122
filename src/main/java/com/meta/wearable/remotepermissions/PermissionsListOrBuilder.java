/*
 * Empty type shared by PermissionsList and its Builder; adds no members.
 */
package com.meta.wearable.remotepermissions;

public interface PermissionsListOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {}

/*
 * Read accessors for the version and key salt, shared by ManifestVersionInfo and its Builder.
 */
package com.lorletix.atc;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ManifestVersionInfoOrBuilder extends MessageLiteOrBuilder {
    ByteString getKeySalt();

    long getVersion();
}

/*
 * Shared read-only view for the field-less GetManifestVersion message and its Builder, which both
 * implement it.
 */
package com.lorletix.atc;

/**
 * Adds no methods beyond MessageLiteOrBuilder, so only generic message queries apply.
 */
public interface GetManifestVersionOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
}

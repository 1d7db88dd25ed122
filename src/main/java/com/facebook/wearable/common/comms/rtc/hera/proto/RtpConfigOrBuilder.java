/*
 * Read-only accessors shared by RtpConfig and its Builder; extensions are exposed both as
 * RtpExtension constants and as raw ints, while experience extension keys are plain ints.
 */
package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface RtpConfigOrBuilder extends MessageLiteOrBuilder {
    int getExperienceExtensionKeys(int i);

    int getExperienceExtensionKeysCount();

    List<Integer> getExperienceExtensionKeysList();

    RtpExtension getExtensions(int i);

    int getExtensionsCount();

    List<RtpExtension> getExtensionsList();

    int getExtensionsValue(int i);

    List<Integer> getExtensionsValueList();
}

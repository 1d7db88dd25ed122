/*
 * Offers an extension-registration hook that leaves the given registry unchanged.
 */
package com.meta.wearable.dat.dwa.protos;

public final class Envelope {
  private Envelope() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}

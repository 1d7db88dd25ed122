/*
 * Read-only view shared by DwaRequestBody and its Builder over a four-way oneof: at most one has
 * method is true, and getters of unset alternatives return default messages or empty bytes.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DwaRequestBodyOrBuilder extends MessageLiteOrBuilder {
  AddCapabilityRequest getAddCapability();

  ByteString getCapabilityPayload();

  CapabilityQueryRequest getCapabilityQuery();

  RemoveCapabilityRequest getRemoveCapability();

  DwaRequestBody.RequestTypeCase getRequestTypeCase();

  boolean hasAddCapability();

  boolean hasCapabilityPayload();

  boolean hasCapabilityQuery();

  boolean hasRemoveCapability();
}

package com.meta.wearable.dat.dwa.protos;

/**
 * Read access shared by DwaApiResponse and its builder. Message getters return the default
 * instance when their has* check is false, never null. getRequestMessageId and
 * getRequestMessageIdBytes give the same value, as text and as UTF-8 bytes.
 */
public interface DwaApiResponseOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return The requestMessageId.
   */
  java.lang.String getRequestMessageId();
  /**
   * @return The bytes for requestMessageId.
   */
  com.google.protobuf.ByteString
      getRequestMessageIdBytes();

  /**
   * @return The protocolVersion.
   */
  int getProtocolVersion();

  /**
   * @return The timestampMs.
   */
  long getTimestampMs();

  /**
   * @return The enum numeric value on the wire for capability.
   */
  int getCapabilityValue();
  /**
   * @return The capability.
   */
  com.meta.wearable.dat.dwa.protos.Capability getCapability();

  /**
   * @return The enum numeric value on the wire for status.
   */
  int getStatusValue();
  /**
   * @return The status.
   */
  com.meta.wearable.dat.dwa.protos.ResponseStatus getStatus();

  /**
   * @return Whether the error field is set.
   */
  boolean hasError();
  /**
   * @return The error.
   */
  com.meta.wearable.dat.dwa.protos.ErrorInfo getError();

  /**
   * @return Whether the addCapability field is set.
   */
  boolean hasAddCapability();
  /**
   * @return The addCapability.
   */
  com.meta.wearable.dat.dwa.protos.AddCapabilityResponse getAddCapability();

  /**
   * @return Whether the removeCapability field is set.
   */
  boolean hasRemoveCapability();
  /**
   * @return The removeCapability.
   */
  com.meta.wearable.dat.dwa.protos.RemoveCapabilityResponse getRemoveCapability();

  /**
   * @return Whether the capabilityQuery field is set.
   */
  boolean hasCapabilityQuery();
  /**
   * @return The capabilityQuery.
   */
  com.meta.wearable.dat.dwa.protos.CapabilityQueryResponse getCapabilityQuery();

  /**
   * @return Whether the capabilityResponsePayload field is set.
   */
  boolean hasCapabilityResponsePayload();
  /**
   * @return The capabilityResponsePayload.
   */
  com.google.protobuf.ByteString getCapabilityResponsePayload();

  /**
   * @return Whether the deviceHealthUpdate field is set.
   */
  boolean hasDeviceHealthUpdate();
  /**
   * @return The deviceHealthUpdate.
   */
  com.meta.wearable.dat.dwa.protos.DeviceHealthUpdate getDeviceHealthUpdate();

  /**
   * @return Whether the capabilityDenied field is set.
   */
  boolean hasCapabilityDenied();
  /**
   * @return The capabilityDenied.
   */
  com.meta.wearable.dat.dwa.protos.CapabilityDeniedInfo getCapabilityDenied();

  /**
   * Names which member of the responseType oneof is set; setting one member clears any other that
   * was set.
   */
  public com.meta.wearable.dat.dwa.protos.DwaApiResponse.ResponseTypeCase getResponseTypeCase();
}

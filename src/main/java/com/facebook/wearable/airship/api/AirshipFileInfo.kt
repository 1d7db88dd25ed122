/*
 * Describes one transferred file by UUID, namespace, optional base name and size, with value-style
 * equality over all four fields.
 */
package com.facebook.wearable.airship.api

import java.util.UUID

class AirshipFileInfo(
    val uuid: UUID,
    val namespace: String,
    val baseName: String?,
    val size: Long,
) {
  // null arguments keep the current value
  fun copy(
      uuid: UUID? = null,
      namespace: String? = null,
      baseName: String? = null,
      size: Long? = null,
  ): AirshipFileInfo =
      AirshipFileInfo(
          uuid ?: this.uuid,
          namespace ?: this.namespace,
          baseName ?: this.baseName,
          size ?: this.size,
      )

  override fun equals(other: Any?): Boolean {
    // An exact class match is required, so a subclass instance never equals this one.
    if (other == null || javaClass != other.javaClass) {
      return false
    }
    other as AirshipFileInfo
    // Hashing by uuid alone stays consistent with this check, because equal objects always share a
    // uuid.
    return uuid == other.uuid &&
        namespace == other.namespace &&
        baseName == other.baseName &&
        size == other.size
  }

  // hashed by uuid only
  override fun hashCode(): Int = uuid.hashCode()

  override fun toString(): String =
      "AirshipFileInfo(uuid=$uuid, namespace=$namespace, baseName=$baseName, size=$size)"
}

/*
 * Holds the result code, message and reason type reported with a linked device's connection state,
 * with equality and hashing based on resultCode alone.
 */
package com.meta.wearable.acdc.sdk.api

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper

/** The reason for the linked device connection state. */
@DataClassGenerate(toString_uniqueJvmName = Mode.KEEP, equalsHashCode = Mode.OMIT)
data class ACDCReason(val resultCode: Int, val resultMessage: String, val type: ACDCReasonType) :
    DataClassSuper() {

  override fun equals(other: Any?): Boolean {
    if (other !is ACDCReason) {
      return false
    }
    // Message and type are ignored, so ACDCReason(1, "a", NORMAL) equals ACDCReason(1, "b",
    // UNSURE).
    return resultCode == other.resultCode
  }

  /**
   * This hashes the same single field that equals compares.
   */
  override fun hashCode(): Int = resultCode
}

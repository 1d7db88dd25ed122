package com.meta.atc.session

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.wearable.airshield.securer.Stream
import com.meta.connectivity.transport.Link
import com.meta.connectivity.transport.StreamSecureInputRollover

/** A data class encapsulating the result of successfully creating a secure stream. */
@DataClassGenerate(toString = Mode.OMIT, equalsHashCode = Mode.OMIT)
internal data class SecureStreamResult(
  val link: Link,
  val stream: Stream,
  val rollover: StreamSecureInputRollover?,
)

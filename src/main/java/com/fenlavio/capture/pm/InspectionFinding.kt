/*
 * One inspection finding, from observed evidence and code reference to the correction.
 */
package com.fenlavio.capture.pm

internal data class InspectionFinding(
  val title: String,
  val observedEvidence: String,
  val codeReference: String,
  val whyItMatters: String,
  val correction: String,
)

/*
 * Immutable result of an inspection: verdict, display and spoken summaries, findings and missing
 * evidence.
 */
package com.fenlavio.capture.pm

internal data class InspectionAssessment(
  val verdict: String,
  val label: String,
  val summary: String,
  val spokenSummary: String,
  val findings: List<InspectionFinding>,
  val missingEvidence: List<String>,
)

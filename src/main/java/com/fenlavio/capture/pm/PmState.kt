/*
 * Immutable state snapshot in which every field has a default, so PmState() is signed out, idle
 * and empty, with no selection, error, draft or inspection, and new states can be derived with
 * copy().
 */
package com.fenlavio.capture.pm

internal data class PmState(
  val signedIn: Boolean = false,
  val busy: Boolean = false,
  val projects: List<Project> = emptyList(),
  val selected: Project? = null,
  val error: String? = null,
  val saved: Boolean = false,
  val draft: SaveDraft? = null,
  val previewOnly: Boolean = false,
  val inspection: InspectionAssessment? = null,
  val inspectionCaptureId: String? = null,
  val emailCodePendingFor: String? = null,
  val requestedProjectId: String? = null,
  val returnUrl: String? = null,
  val returnToCore: Boolean = false,
)

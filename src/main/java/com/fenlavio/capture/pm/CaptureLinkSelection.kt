package com.fenlavio.capture.pm

/** Pure link-start policy for capture deep links. */
object CaptureLinkSelection {
    /**
     * Returns the project from [projects] whose id matches [requestedProjectId],
     * or null when no id was requested or none matches.
     */
    fun authorizedProject(
        projects: List<Project>,
        requestedProjectId: String?,
    ): Project? = requestedProjectId?.let { requested ->
        projects.firstOrNull { it.id == requested }
    }

    fun deferForPendingCapture(hasDraft: Boolean): Boolean = hasDraft

    fun pendingDraftConflicts(
        pendingProjectId: String,
        requestedProjectId: String?,
    ): Boolean = requestedProjectId != null && requestedProjectId != pendingProjectId
}

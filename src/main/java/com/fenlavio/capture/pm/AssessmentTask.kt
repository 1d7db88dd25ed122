/*
 * Sends one capture's image bytes, area and description to the repository's assessment call for
 * the given project.
 */
package com.fenlavio.capture.pm

internal class AssessmentTask(
    private val model: PmViewModel,
    private val project: Project,
    private val captureId: String,
    private val bytes: ByteArray,
    private val area: String,
    private val description: String,
) {
    /**
     * The MIME type is always passed as JPEG, whatever the bytes hold.
     */
    suspend operator fun invoke() =
        model.repo.assess(project, captureId, bytes, "image/jpeg", area, description)
}

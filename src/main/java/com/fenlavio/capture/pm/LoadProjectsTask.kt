/*
 * Suspends until the repository returns the list of projects.
 */
package com.fenlavio.capture.pm

internal class LoadProjectsTask(
    private val model: PmViewModel,
) {
    suspend operator fun invoke(): List<Project> = model.repo.projects()
}

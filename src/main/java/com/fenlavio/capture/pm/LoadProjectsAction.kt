/*
 * Wraps PmViewModel.loadProjects as a no-argument function value that can be passed wherever a ()
 * -> Unit is expected.
 */
package com.fenlavio.capture.pm

internal class LoadProjectsAction(private val receiver: PmViewModel) : () -> Unit {
  override fun invoke() {
    receiver.loadProjects()
  }
}

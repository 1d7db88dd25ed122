/*
 * Requests an emailed sign-in code, then records the address as pending in the view model state.
 */
package com.fenlavio.capture.pm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class SignInCodeTask(
    private val model: PmViewModel,
    private val email: String,
) {
    suspend operator fun invoke() {
        val target = email.trim()
        // Runs on the IO dispatcher; if this throws, the state is left unchanged.
        withContext(Dispatchers.IO) { model.repo.requestEmailCode(target) }
        model.state.update {
            it.copy(emailCodePendingFor = target)
        }
    }
}

/*
 * Suspends while the repository saves the given draft.
 */
package com.fenlavio.capture.pm

internal class SaveDraftTask(
    private val model: PmViewModel,
    private val draft: SaveDraft,
) {
    suspend operator fun invoke() {
        model.repo.save(draft)
    }
}

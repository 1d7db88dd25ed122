/*
 * Deletes the signed-in user's manifest and then the draft's file, returning whether the draft
 * file was removed.
 */
package com.fenlavio.capture.pm

internal class DiscardLocalDraftTask(
    private val model: PmViewModel,
    private val draft: SaveDraft,
) {
    operator fun invoke(): Boolean {
        // Throws before deleting anything when no session exists.
        val session = requireNotNull(model.repo.session)
        model.manifest(session.userId).delete()
        return draft.file.delete()
    }
}

/*
 * Removes the signed-in user's manifest and the saved draft's file, returning whether the draft
 * file was deleted.
 */
package com.fenlavio.capture.pm

internal class SaveCleanupTask(
    private val model: PmViewModel,
    private val draft: SaveDraft,
) {
    operator fun invoke(): Boolean {
        // Throws before any deletion when nobody is signed in.
        val session = requireNotNull(model.repo.session)
        model.manifest(session.userId).delete()
        return draft.file.delete()
    }
}

package com.fenlavio.capture.pm

// Hands sessions from the repository to the vault for storage.
internal class SessionWriter(
    private val vault: SessionVault,
) : (Session) -> Unit {
    /**
     * Each session is written as given, with no filtering or merging here.
     */
    override fun invoke(session: Session) {
        vault.write(session)
    }
}

/*
 * Looks up the active identity, deletes that identity's drafts through the DAO, and reports either
 * success or the failure reason as a COLUMBA_TEST log line.
 */
package network.columba.app.test

import android.util.Log
import network.columba.app.data.db.dao.DraftDao
import network.columba.app.data.repository.IdentityRepository
import network.columba.app.data.repository.getActiveIdentitySync

/**
 * Deletes all drafts that belong to the currently active identity and logs the outcome.
 */
internal class ClearDraftsAction(
    private val repo: IdentityRepository,
    private val dao: DraftDao,
) {
    suspend operator fun invoke() {
        try {
            val identity = repo.getActiveIdentitySync()
            // With no active identity, nothing is deleted and an error line is logged instead of
            // throwing.
            if (identity == null) {
                Log.i("COLUMBA_TEST", "drafts_clear_err reason=no_identity")
                return
            }
            dao.deleteAllDraftsForIdentity(identity.identityHash)
            Log.i("COLUMBA_TEST", "drafts_clear_ok identity=${identity.identityHash}")
        } catch (t: Throwable) {
            // A throwable from the lookup or the delete becomes an err line, and a null message is
            // reported as unknown.
            Log.i("COLUMBA_TEST", "drafts_clear_err reason=${escape(t.message ?: "unknown")}")
        }
    }
}

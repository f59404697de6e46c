/*
 * Declares draft storage: each draft is addressed by peer hash, identity hash and ByteArray thread
 * id, and is written, read or deleted singly, or observed and cleared per identity.
 */
package network.columba.app.data.db.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.DraftEntity

/** Room DAO; the SQL of each method stands in [DraftDao_Impl]. */
@Dao
interface DraftDao {
    suspend fun insertOrReplaceDraft(draft: DraftEntity)
    suspend fun getDraft(peerHash: String, identityHash: String, threadId: ByteArray): DraftEntity?
    fun observeDraftsForIdentity(identityHash: String): Flow<List<DraftEntity>>
    suspend fun deleteDraft(peerHash: String, identityHash: String, threadId: ByteArray)
    suspend fun deleteAllDraftsForIdentity(identityHash: String)
}

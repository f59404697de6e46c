package network.columba.app.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.columba.app.data.db.dao.LocalIdentityDao

private const val TAG = "IdentityRepository"

class IdentityRepository(
    private val identityDao: LocalIdentityDao,
) {
    suspend fun updateLastUsedTimestamp(identityHash: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            // DAO exceptions are returned as Result.failure rather than thrown.
            try {
                val timestamp = System.currentTimeMillis()
                identityDao.updateLastUsedTimestamp(identityHash, timestamp)
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}

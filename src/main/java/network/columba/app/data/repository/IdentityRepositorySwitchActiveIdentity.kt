/*
 * Sets the active identity through the repository's DAO off the main thread, and reports the
 * outcome as a Result.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IdentityRepository.switchActiveIdentity(identityHash: String): Result<Unit> =
    withContext(Dispatchers.IO) {
        try {
            identityDao.setActive(identityHash)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

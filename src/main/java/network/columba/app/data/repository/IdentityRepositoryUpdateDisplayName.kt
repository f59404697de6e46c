/*
 * Updates one identity's display name through the DAO on the IO dispatcher, logs each step, and
 * returns success or the caught exception as a Result.
 */
package network.columba.app.data.repository

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IdentityRepository.updateDisplayName(
    identityHash: String,
    displayName: String,
): Result<Unit> =
    withContext(Dispatchers.IO) {
        try {
            // Only the first eight characters of the hash are logged, and take keeps a shorter
            // hash whole.
            Log.d(
                "IdentityRepository",
                "updateDisplayName: Updating display name for ${identityHash.take(8)}... to '$displayName'",
            )
            identityDao.updateDisplayName(identityHash, displayName)
            Log.d("IdentityRepository", "updateDisplayName: Display name updated successfully")
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("IdentityRepository", "updateDisplayName: Failed to update display name", e)
            Result.failure(e)
        }
    }

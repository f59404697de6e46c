/*
 * Stores an identity's icon name and its foreground and background colours through the DAO on the
 * IO dispatcher. It logs the request and the outcome, and wraps success or the caught exception in
 * a Result.
 */
package network.columba.app.data.repository

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IdentityRepository.updateIconAppearance(
    identityHash: String,
    iconName: String,
    foregroundColor: String,
    backgroundColor: String,
): Result<Unit> =
    withContext(Dispatchers.IO) {
        try {
            // The log shows the colour strings exactly as passed, with the hash cut to eight
            // characters.
            Log.d(
                "IdentityRepository",
                "updateIconAppearance: Updating icon for ${identityHash.take(8)}... to icon=$iconName, " +
                    "fg=$foregroundColor, bg=$backgroundColor",
            )
            identityDao.updateIconAppearance(identityHash, iconName, foregroundColor, backgroundColor)
            Log.d("IdentityRepository", "updateIconAppearance: Icon appearance updated successfully")
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("IdentityRepository", "updateIconAppearance: Failed to update icon appearance", e)
            Result.failure(e)
        }
    }

/*
 * Fetches the active local identity through the DAO on the IO dispatcher, off the caller's thread.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.columba.app.data.db.entity.LocalIdentityEntity

suspend fun IdentityRepository.getActiveIdentitySync(): LocalIdentityEntity? =
    withContext(Dispatchers.IO) { identityDao.getActiveIdentitySync() }

/*
 * Looks up one local identity by hash via the DAO on the IO dispatcher, returning its nullable
 * result unchanged.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.columba.app.data.db.entity.LocalIdentityEntity

suspend fun IdentityRepository.getIdentity(identityHash: String): LocalIdentityEntity? =
    withContext(Dispatchers.IO) { identityDao.getIdentity(identityHash) }

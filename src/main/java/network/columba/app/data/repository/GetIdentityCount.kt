package network.columba.app.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Get count of identities */
suspend fun IdentityRepository.getIdentityCount(): Int =
    withContext(Dispatchers.IO) { identityDao.getIdentityCount() }

package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.columba.app.data.db.entity.LocalIdentityEntity
import org.jacoco.agent.rt.internal_29a6edd.Offline

/**
 * Emits the contacts of the given identity matching the query,
 * or an empty list when there is no identity.
 *
 * @param query Search query string
 * @param identity Current local identity, or null
 */
internal suspend fun FlowCollector<Any?>.`searchContactsTransform`(repository: ContactRepository, query: String, identity: LocalIdentityEntity?) {
 val `$jacocoData` = SearchContactsProbes.get() as BooleanArray
 `$jacocoData`[0] = true
 `$jacocoData`[1] = true
 val emit: Flow<Any?> = if (identity == null) {
  `$jacocoData`[2] = true
  kotlinx.coroutines.flow.flowOf(emptyList<Any>()).also { `$jacocoData`[3] = true }
 } else {
  repository.contactDao.searchContacts(identity.identityHash, query).also { `$jacocoData`[4] = true }
 }
 `$jacocoData`[5] = true
 emitAll(emit)
 `$jacocoData`[6] = true
 `$jacocoData`[10] = true
 `$jacocoData`[12] = true
 `$jacocoData`[13] = true
}

internal fun searchContactsJacocoInit(instance: Any?, fieldName: String?, type: Class<*>?): BooleanArray {
 return Offline.getProbes(8547404621358937391L, "network/columba/app/data/repository/ContactRepository${'$'}searchContacts${'$'}${'$'}inlined${'$'}flatMapLatest${'$'}1", 14)
}

package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import network.columba.app.data.db.entity.LocalIdentityEntity
import org.jacoco.agent.rt.internal_29a6edd.Offline

/**
 * Emits whether the given destination hash is the relay of the given identity,
 * or false when there is no identity.
 *
 * @param destinationHash Destination hash of the contact
 * @param identity Current local identity, or null
 */
internal suspend fun FlowCollector<Any?>.`isMyRelayFlowTransform`(repository: ContactRepository, destinationHash: String, identity: LocalIdentityEntity?) {
 val `$jacocoData` = IsMyRelayFlowProbes.get() as BooleanArray
 `$jacocoData`[0] = true
 `$jacocoData`[1] = true
 val emit: Flow<Any?> = if (identity == null) {
  `$jacocoData`[2] = true
  kotlinx.coroutines.flow.flowOf(false).also { `$jacocoData`[3] = true }
 } else {
  repository.contactDao.also { `$jacocoData`[4] = true }.isMyRelayFlow(destinationHash, identity.identityHash).also { `$jacocoData`[5] = true }
   .transformLatest<Any?, Any?> { isMyRelayLambdaTransform(it) }.also { `$jacocoData`[6] = true }
 }
 `$jacocoData`[7] = true
 emitAll(emit)
 `$jacocoData`[8] = true
 `$jacocoData`[12] = true
 `$jacocoData`[14] = true
 `$jacocoData`[15] = true
}

internal fun isMyRelayFlowJacocoInit(instance: Any?, fieldName: String?, type: Class<*>?): BooleanArray {
 return Offline.getProbes(-8725772931400353420L, "network/columba/app/data/repository/ContactRepository${'$'}isMyRelayFlow${'$'}${'$'}inlined${'$'}flatMapLatest${'$'}1", 16)
}

package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.columba.app.data.db.entity.LocalIdentityEntity
import org.jacoco.agent.rt.internal_29a6edd.Offline

/**
 * Emits whether a contact exists for the given destination hash under the given identity,
 * or false when there is no identity.
 *
 * @param destinationHash Destination hash of the contact
 * @param identity Current local identity, or null
 */
internal suspend fun FlowCollector<Any?>.`hasContactFlowTransform`(repository: ContactRepository, destinationHash: String, identity: LocalIdentityEntity?) {
 val `$jacocoData` = HasContactFlowProbes.get() as BooleanArray
 `$jacocoData`[0] = true
 `$jacocoData`[1] = true
 val emit: Flow<Any?> = if (identity == null) {
  `$jacocoData`[2] = true
  kotlinx.coroutines.flow.flowOf(false).also { `$jacocoData`[3] = true }
 } else {
  repository.contactDao.contactExistsFlow(destinationHash, identity.identityHash).also { `$jacocoData`[4] = true }
 }
 `$jacocoData`[5] = true
 emitAll(emit)
 `$jacocoData`[6] = true
 `$jacocoData`[10] = true
 `$jacocoData`[12] = true
 `$jacocoData`[13] = true
}

// Lazily loads the coverage probe array for the hasContactFlow transform.
internal object HasContactFlowProbes {

  private var `CONST`: Any? = null

  @Volatile
  private var `INITIALIZED`: Boolean = false

  fun get(): Any? {
    if (!`INITIALIZED`) {
      synchronized(HasContactFlowProbes::class.java) {
        if (!`INITIALIZED`) {
          `CONST` = hasContactFlowJacocoInit(null, "${'$'}jacocoData", Any::class.java)
          `INITIALIZED` = true
        }
      }
    }
    return `CONST`
  }
}

internal fun hasContactFlowJacocoInit(instance: Any?, fieldName: String?, type: Class<*>?): BooleanArray {
 return Offline.getProbes(-8463502975557635744L, "network/columba/app/data/repository/ContactRepository${'$'}hasContactFlow${'$'}${'$'}inlined${'$'}flatMapLatest${'$'}1", 14)
}

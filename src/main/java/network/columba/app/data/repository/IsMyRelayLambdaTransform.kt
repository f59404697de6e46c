/*
 * Turns each relay value into a plain Boolean for the isMyRelay flow, recording JaCoCo coverage
 * probes in an array that IsMyRelayLambdaProbes loads once through isMyRelayLambdaJacocoInit.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.FlowCollector
import org.jacoco.agent.rt.internal_29a6edd.Offline

// Maps a nullable relay flag to true only when it is exactly true.
internal suspend fun FlowCollector<Any?>.`isMyRelayLambdaTransform`(it: Any?) {
 val `$jacocoData` = IsMyRelayLambdaProbes.get() as BooleanArray
 `$jacocoData`[0] = true
 `$jacocoData`[1] = true
 `$jacocoData`[2] = true
 `$jacocoData`[3] = true
 // A null flag gives false, so collectors never see null; a value that is not a Boolean throws on
 // the cast.
 emit(it as Boolean? == true)
 `$jacocoData`[4] = true
 `$jacocoData`[8] = true
 `$jacocoData`[10] = true
 `$jacocoData`[11] = true
}

internal fun isMyRelayLambdaJacocoInit(instance: Any?, fieldName: String?, type: Class<*>?): BooleanArray {
 return Offline.getProbes(8026428426333266784L, "network/columba/app/data/repository/ContactRepository${'$'}isMyRelayFlow${'$'}lambda${'$'}0${'$'}${'$'}inlined${'$'}flatMapLatest${'$'}1", 12)
}

/*
 * Supplies the three-slot JaCoCo probe array for the resetContactForRetry continuation, which
 * ResetContactForRetryProbes caches after its first call.
 */
package network.columba.app.data.repository

import org.jacoco.agent.rt.internal_29a6edd.Offline

// Coverage probes of the resetContactForRetry continuation.
internal fun resetContactForRetryJacocoInit(instance: Any?, fieldName: String?, type: Class<*>?): BooleanArray {
 return Offline.getProbes(-7707608144881206617L, "network/columba/app/data/repository/ContactRepository${'$'}resetContactForRetry${'$'}1", 3)
}

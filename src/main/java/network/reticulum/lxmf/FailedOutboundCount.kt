/*
 * Supplies the JaCoCo coverage probe array that FailedOutboundCountCondy0 requests once and
 * caches.
 */
package network.reticulum.lxmf

import org.jacoco.agent.rt.internal_29a6edd.Offline

internal fun failedOutboundCountJacocoInit(): BooleanArray {
  return Offline.getProbes(-8979062076855632125L, "network/reticulum/lxmf/LXMRouter\$failedOutboundCount\$1", 2)
}

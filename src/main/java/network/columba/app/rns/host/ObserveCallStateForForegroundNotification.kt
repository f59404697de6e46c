/*
 * Collects the telephony backend's call-state flow into a CallStateCollector and suspends while
 * that collection runs.
 */
package network.columba.app.rns.host

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.observeCallStateForForegroundNotification(service: ReticulumService) {
    // Fresh refs give each observation its own call identity and start time.
    val callStartedAtWallClockMs = Ref.LongRef()
    val callIdentityHash = Ref.ObjectRef<String?>()
    service.rnsBackend.telephony.callState.collect(
        CallStateCollector(callIdentityHash, callStartedAtWallClockMs, this, service),
    )
}

package network.columba.app.rns.host

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref

import network.columba.app.rns.api.model.CallState
import network.columba.app.rns.host.manager.ServiceNotificationManager

/**
 * Forwards call-state changes to the foreground service notification,
 * tracking the active call's identity hash and its
 * `System.currentTimeMillis()` start.
 */
internal class CallStateCollector(
    private val callIdentityHash: Ref.ObjectRef<String?>,
    private val callStartedAtWallClockMs: Ref.LongRef,
    private val scope: CoroutineScope,
    private val service: ReticulumService,
) : FlowCollector<CallState> {
    override suspend fun emit(value: CallState) {
        // Any state other than Active clears the call from the notification.
        when (value) {
            is CallState.Active -> {
                // Stamp the wall-clock start the first time this call is seen.
                // Repeated Active emissions for the same call keep the anchor stable.
                if (callIdentityHash.element != value.identityHash) {
                    callIdentityHash.element = value.identityHash
                    callStartedAtWallClockMs.element = System.currentTimeMillis()
                }
                // A thrown lookup and a null result both fall back to the first eight characters
                // of the hash, or the whole hash if shorter.
                val displayName =
                    runCatching {
                        service.managers.persistenceManager.lookupDisplayName(value.identityHash)
                    }.getOrNull() ?: value.identityHash.take(8)
                service.managers.notificationManager.setCallState(
                    service,
                    ServiceNotificationManager.ActiveCall(
                        value.identityHash,
                        displayName,
                        callStartedAtWallClockMs.element,
                    ),
                )
            }
            else -> {
                // Clearing the hash means a later Active, even for the same identity, counts as a
                // new call and gets a fresh start time.
                callIdentityHash.element = null
                callStartedAtWallClockMs.element = 0
                service.managers.notificationManager.setCallState(service, null)
            }
        }
    }
}

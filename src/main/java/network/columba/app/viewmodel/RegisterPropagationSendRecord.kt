package network.columba.app.viewmodel

import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import network.columba.app.rns.api.model.DeliveryMethod

/**
 * Re-sends the message behind [rowHash] via propagation and keeps the in-flight
 * propagation record keyed by the message's current hash.
 */
@Suppress("UnnecessaryParentheses", "RedundantSuspendModifier")
internal suspend fun MessagingViewModel.registerPropagationSendRecord(
    rowHash: AtomicReference<String?>,
    record: Ref.ObjectRef<MessagingViewModel.PropagationSendRecord?>,
) {
    // A null hash throws here; callers must set it first.
    val currentHash = rowHash.get()!!
    val rec = record.element
    val newHash =
        reDriveMessage(currentHash, DeliveryMethod.PROPAGATED) { nextHash ->
            rec?.let { inFlightPropagationSends[nextHash] = it }
        }
    if (newHash != null) {
        rowHash.set(newHash)
        // Skip removal when unchanged, or the record just stored under that same key would be
        // deleted.
        if (newHash != currentHash) {
            inFlightPropagationSends.remove(currentHash)
        }
    }
}

package network.columba.app.rns.host.persistence

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.model.AnnounceEvent
import network.columba.app.rns.api.util.toHex as hexOf
import network.columba.app.rns.host.notifications.ServiceMessageNotifier

/**
 * Persists what the backend reports in the service process (received messages, delivery
 * updates, announces, links and telemetry) and records the peer activity they show.
 */
class PeerActivityCollector internal constructor(
    internal val backend: RnsBackend,
    internal val persistence: ServicePersistenceManager,
    internal val notifier: ServiceMessageNotifier,
    private val clock: () -> Long = System::currentTimeMillis,
) {
    internal fun now(): Long = clock()

    internal fun toHex(bytes: ByteArray): String = bytes.hexOf()

    internal suspend fun persistAnnounceEvent(announce: AnnounceEvent) = persistence.persistAnnounceEvent(announce)

    /** Collects every stream in [scope]; each collector runs in its own supervised child. */
    fun start(scope: CoroutineScope): Job = scope.launch { startSupervised() }

    internal suspend fun collectDeliveryStatus() {
        backend.lxmf.observeDeliveryStatus().collect { statusUpdate ->
            persistence.persistDeliveryStatus(statusUpdate)
            // Every status is stored first; only verified delivery proofs also record a proof
            // time.
            if (!PeerActivityPolicy.isVerifiedDeliveryProof(statusUpdate.status)) {
                return@collect
            }
            persistence.persistDeliveryProof(statusUpdate, now())
        }
    }

    internal suspend fun collectLocationTelemetry() {
        backend.telemetry.locationTelemetryFlow.collect { telemetry ->
            val sourceHash = telemetry.sourceHash ?: return@collect
            // Event id built from the source and the exact bit patterns of the reported values
            val identity =
                buildString {
                    append(sourceHash)
                    append(":")
                    append(telemetry.timestamp)
                    append(":")
                    // toBits maps every NaN to one pattern, while toRawBits for acc keeps NaN
                    // payloads; 0.0 and -0.0 still give different ids.
                    append(telemetry.latitude.toBits())
                    append(":")
                    append(telemetry.longitude.toBits())
                    append(":")
                    append(telemetry.accuracy.toRawBits())
                    append(":")
                    append(telemetry.isCeaseMessage)
                }
            // The activity time is the local receive time; the reported ts only feeds the
            // identity.
            persistence.persistTelemetryActivity(
                sourceHash = sourceHash,
                activityIdentity = identity,
                timestamp = now(),
                isDirect = true,
            )
        }
    }
}

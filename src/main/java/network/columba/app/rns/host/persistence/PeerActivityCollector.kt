package network.columba.app.rns.host.persistence

class PeerActivityCollector {
    private suspend fun collectDeliveryStatus() {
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

    private suspend fun collectLocationTelemetry() {
        backend.telemetry.locationTelemetryFlow.collect { telemetry ->
            val sourceHash = telemetry.sourceHash ?: return@collect
            // Event id built from the source and the exact bit patterns of the reported values
            val identity =
                buildString {
                    append(sourceHash)
                    append(":")
                    append(telemetry.ts)
                    append(":")
                    // toBits maps every NaN to one pattern, while toRawBits for acc keeps NaN
                    // payloads; 0.0 and -0.0 still give different ids.
                    append(telemetry.lat.toBits())
                    append(":")
                    append(telemetry.lng.toBits())
                    append(":")
                    append(telemetry.acc.toRawBits())
                    append(":")
                    append(telemetry.cease)
                }
            // The activity time is the local receive time; the reported ts only feeds the
            // identity.
            persistence.persistTelemetryActivity(
                sourceHash = sourceHash,
                activityIdentity = identity,
                timestamp = now(),
                isDirect = telemetry.isDirect,
            )
        }
    }
}

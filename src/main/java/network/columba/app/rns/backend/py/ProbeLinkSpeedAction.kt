/*
 * Logs a link speed probe to a destination before and after handing it to the core. The probe
 * itself runs in probeLinkSpeedInternal, and its result is returned unchanged.
 */
package network.columba.app.rns.backend.py

import android.util.Log
import network.columba.app.rns.api.model.LinkSpeedProbeResult
import network.columba.app.rns.api.util.toHex

/**
 * Probe link speed to a destination using the given [deliveryMethod].
 *
 * Orchestration only — the heavy lifting lives in [PythonRnsCore.probeLinkSpeedInternal].
 */
internal class ProbeLinkSpeedAction(
    private val destinationHash: ByteArray,
    private val deliveryMethod: String,
    private val core: PythonRnsCore,
    private val timeoutSeconds: Float,
) {
    suspend operator fun invoke(): LinkSpeedProbeResult {
        // Only the first 16 hex characters, that is 8 bytes, go into the log.
        val destHex = destinationHash.toHex().take(16)
        Log.d("PythonRnsCore", "probeLinkSpeed: dest=$destHex method=$deliveryMethod")
        // If this call throws, the exception propagates and the second log line is skipped.
        val result = core.probeLinkSpeedInternal(destinationHash, timeoutSeconds, deliveryMethod)
        Log.d(
            "PythonRnsCore",
            "probeLinkSpeed: status=${result.status} hops=${result.hops} " +
                "nextHopBps=${result.nextHopBitrateBps} estRate=${result.establishmentRateBps} " +
                "expRate=${result.expectedRateBps} mtu=${result.linkMtu}",
        )
        return result
    }
}

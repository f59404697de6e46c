package network.columba.app.rns.host

import android.util.Log
import network.columba.app.rns.api.call.CallAttemptDirection
import network.columba.app.rns.api.call.CallAttemptRequest
import tech.solvivio.lxst.telephone.Profile

class OutgoingCallStarter(
    private val destinationHash: String,
    private val profileCode: Int?,
    private val manager: PythonCallManager,
) {
    suspend fun run() {
        // Two hex characters make one byte, e.g. "0a1f" becomes [0x0A, 0x1F]. A non-hex character
        // throws here, before admission is tried.
        val destBytes = destinationHash.chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()
        val code = profileCode
        val profile =
            if (code == null) {
                Profile.DEFAULT
            } else {
                // An unknown code is logged and replaced by the default profile, but the request
                // below still carries the raw code.
                Profile.fromId(code) ?: run {
                    Log.w(TAG, "Unknown LXST profile code 0x${code.toString(16)}, defaulting")
                    Profile.DEFAULT
                }
            }
        // Outbound calls are admitted through the accepted-call lifecycle
        // before the attempt is run.
        manager.acceptedCallLifecycle
            .admitOutgoing(
                request =
                    CallAttemptRequest(
                        direction = CallAttemptDirection.OUTGOING,
                        localIdentityHash = manager.localIdentityHash,
                        remoteIdentityHash = destinationHash,
                        codecProfileCode = profileCode,
                    ),
                attempt =
                    CallAttemptResult(
                        profile = profile,
                        manager = manager,
                        destBytes = destBytes,
                    ),
            ).onFailure { error ->
                Log.w(TAG, "Outgoing call not admitted: $error")
                // The call that was shown connecting ends.
                manager.backend.telephonyImpl.setEnded()
            }
    }

    companion object {
        private const val TAG = "PythonCallManager"
    }
}

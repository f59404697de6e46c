/*
 * Tells one recipient that location sharing has stopped by sending telemetry flagged as a cease
 * message from the local LXMF identity. A missing identity or a failed send is logged rather than
 * propagated.
 */
package network.columba.app.service

import android.util.Log
import network.columba.app.rns.api.model.LocationTelemetry

private const val TAG = "LocationSharingManager"

internal suspend fun LocationSharingManager.sendCeaseMessage(recipientHash: String) {
    // A thrown exception and an empty result both reach the run block, which logs and returns
    // without sending anything.
    val identity =
        try {
            rnsLxmf.getLxmfIdentity().getOrNull()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get LXMF identity for cease message", e)
            null
        } ?: run {
            Log.e(TAG, "No LXMF identity available for cease message")
            return
        }

    // Telemetry flagged as a cease message, with an empty position
    val ceaseTelemetry =
        LocationTelemetry(
            latitude = 0.0,
            longitude = 0.0,
            accuracy = 0.0f,
            timestamp = System.currentTimeMillis(),
            expiresAt = null,
            isCeaseMessage = true,
        )
    try {
        // The hex hash is converted inside the try, so a conversion failure is also caught and
        // logged.
        rnsTelemetry.sendLocationTelemetry(
            destinationHash = hexStringToByteArray(recipientHash),
            telemetry = ceaseTelemetry,
            sourceIdentity = identity,
        )
        Log.d(TAG, "Sent cease sharing message to $recipientHash")
    } catch (e: Exception) {
        Log.e(TAG, "Failed to send cease message to $recipientHash", e)
    }
}

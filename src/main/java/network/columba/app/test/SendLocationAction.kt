/*
 * Sends location telemetry for the `send_location` test command and reports the outcome only
 * through COLUMBA_TEST log lines. The action checks the destination hex, the active LXMF identity
 * and the location JSON in that order. It stops at the first failure with a `loc_send_err` line,
 * otherwise sends through TestController.rnsTelemetry and logs `loc_sent` or `loc_send_err`.
 */
package network.columba.app.test

import android.util.Log

private class SendLocationAction(
    private val toHex: String,
    private val locationJson: String,
) {
    suspend operator fun invoke() {
        val toBytes = fromHex(toHex)
        if (toBytes == null) {
            Log.i("COLUMBA_TEST", "loc_send_err reason=bad_hex to=$toHex")
            return
        }
        val identity = TestController.rnsLxmf!!.getLxmfIdentity().getOrNull()
        if (identity == null) {
            Log.i("COLUMBA_TEST", "loc_send_err reason=no_active_identity")
            return
        }
        val telemetry = TestController.parseTestLocationJson(locationJson)
        if (telemetry == null) {
            Log.i("COLUMBA_TEST", "loc_send_err to=$toHex reason=bad_location_json bytes=${locationJson.length}")
            return
        }
        // Requires both rnsLxmf and rnsTelemetry to be set.
        val result = TestController.rnsTelemetry!!.sendLocationTelemetry(toBytes, telemetry, identity, null)
        result.onSuccess { receipt ->
            Log.i("COLUMBA_TEST", "loc_sent id=${toHex(receipt.messageHash)} to=$toHex bytes=${locationJson.length}")
        }
        // The reason falls back from the message to the class name to "unknown", so the line
        // always carries one.
        result.onFailure { err ->
            val msg = err.message ?: err::class.simpleName ?: "unknown"
            Log.i("COLUMBA_TEST", "loc_send_err to=$toHex reason=${escape(msg)}")
        }
    }
}

/** The `send_location` command: the location in [locationJson] goes to [toHex]. */
internal suspend fun sendLocation(
    toHex: String,
    locationJson: String,
) = SendLocationAction(toHex, locationJson)()

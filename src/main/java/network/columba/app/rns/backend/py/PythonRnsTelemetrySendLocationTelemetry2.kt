/*
 * Encodes one location telemetry snapshot into an LXMF fields dictionary and sends it to a
 * destination through the shared PythonRnsTelemetry, returning the send receipt; the runtime must
 * be running before anything is encoded.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.model.IconAppearance
import network.columba.app.rns.api.model.LocationTelemetry
import network.columba.app.rns.api.model.MessageReceipt
import network.columba.app.rns.api.util.TelemeterCodec

@Suppress("ReturnCount")
internal class PythonRnsTelemetrySendLocationTelemetry2(
    private val telemetry: PythonRnsTelemetry,
    private val locationTelemetry: LocationTelemetry,
    private val destinationHash: ByteArray,
    private val iconAppearance: IconAppearance?,
) {
    suspend operator fun invoke(): MessageReceipt {
        telemetry.runtime.requireRunning()
        val telemetryBytes = TelemeterCodec.packLocationTelemetry(locationTelemetry)
        val metaBytes = TelemeterCodec.packColumbaMeta(locationTelemetry)
        val fields = telemetry.buildFieldsDict {
            putRaw(2, telemetryBytes.toPyBytes())
            // Meta field 253 and icon field 4 are added only when their values are non-null;
            // otherwise those keys are absent.
            metaBytes?.let { putRaw(253, it.toPyBytes()) }
            iconAppearance?.let { put(4, telemetry.toPyField(it)) }
        }
        return telemetry.sendLxmfWithFields(destinationHash, fields)
    }
}

/*
 * Builds a telemetry request command and sends it as an LXMF fields dictionary to one destination,
 * returning the send receipt; the runtime must be running first.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.model.MessageReceipt
import network.columba.app.rns.api.util.TelemeterCodec

@Suppress("ReturnCount")
internal class PythonRnsTelemetrySendTelemetryRequest2(
    private val telemetry: PythonRnsTelemetry,
    private val timebase: Long?,
    private val isCollectorRequest: Boolean,
    private val destinationHash: ByteArray,
) {
    suspend operator fun invoke(): MessageReceipt {
        telemetry.runtime.requireRunning()
        val timebaseSeconds = TelemeterCodec.telemetryRequestTimebaseSeconds(timebase)
        // Command key 1 maps to a two-element list: the timebase in seconds from TelemeterCodec,
        // then the collector flag.
        val command = mapOf(
            1 to listOf(timebaseSeconds, isCollectorRequest).toPyList(),
        ).toPyDict()
        val commandList = listOf(command).toPyList()
        val fields = telemetry.buildFieldsDict {
            putRaw(9, commandList)
        }
        return telemetry.sendLxmfWithFields(destinationHash, fields)
    }
}

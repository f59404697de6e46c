/*
 * Closed set of telemetry request outcomes, so a when over them can be exhaustive without an else
 * branch.
 */
package network.columba.app.service

/** Result of a telemetry request attempt. */
sealed class TelemetryRequestResult {
    data object Success : TelemetryRequestResult()

    data object NoCollectorConfigured : TelemetryRequestResult()

    data object NetworkNotReady : TelemetryRequestResult()

    /**
     * The only outcome that carries data, a message supplied by whoever builds it.
     */
    data class Error(
        val message: String,
    ) : TelemetryRequestResult()
}

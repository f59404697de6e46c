package network.columba.app.service

/**
 * Result of attempting to send telemetry to a collector.
 */
sealed class TelemetrySendResult {
    /** Telemetry sent successfully. */
    data object Success : TelemetrySendResult()

    /** No collector destination is configured. */
    data object NoCollectorConfigured : TelemetrySendResult()

    /** Transport network is not ready. */
    data object NetworkNotReady : TelemetrySendResult()

    /** No location data is available to send. */
    data object NoLocationAvailable : TelemetrySendResult()

    /** Sending failed with an error. */
    data class Error(
        val message: String,
    ) : TelemetrySendResult()
}

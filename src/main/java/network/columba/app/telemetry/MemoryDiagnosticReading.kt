/*
 * Mutable memory sample holder; byte counts default to zero and foreground to UNKNOWN until
 * assigned.
 */
package network.columba.app.telemetry

class MemoryDiagnosticReading {
    var usedBytes: Long = 0L
    var committedBytes: Long = 0L
    var maxBytes: Long = 0L
    var foreground: MemoryDiagnosticForeground = MemoryDiagnosticForeground.UNKNOWN
}

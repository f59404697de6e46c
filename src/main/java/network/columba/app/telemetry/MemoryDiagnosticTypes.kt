package network.columba.app.telemetry

/** Long-running operations counted by [MemoryDiagnostics]; the ordinal is the ring slot (exports, imports). */
enum class MemoryDiagnosticOperation { EXPORT, IMPORT }

/** Registered counters; the ordinal is the ring slot and presence bit. */
enum class MemoryDiagnosticCounter { PROCESSED_MESSAGE_IDS, PEER_NAMES, PENDING_RELAY_RETRIES }

enum class MemoryDiagnosticForeground(val wireValue: String) {
    UNKNOWN("unknown"),
    FOREGROUND("foreground"),
    BACKGROUND("background"),
}

enum class MemoryDiagnosticRole(val wireValue: String) {
    UNKNOWN("unknown"),
    APP("app"),
    SERVICE("service"),
}

/** Coarse trim level last reported by the platform. */
enum class MemoryDiagnosticTrim(val wireValue: String) {
    NONE("none"),
    UI_HIDDEN("ui_hidden"),
    RUNNING_LOW("running_low"),
    BACKGROUND("background"),
    COMPLETE("complete"),
    ;

    companion object {
        fun fromLevel(level: Int): MemoryDiagnosticTrim =
            when {
                level >= 80 -> COMPLETE // TRIM_MEMORY_COMPLETE
                level >= 40 -> BACKGROUND // TRIM_MEMORY_BACKGROUND
                level >= 20 -> UI_HIDDEN // TRIM_MEMORY_UI_HIDDEN
                level >= 5 -> RUNNING_LOW // TRIM_MEMORY_RUNNING_MODERATE..CRITICAL
                else -> NONE
            }
    }
}

/** What [MemoryDiagnostics] needs from the platform; [AndroidMemoryDiagnosticsPlatform] in the app, a fake in tests. */
interface MemoryDiagnosticsPlatform {
    val role: MemoryDiagnosticRole

    fun elapsedRealtime(): Long

    fun readMemory(reading: MemoryDiagnosticReading)

    fun registerTrimCallback(callback: (Int) -> Unit)

    fun unregisterTrimCallback()

    fun schedule(sample: Runnable, delayMillis: Long)

    fun cancel(sample: Runnable)
}

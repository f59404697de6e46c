package network.columba.app.telemetry

/**
 * Provides the process-wide [CrashReporter].
 *
 * The instance is created lazily on first access; subsequent calls to [create] return the
 * same instance.
 */
object CrashReporterProvider {
    private val instance: CrashReporter by
        lazy {
            // Always a no-op reporter; the lazy delegate initialises once, synchronised.
            NoOpCrashReporter()
        }

    fun create(): CrashReporter = instance
}

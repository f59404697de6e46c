/*
 * Implements CrashReporter with empty methods, so configuring, enabling or capturing exceptions
 * has no effect.
 */
package network.columba.app.telemetry

import android.content.Context

class NoOpCrashReporter : CrashReporter {
    override fun configure(
        context: Context,
        environment: String,
    ) = Unit

    override fun setEnabled(enabled: Boolean) = Unit

    override fun captureException(throwable: Throwable) = Unit
}

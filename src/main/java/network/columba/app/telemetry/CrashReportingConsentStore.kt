/*
 * Keeps crash reporting consent and a pending cache-purge marker in a private preferences file.
 * Both flags read false until written. Withdrawing consent sets the purge marker in the same
 * commit, so the two cannot diverge if the process stops between writes, and markCachePurged
 * clears it once cleanup is done. Every write uses synchronous commit and throws
 * IllegalStateException when it fails.
 */
package network.columba.app.telemetry

import android.content.Context

/** Persists crash reporting consent separately from the general SharedPreferences boundary. */
class CrashReportingConsentStore(
    context: Context,
) {
    private val prefs =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    val granted: Boolean
        get() = prefs.getBoolean(KEY_CONSENT, false)

    val cachePurgeRequired: Boolean
        get() = prefs.getBoolean(KEY_CACHE_PURGE_REQUIRED, false)

    /**
     * Granting consent leaves the purge marker untouched, so a purge owed from an earlier
     * withdrawal stays required.
     */
    fun writeConsent(granted: Boolean) {
        val editor = prefs.edit()
            .putBoolean(KEY_CONSENT, granted)
        if (!granted) {
            editor.putBoolean(KEY_CACHE_PURGE_REQUIRED, true)
        }
        check(editor.commit()) { "Unable to persist crash reporting consent" }
    }

    /**
     * Sets the purge marker without changing consent.
     */
    fun requireCachePurge() {
        check(
            prefs.edit()
                .putBoolean(KEY_CACHE_PURGE_REQUIRED, true)
                .commit(),
        ) { "Unable to persist crash reporting cleanup requirement" }
    }

    fun markCachePurged() {
        check(
            prefs.edit()
                .putBoolean(KEY_CACHE_PURGE_REQUIRED, false)
                .commit(),
        ) { "Unable to persist completed crash reporting cleanup" }
    }

    private companion object {
        const val PREFERENCES_NAME = "crash_data"
        const val KEY_CONSENT = "crash_reporting_consent"
        const val KEY_CACHE_PURGE_REQUIRED = "crash_reporting_cache_purge_required"
    }
}

package network.columba.app.repository

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Emits the long stored under [key] in the cross-process SharedPreferences, then again
 * whenever that key changes, until the flow is closed.
 *
 * A missing value (stored as `-1`) is emitted as `null`.
 */
internal suspend fun ProducerScope<Long?>.crossProcessLongFlowProducer(
    repository: SettingsRepository,
    key: String,
) {
    val prefs = repository.crossProcessPrefs

    fun emitCurrentValue() {
        trySend(prefs.getLong(key, -1L).takeIf { it != -1L })
    }

    emitCurrentValue()

    val listener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, changedKey ->
            if (changedKey == key) {
                // Listener callbacks can't suspend, so trySend is used; changes to other keys are
                // ignored.
                trySend(sharedPreferences.getLong(key, -1L).takeIf { it != -1L })
            }
        }

    prefs.registerOnSharedPreferenceChangeListener(listener)
    // Suspends until the flow is closed, then unregisters so the preferences stop holding this
    // listener.
    awaitClose {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }
}

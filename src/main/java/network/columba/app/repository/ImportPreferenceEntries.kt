package network.columba.app.repository

import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys
import network.columba.app.migration.PreferenceEntry

/**
 * Writes a list of imported preference entries into the DataStore receiver.
 *
 * Entries with an unknown type are ignored; entries whose value cannot be parsed
 * are logged and skipped.
 */
fun MutablePreferences.importPreferenceEntries(entries: List<PreferenceEntry>) {
    for (entry in entries) {
        try {
            // An unrecognised type matches no branch, so the entry is silently left out.
            when (entry.type) {
                "string" -> {
                    val key = PreferencesKeys.stringKey(entry.key)
                    this[key] = entry.value
                }
                "string_set" -> {
                    val key = PreferencesKeys.stringSetKey(entry.key)
                    // Values are joined by the unit separator U+001F; an empty value becomes a set
                    // holding one empty string.
                    this[key] = entry.value.split("\u001F").toSet()
                }
                "int" -> {
                    val key = PreferencesKeys.intKey(entry.key)
                    // A non-numeric value throws here and is caught below, skipping only this
                    // entry.
                    this[key] = entry.value.toInt()
                }
                "long" -> {
                    val key = PreferencesKeys.longKey(entry.key)
                    this[key] = entry.value.toLong()
                }
                "float" -> {
                    val key = PreferencesKeys.floatKey(entry.key)
                    this[key] = entry.value.toFloat()
                }
                "boolean" -> {
                    val key = PreferencesKeys.booleanKey(entry.key)
                    // Never throws: anything but "true" (any case) becomes false.
                    this[key] = entry.value.toBoolean()
                }
            }
        } catch (e: Exception) {
            Log.w("SettingsRepository", "Skipping invalid preference: ${entry.key}", e)
        }
    }
}

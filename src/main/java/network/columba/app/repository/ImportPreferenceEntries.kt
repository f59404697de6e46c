/*
 * Each imported entry is turned into a typed DataStore key chosen by its type tag, its string
 * value is parsed to that type, and the result is written into the receiving preferences. Each
 * entry is handled on its own, so one bad value does not stop the rest of the import.
 */
package network.columba.app.repository

import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import network.columba.app.migration.PreferenceEntry

/**
 * Writes a list of imported preference entries into the DataStore receiver.
 *
 * Entries with an unknown type are ignored; entries whose value cannot be parsed
 * are logged and skipped.
 */
fun MutablePreferences.importPreferenceEntries(entries: List<PreferenceEntry>) {
    // Entries are applied in list order, so a later entry with the same key and type overwrites an
    // earlier one.
    for (entry in entries) {
        try {
            when (entry.type) {
                "string" -> {
                    val key = stringPreferencesKey(entry.key)
                    this[key] = entry.value
                }
                "string_set" -> {
                    val key = stringSetPreferencesKey(entry.key)
                    // An empty value yields a set holding one empty string, not an empty set.
                    this[key] = entry.value.split("\u001F").toSet()
                }
                "int" -> {
                    val key = intPreferencesKey(entry.key)
                    // Non-numeric or out-of-range text such as "3000000000" throws here and is
                    // caught below.
                    this[key] = entry.value.toInt()
                }
                "long" -> {
                    val key = longPreferencesKey(entry.key)
                    this[key] = entry.value.toLong()
                }
                "float" -> {
                    val key = floatPreferencesKey(entry.key)
                    this[key] = entry.value.toFloat()
                }
                "boolean" -> {
                    val key = booleanPreferencesKey(entry.key)
                    // This never throws: only "true", in any letter case, gives true, and any
                    // other text gives false.
                    this[key] = entry.value.toBoolean()
                }
            }
        } catch (e: Exception) {
            // The failing entry leaves its key unset and the loop moves on to the next entry.
            Log.w("SettingsRepository", "Skipping invalid preference: ${entry.key}", e)
        }
    }
}

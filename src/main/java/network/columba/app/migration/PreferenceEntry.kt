/*
 * Holds one preference as three strings, a key, a type name and a value, serializable with
 * kotlinx.serialization.
 */
package network.columba.app.migration

import kotlinx.serialization.Serializable

@Serializable
data class PreferenceEntry(
    val key: String,
    val type: String,
    val value: String,
)

package network.columba.app.rns.ipc

import android.os.Bundle
import network.columba.app.rns.api.model.AnnounceRestoreEntry
import network.columba.app.rns.api.model.PeerIdentityEntry

/** A backend map (debug info, interface stats) as a Bundle; nested maps become nested Bundles, lists of maps lists of Bundles. */
fun Map<String, Any?>.toBundle(): Bundle =
    Bundle().also { b ->
        for ((key, value) in this) {
            when (value) {
                null -> b.putString(key, null)
                is String -> b.putString(key, value)
                is Boolean -> b.putBoolean(key, value)
                is Int -> b.putInt(key, value)
                is Long -> b.putLong(key, value)
                is Float -> b.putFloat(key, value)
                is Double -> b.putDouble(key, value)
                is ByteArray -> b.putByteArray(key, value)
                is Map<*, *> -> b.putBundle(key, value.entries.associate { it.key.toString() to it.value }.toBundle())
                is List<*> ->
                    if (value.isNotEmpty() && value.all { it is Map<*, *> }) {
                        b.putParcelableArrayList(key, value.mapTo(ArrayList()) { (it as Map<*, *>).entries.associate { e -> e.key.toString() to e.value }.toBundle() })
                    } else {
                        b.putStringArrayList(key, value.mapTo(ArrayList()) { it.toString() })
                    }
                else -> b.putString(key, value.toString())
            }
        }
    }

/** The reverse of [toBundle]. */
@Suppress("DEPRECATION")
fun Bundle.toMap(): Map<String, Any?> = keySet().associateWith { key -> unbundled(get(key)) }

/** A list of rows (such as the debug info's interfaces) comes back as a list of maps. */
private fun unbundled(value: Any?): Any? =
    when (value) {
        is Bundle -> value.toMap()
        is List<*> -> value.map(::unbundled)
        else -> value
    }

/** (destination hash hex, announce bytes) of the [AnnounceRestoreEntry] items. */
fun List<Any?>.toAnnounceRestorePairs(): List<Pair<String, ByteArray>> =
    filterIsInstance<AnnounceRestoreEntry>().map { it.destHashHex to it.announceBytes }

/** (destination hash hex, public key) of the [PeerIdentityEntry] items. */
fun List<Any?>.toPeerIdentityPairs(): List<Pair<String, ByteArray>> = filterIsInstance<PeerIdentityEntry>().map { it.destHashHex to it.publicKey }

/** Raw LXMF fields from a Bundle keyed by decimal field id; other keys and null values are dropped. */
@Suppress("DEPRECATION")
fun Bundle.toExtraFieldsMap(): Map<Int, Any> =
    keySet().mapNotNull { key -> key.toIntOrNull()?.let { id -> get(key)?.let { id to it } } }.toMap()

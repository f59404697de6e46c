package network.columba.app.migration

import kotlinx.serialization.Serializable

/**
 * Serializable ratchet entry: its [type], the [filename] it is stored under and its [data].
 */
@Serializable
data class RatchetRef(
    val type: String,
    val filename: String,
    val data: String,
)

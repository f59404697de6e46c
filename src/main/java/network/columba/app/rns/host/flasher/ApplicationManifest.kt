/*
 * Holds one application entry of a serialized manifest, mapping snake_case keys to optional file
 * names and init packet data.
 */
package network.columba.app.rns.host.flasher

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a manifest that omits a key still deserializes instead of
 * failing.
 */
@Serializable
data class ApplicationManifest(
    @SerialName("bin_file")
    val binFile: String? = null,
    @SerialName("dat_file")
    val datFile: String? = null,
    @SerialName("init_packet_data")
    val initPacketData: InitPacketData? = null,
)

/*
 * Serializable record holding two optional file names, read under the keys bin_file and dat_file.
 */
package network.columba.app.rns.host.flasher

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so input lacking either key still decodes.
 */
@Serializable
data class SoftdeviceManifest(
    @SerialName("bin_file") val binFile: String? = null,
    @SerialName("dat_file") val datFile: String? = null,
)

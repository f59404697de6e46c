/*
 * Serializable wrapper holding one optional manifest value.
 */
package network.columba.app.rns.host.flasher

import kotlinx.serialization.Serializable

/**
 * Its null default lets input without that key still decode.
 */
@Serializable
data class FirmwareManifest(
    val manifest: ManifestContent? = null,
)

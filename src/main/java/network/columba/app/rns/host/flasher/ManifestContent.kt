/*
 * Groups optional application, softdevice and bootloader manifests; null defaults let serialized
 * input omit any of them.
 */
package network.columba.app.rns.host.flasher

import kotlinx.serialization.Serializable

@Serializable
data class ManifestContent(
    val application: ApplicationManifest? = null,
    val softdevice: SoftdeviceManifest? = null,
    val bootloader: BootloaderManifest? = null,
)

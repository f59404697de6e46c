package network.columba.app.rns.host.flasher

/** What a connected RNode reported about itself through KISS commands. */
data class RNodeDeviceInfo(
    val board: RNodeBoard,
    val platform: RNodePlatform,
    val product: Byte,
    val model: Byte,
    val firmwareVersion: String?,
    val isProvisioned: Boolean,
    val firmwareHash: ByteArray? = null,
) {
    val band: FrequencyBand get() = FrequencyBand.fromModelCode(model)
}

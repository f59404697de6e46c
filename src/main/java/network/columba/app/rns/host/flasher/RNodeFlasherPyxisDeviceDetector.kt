package network.columba.app.rns.host.flasher

/** Adapts [RNodeFlasher.queryPyxisVersion] to the narrow [PyxisVersionQuery] capability. */
internal class RNodeFlasherPyxisDeviceDetector(
    private val flasher: RNodeFlasher,
) : PyxisVersionQuery {
    override suspend fun query(deviceId: Int): String? = flasher.queryPyxisVersion(deviceId)

    // Two adapters are equal when they delegate to the same flasher's queryPyxisVersion.
    override fun equals(other: Any?): Boolean =
        other is RNodeFlasherPyxisDeviceDetector && other.flasher == flasher

    /**
     * Hashes only the wrapped flasher, matching equals, so two adapters over the same flasher
     * always hash alike.
     */
    override fun hashCode(): Int = flasher.hashCode()
}

package network.columba.app.rns.host.flasher

/** Where firmware comes from: a release repository, or a file the user picks. */
sealed class FirmwareSource(
    val id: String,
    val repository: String?,
) {
    /** The official RNode firmware releases. */
    data object Official : FirmwareSource("official", "markqvist/RNode_Firmware")

    /** A firmware file picked by the user. */
    data object Custom : FirmwareSource("custom", null)

    companion object {
        fun entriesFor(board: RNodeBoard): List<FirmwareSource> = listOf(Official, Custom)
    }
}

package network.columba.app.rns.host.flasher

/** MCU platform of an RNode board, as reported by the KISS platform command. */
enum class RNodePlatform(
    val code: Byte,
) {
    AVR(0x90.toByte()),
    ESP32(0x80.toByte()),
    NRF52(0x70),
    UNKNOWN(0),
    ;

    companion object {
        fun fromCode(code: Byte): RNodePlatform = entries.firstOrNull { it.code == code && it != UNKNOWN } ?: UNKNOWN
    }
}

/**
 * RNode-compatible boards: the product code the firmware reports, the platform, and the name of
 * the board's firmware file in a release.
 */
enum class RNodeBoard(
    val displayName: String,
    val productCode: Byte,
    val platform: RNodePlatform,
    val firmwareName: String,
) {
    RNODE("RNode", 0x03, RNodePlatform.ESP32, "rnode_firmware_ng20"),
    TBEAM("LilyGO T-Beam", 0xE0.toByte(), RNodePlatform.ESP32, "rnode_firmware_tbeam"),
    LORA32_V21("LilyGO LoRa32 v2.1", 0xB1.toByte(), RNodePlatform.ESP32, "rnode_firmware_lora32v21"),
    HELTEC_V3("Heltec LoRa32 v3", 0xC1.toByte(), RNodePlatform.ESP32, "rnode_firmware_heltec32v3"),
    TDECK("LilyGO T-Deck", 0xD0.toByte(), RNodePlatform.ESP32, "rnode_firmware_tdeck"),
    RAK4631("RAK4631", 0x10, RNodePlatform.NRF52, "rnode_firmware_rak4631"),
    UNKNOWN("Unknown", 0, RNodePlatform.UNKNOWN, ""),
    ;

    companion object {
        fun fromProductCode(code: Byte): RNodeBoard = entries.firstOrNull { it.productCode == code && it != UNKNOWN } ?: UNKNOWN
    }
}

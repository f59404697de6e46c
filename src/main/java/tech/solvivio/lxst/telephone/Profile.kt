package tech.solvivio.lxst.telephone

/**
 * Call quality profiles, identified on the wire by [id]. [frameTimeMs] is the audio frame length
 * a call with this profile sends.
 */
enum class Profile(val id: Int, val abbreviation: String, val frameTimeMs: Int) {
    BANDWIDTH_ULTRA_LOW(0x10, "ULBW", 400),
    BANDWIDTH_VERY_LOW(0x20, "VLBW", 320),
    BANDWIDTH_LOW(0x30, "LBW", 200),
    QUALITY_MEDIUM(0x40, "MQ", 60),
    QUALITY_HIGH(0x50, "HQ", 60),
    QUALITY_MAX(0x60, "SHQ", 60),
    LATENCY_ULTRA_LOW(0x70, "ULL", 10),
    LATENCY_LOW(0x80, "LL", 20),
    ;

    companion object {
        val DEFAULT = QUALITY_MEDIUM

        fun fromId(id: Int): Profile? = entries.firstOrNull { it.id == id }
    }
}

/** Full duplex, or push-to-talk where the microphone only sends while held. */
enum class CallMode(val abbreviation: String) { DUPLEX("DPX"), PTT("PTT") }

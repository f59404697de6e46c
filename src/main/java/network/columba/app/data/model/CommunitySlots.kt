package network.columba.app.data.model

import network.columba.app.R

/**
 * Community-coordinated LoRa channel slots for Meshtastic interoperability.
 */
object CommunitySlots {

    /**
     * isMeshtasticSlot checks the separate meshtasticSlots set, not this list, so a slot added
     * here must also be added there. forRegion returns an empty list for regions without entries.
     */
    val slots = listOf(
        CommunitySlot(
            name = "Meshtastic Default",
            regionId = "us_915",
            slot = 20,
            description = R.string.community_slot_desc_default,
        ),
        CommunitySlot(
            name = "Meshtastic NoVa",
            regionId = "us_915",
            slot = 9,
            description = R.string.community_slot_desc_nova,
        ),
    )

    /** Known Meshtastic slots for US 915 MHz. */
    val meshtasticSlots: Set<Int> = setOf(20, 9)

    /** Returns community slots available for the given region. */
    fun forRegion(regionId: String): List<CommunitySlot> = slots.filter { it.regionId == regionId }

    /** Check if a slot is a known Meshtastic interoperability slot for its region. */
    fun isMeshtasticSlot(
        regionId: String,
        slot: Int,
    ): Boolean = regionId == "us_915" && slot in meshtasticSlots
}

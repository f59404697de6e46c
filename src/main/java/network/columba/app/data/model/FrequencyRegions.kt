/*
 * Holds a fixed, in-memory catalog of LoRa frequency regions that can be looked up by their string
 * id. The list is built once when the object is first accessed and never changes afterwards.
 * Callers get regions either by walking the whole list or by calling findById with a stored id.
 * Derived values such as the centre frequency and duty-cycle text come from FrequencyRegion's own
 * getters, not from this object.
 */
package network.columba.app.data.model

import network.columba.app.R

/**
 * A Kotlin object is a singleton, so every caller shares this one list instance.
 */
object FrequencyRegions {
    /**
     * Arguments are positional in the order id, name, frequencyStart, frequencyEnd, maxTxPower,
     * defaultTxPower, dutyCycle, descriptionRes, so swapping two numbers compiles without error
     * and silently changes the region. In every entry the start is below the end and
     * defaultTxPower does not exceed maxTxPower. Frequencies are Long because 2_483_500_000 is
     * above Int's maximum. Example: us_915 has a centre of (902_000_000 + 928_000_000) / 2 =
     * 915_000_000 Hz. eu_868_p has dutyCycle 10, so it shows as "10%" and counts as limited, while
     * 100 shows "Unlimited". Some ranges repeat across ids; eu_868_m and ua_868 both cover 868.0
     * to 868.6 MHz.
     */
    val regions: List<FrequencyRegion> =
        listOf(
            FrequencyRegion(
                "us_915",
                "US / Americas (915 MHz)",
                902_000_000L,
                928_000_000L,
                30,
                17,
                100,
                R.string.region_desc_us_915,
            ),
            FrequencyRegion(
                "br_902",
                "Brazil (902 MHz)",
                902_000_000L,
                907_500_000L,
                30,
                17,
                100,
                R.string.region_desc_br_902,
            ),
            FrequencyRegion(
                "eu_868_l",
                "Europe 865-868 MHz (1%)",
                865_000_000L,
                868_000_000L,
                14,
                14,
                1,
                R.string.region_desc_eu_868_l,
            ),
            FrequencyRegion(
                "eu_868_m",
                "Europe 868 MHz (1%)",
                868_000_000L,
                868_600_000L,
                14,
                14,
                1,
                R.string.region_desc_eu_868_m,
            ),
            FrequencyRegion(
                "eu_868_p",
                "Europe 869.5 MHz (10%)",
                869_400_000L,
                869_650_000L,
                27,
                14,
                10,
                R.string.region_desc_eu_868_p,
            ),
            FrequencyRegion(
                "eu_868_q",
                "Europe 869.7-870 MHz (1%)",
                869_700_000L,
                870_000_000L,
                14,
                14,
                1,
                R.string.region_desc_eu_868_q,
            ),
            FrequencyRegion(
                "eu_433",
                "Europe (433 MHz)",
                433_050_000L,
                434_790_000L,
                12,
                10,
                10,
                R.string.region_desc_eu_433,
            ),
            FrequencyRegion(
                "ru_868",
                "Russia (868 MHz)",
                868_700_000L,
                869_200_000L,
                20,
                14,
                100,
                R.string.region_desc_ru_868,
            ),
            FrequencyRegion(
                "ua_868",
                "Ukraine (868 MHz)",
                868_000_000L,
                868_600_000L,
                14,
                10,
                1,
                R.string.region_desc_ua_868,
            ),
            FrequencyRegion(
                "au_915",
                "Australia / NZ (915 MHz)",
                915_000_000L,
                928_000_000L,
                30,
                17,
                100,
                R.string.region_desc_au_915,
            ),
            FrequencyRegion(
                "nz_865",
                "New Zealand (865 MHz)",
                864_000_000L,
                868_000_000L,
                36,
                17,
                100,
                R.string.region_desc_nz_865,
            ),
            FrequencyRegion("jp_920", "Japan (920 MHz)", 920_800_000L, 927_800_000L, 16, 13, 100, R.string.region_desc_jp_920),
            FrequencyRegion("kr_920", "Korea (920 MHz)", 920_000_000L, 923_000_000L, 14, 10, 100, R.string.region_desc_kr_920),
            FrequencyRegion("tw_920", "Taiwan (920 MHz)", 920_000_000L, 925_000_000L, 27, 17, 100, R.string.region_desc_tw_920),
            FrequencyRegion("cn_470", "China (470 MHz)", 470_000_000L, 510_000_000L, 19, 17, 100, R.string.region_desc_cn_470),
            FrequencyRegion("in_865", "India (865 MHz)", 865_000_000L, 867_000_000L, 30, 17, 100, R.string.region_desc_in_865),
            FrequencyRegion("th_920", "Thailand (920 MHz)", 920_000_000L, 925_000_000L, 16, 14, 100, R.string.region_desc_th_920),
            FrequencyRegion("sg_923", "Singapore (923 MHz)", 917_000_000L, 925_000_000L, 20, 17, 100, R.string.region_desc_sg_923),
            FrequencyRegion("my_919", "Malaysia (919 MHz)", 919_000_000L, 924_000_000L, 27, 17, 100, R.string.region_desc_my_919),
            FrequencyRegion("ph_915", "Philippines (915 MHz)", 915_000_000L, 918_000_000L, 20, 17, 100, R.string.region_desc_ph_915),
            FrequencyRegion(
                "lora_24",
                "2.4 GHz (Worldwide)",
                2_400_000_000L,
                2_483_500_000L,
                10,
                10,
                100,
                R.string.region_desc_lora_24,
            ),
        )

    /**
     * Performs a linear scan and returns the first region whose id matches exactly, with case
     * counting. It returns null for an unknown or empty id. The 21 ids in the list are all
     * distinct today, so the order of entries only matters if a duplicate id is added later.
     */
    fun findById(id: String): FrequencyRegion? = regions.find { it.id == id }
}

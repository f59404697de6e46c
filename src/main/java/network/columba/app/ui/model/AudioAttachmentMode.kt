package network.columba.app.ui.model

/**
 * Audio modes of an LXMF audio field, by their wire value. [UNSUPPORTED] stands for any value
 * this app cannot play.
 */
enum class AudioAttachmentMode(
    val wireValue: Int,
) {
    AM_CODEC2_450PWB(0x01),
    AM_CODEC2_450(0x02),
    AM_CODEC2_700C(0x03),
    AM_CODEC2_1200(0x04),
    AM_CODEC2_1300(0x05),
    AM_CODEC2_1400(0x06),
    AM_CODEC2_1600(0x07),
    AM_CODEC2_2400(0x08),
    AM_CODEC2_3200(0x09),
    AM_OPUS_OGG(0x10),
    UNSUPPORTED(-1),
    ;

    companion object {
        fun fromWireValue(value: Int): AudioAttachmentMode = entries.firstOrNull { it.wireValue == value && it != UNSUPPORTED } ?: UNSUPPORTED
    }
}

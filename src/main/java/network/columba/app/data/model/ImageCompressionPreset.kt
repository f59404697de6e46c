package network.columba.app.data.model

/** How images are scaled and compressed before sending; AUTO picks a preset from the delivery path. */
enum class ImageCompressionPreset(val maxDimensionPx: Int, val quality: Int, val targetSizeKb: Int) {
    LOW(480, 50, 32),
    MEDIUM(1024, 70, 128),
    HIGH(2048, 85, 512),
    ORIGINAL(Int.MAX_VALUE, 100, Int.MAX_VALUE),
    AUTO(1024, 70, 128),
    ;

    companion object {
        val DEFAULT = AUTO

        fun fromName(name: String?): ImageCompressionPreset = entries.firstOrNull { it.name == name } ?: DEFAULT
    }
}

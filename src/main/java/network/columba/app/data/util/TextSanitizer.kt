package network.columba.app.data.util

/** Cleans message text for one-line previews. */
object TextSanitizer {
    const val MAX_PREVIEW_LENGTH = 200

    private val controlChars = Regex("[\\p{Cc}\\p{Cf}&&[^\\n\\t]]")
    private val whitespace = Regex("\\s+")

    fun collapseWhitespace(text: String): String = whitespace.replace(controlChars.replace(text, ""), " ").trim()

    /** Control and format characters removed, whitespace collapsed, cut to [maxLength] with an ellipsis. */
    fun excerpt(text: String, maxLength: Int): String {
        val clean = collapseWhitespace(text)
        return if (clean.length <= maxLength) clean else clean.take(maxLength - 1).trimEnd() + "…"
    }

    fun sanitizePreview(text: String): String = excerpt(text, MAX_PREVIEW_LENGTH)
}

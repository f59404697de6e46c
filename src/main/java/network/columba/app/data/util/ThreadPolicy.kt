package network.columba.app.data.util

import java.security.SecureRandom

/** Rules for thread ids and titles. */
object ThreadPolicy {
    /** Thread ids are random 16-byte values, shown as 32 hex characters. */
    const val THREAD_ID_BYTES = 16

    const val MAX_TITLE_LENGTH = 64

    const val MAX_QUOTE_LENGTH = 120

    private val random = SecureRandom()

    fun newThreadId(): ByteArray = ByteArray(THREAD_ID_BYTES).also { random.nextBytes(it) }

    /** The title as stored: whitespace collapsed and trimmed, at most [MAX_TITLE_LENGTH] characters; null when blank. */
    fun sanitizeThreadTitle(input: String): String? =
        TextSanitizer.collapseWhitespace(input).take(MAX_TITLE_LENGTH).trim().ifEmpty { null }

    /** A default title taken from the first message of a thread. */
    fun threadTitleExcerpt(content: String): String? = sanitizeThreadTitle(TextSanitizer.excerpt(content, MAX_TITLE_LENGTH))

    /** The quoted first line of a thread's root message, used to prefill a reply. */
    fun quoteExcerpt(rootContent: String): String = "> " + TextSanitizer.excerpt(rootContent, MAX_QUOTE_LENGTH) + "\n"
}

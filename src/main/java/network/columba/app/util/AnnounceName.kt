package network.columba.app.util

/** Name put in an announce: the trimmed display name, or "Anonymous Peer" when it is blank. */
fun String?.displayNameForAnnounce(): String = this?.trim()?.takeIf { it.isNotEmpty() } ?: "Anonymous Peer"

/** Plain-call form of [displayNameForAnnounce]. */
@JvmName("displayNameForAnnounceOf")
fun displayNameForAnnounce(displayName: String?): String = displayName.displayNameForAnnounce()

/** A peer's announced name made fit to show: control characters removed and whitespace collapsed, null when nothing is left. */
fun sanitizePeerName(name: String, @Suppress("UNUSED_PARAMETER") destinationHash: String): String? =
    network.columba.app.data.util.TextSanitizer.collapseWhitespace(name).ifEmpty { null }

package network.columba.app.util

/** Name put in an announce: the trimmed display name, or "Anonymous Peer" when it is blank. */
fun String?.displayNameForAnnounce(): String = this?.trim()?.takeIf { it.isNotEmpty() } ?: "Anonymous Peer"

/** Plain-call form of [displayNameForAnnounce]. */
@JvmName("displayNameForAnnounceOf")
fun displayNameForAnnounce(displayName: String?): String = displayName.displayNameForAnnounce()

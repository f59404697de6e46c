package network.columba.app.viewmodel

import androidx.annotation.VisibleForTesting
import network.columba.app.R
import network.columba.app.data.model.InterfaceType
import network.columba.app.data.repository.Announce

/**
 * Used as an expression, this when must cover every reason, so a new enum value fails to compile
 * until it gets a string.
 */
fun AnnounceErrorReason.messageResource(): Int =
    when (this) {
        AnnounceErrorReason.UNKNOWN -> R.string.error_unknown
        AnnounceErrorReason.TRIGGER_FAILED -> R.string.announce_error_trigger_failed
    }

@VisibleForTesting
internal fun matchesRecentInterfaceFilter(
    announce: Announce,
    selectedInterfaces: Set<InterfaceType>,
): Boolean {
    // An empty selection means no interface filter is active, so every announce passes.
    if (selectedInterfaces.isEmpty()) return true
    // Without recorded recent interface types, fall back to the receiving interface
    val recentInterfaces =
        announce.recentInterfaceTypes.ifEmpty {
            setOf(InterfaceType.fromName(announce.receivingInterface))
        }
    return recentInterfaces.any { it in selectedInterfaces }
}

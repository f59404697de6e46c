/*
 * Failure reasons are turned into a "key|arg|arg" string for storage and read back, and each
 * reason also maps to a display string resource. Encoding writes the reason's storage key first
 * and the arguments after it. Decoding splits on the separator and matches the first part against
 * every reason's key. Both directions therefore rely on the keys staying unique and unchanged.
 */
package network.columba.app.service

import androidx.annotation.StringRes
import network.columba.app.R

/** Why a relay sync or a propagated send failed, stored as a compact string. */
class PropagationFailureReason private constructor() {
    enum class Reason {
        NO_PATH,
        NO_LINK,
        CONNECTION_FAILED,
        TRANSFER_FAILED,
        IDENTITY_NOT_RECEIVED,
        ACCESS_DENIED,
        RELAY_UNREACHABLE,
        RELAY_UNREACHABLE_CODE,
        SYNC_FAILED,
    }

    /** A reason with the format arguments of its message, stored as "key|arg|arg". */
    data class Explanation(
        val reason: Reason,
        val args: List<String> = emptyList(),
    ) {
        /**
         * For example, Explanation(RELAY_UNREACHABLE_CODE, listOf("7")) encodes to
         * "relay_unreachable_code|7".
         */
        fun encode(): String = (listOf(reason.storageKey()) + args).joinToString(SEPARATOR)

        companion object {
            private const val SEPARATOR = "|"

            /** Null when [raw] does not start with a known reason key. */
            fun decode(raw: String): Explanation? {
                // split always returns at least one element, so parts.first() does not throw.
                val parts = raw.split(SEPARATOR)
                val reason = Reason.entries.firstOrNull { it.storageKey() == parts.first() } ?: return null
                // The remaining parts become the arguments in their stored order, so "no_path"
                // alone decodes with an empty argument list.
                return Explanation(reason, parts.drop(1))
            }
        }
    }
}

/**
 * These keys are what gets persisted, so renaming one makes strings stored under the old key
 * decode to null. The exhaustive when means a new Reason will not compile until it has a key here
 * and a resource below.
 */
private fun PropagationFailureReason.Reason.storageKey(): String = when (this) {
    PropagationFailureReason.Reason.NO_PATH -> "no_path"
    PropagationFailureReason.Reason.NO_LINK -> "no_link"
    PropagationFailureReason.Reason.CONNECTION_FAILED -> "connection"
    PropagationFailureReason.Reason.TRANSFER_FAILED -> "transfer"
    PropagationFailureReason.Reason.IDENTITY_NOT_RECEIVED -> "identity_not_received"
    PropagationFailureReason.Reason.ACCESS_DENIED -> "access_denied"
    PropagationFailureReason.Reason.RELAY_UNREACHABLE -> "relay_unreachable"
    PropagationFailureReason.Reason.RELAY_UNREACHABLE_CODE -> "relay_unreachable_code"
    PropagationFailureReason.Reason.SYNC_FAILED -> "sync_failed"
}

@StringRes
fun PropagationFailureReason.Reason.messageResource(): Int = when (this) {
    PropagationFailureReason.Reason.NO_PATH -> R.string.prop_fail_no_path
    PropagationFailureReason.Reason.NO_LINK -> R.string.prop_fail_no_link
    PropagationFailureReason.Reason.CONNECTION_FAILED -> R.string.prop_fail_connection
    PropagationFailureReason.Reason.TRANSFER_FAILED -> R.string.prop_fail_transfer
    PropagationFailureReason.Reason.IDENTITY_NOT_RECEIVED -> R.string.prop_fail_identity_not_received
    PropagationFailureReason.Reason.ACCESS_DENIED -> R.string.prop_fail_access_denied
    PropagationFailureReason.Reason.RELAY_UNREACHABLE -> R.string.prop_fail_relay_unreachable
    PropagationFailureReason.Reason.RELAY_UNREACHABLE_CODE -> R.string.prop_fail_relay_unreachable_code
    PropagationFailureReason.Reason.SYNC_FAILED -> R.string.prop_fail_sync_failed
}

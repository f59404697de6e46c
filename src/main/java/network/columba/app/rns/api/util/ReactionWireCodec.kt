package network.columba.app.rns.api.util

/** LXMF field layout of an emoji reaction to an earlier message. */
object ReactionWireCodec {
    const val FIELD_REACTION = 16
    const val KEY_TARGET = "reaction_to"
    const val KEY_EMOJI = "emoji"

    /**
     * Fields of a reaction to the message whose hash is [targetMessageId] (64 hex chars), or null
     * when that is no message hash or [emoji] is blank.
     */
    fun encodeReactionFields(targetMessageId: String, emoji: String): Map<Int, Any>? {
        val target = targetMessageId.lowercase()
        if (target.length != 64 || target.any { it !in '0'..'9' && it !in 'a'..'f' } || emoji.isBlank()) return null
        return mapOf(FIELD_REACTION to mapOf(KEY_TARGET to target, KEY_EMOJI to emoji))
    }
}

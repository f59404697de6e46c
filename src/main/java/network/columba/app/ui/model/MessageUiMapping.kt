package network.columba.app.ui.model

import network.columba.app.data.repository.Message

/** Maps a domain message to its UI model, parsing the attachment fields once. */
fun Message.toMessageUi(): MessageUi =
    MessageUi(
        id = id,
        destinationHash = destinationHash,
        content = content,
        timestamp = timestamp,
        isFromMe = isFromMe,
        status = status,
        fieldsJson = fieldsJson,
        hasImageAttachment = hasImageAttachment(fieldsJson),
        fileAttachments = parseFileAttachments(fieldsJson),
        audioAttachment = parseAudioAttachment(fieldsJson),
        deliveryMethod = deliveryMethod,
        errorMessage = errorMessage,
        replyToMessageId = replyToMessageId,
        reactions = parseReactions(reactionsJson),
    )

/** The stored reactions (JSON: emoji to sender hashes), in stored order. */
private fun parseReactions(json: String?): List<ReactionUi> {
    val reactions = json?.let { runCatching { org.json.JSONObject(it) }.getOrNull() } ?: return emptyList()
    return reactions.keys().asSequence().map { emoji ->
        val senders = reactions.optJSONArray(emoji) ?: org.json.JSONArray()
        ReactionUi(emoji, List(senders.length()) { senders.optString(it) })
    }.toList()
}

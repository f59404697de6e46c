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
    )

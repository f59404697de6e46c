package network.columba.app.viewmodel

import network.columba.app.util.FileAttachment

/**
 * Builds the `fields_json` payload for a successfully sent message from the
 * parameters of that send, using the app cache directory and the attachment
 * IO dispatcher.
 */
private class SuccessFieldsJsonBuilder(
    private val imageData: ByteArray?,
    private val imageFormat: String?,
    private val fileAttachments: List<FileAttachment>?,
    private val voiceBytes: ByteArray?,
    private val voiceMode: Int?,
    private val replyToMessageId: String?,
    private val viewModel: MessagingViewModel,
) {
    /**
     * Makes the same buildFieldsJson call as the failure builder. The cache directory and
     * attachment dispatcher are looked up from the view model on every invocation, not stored at
     * construction.
     */
    suspend operator fun invoke(): String = buildFieldsJson(
        imageData = imageData,
        imageFormat = imageFormat,
        fileAttachments = fileAttachments,
        voiceBytes = voiceBytes,
        voiceMode = voiceMode,
        replyToMessageId = replyToMessageId,
        cacheDir = viewModel.applicationContext.cacheDir,
        ioDispatcher = viewModel.attachmentIoDispatcher,
    )
}

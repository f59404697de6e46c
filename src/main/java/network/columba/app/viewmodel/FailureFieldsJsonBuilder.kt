package network.columba.app.viewmodel

import network.columba.app.util.FileAttachment

/**
 * Builds the `fields_json` payload for a failed outbound attempt from the
 * parameters of that send, using the app cache directory and the attachment
 * IO dispatcher.
 */
private class FailureFieldsJsonBuilder(
    private val imageData: ByteArray?,
    private val imageFormat: String?,
    private val fileAttachments: List<FileAttachment>?,
    private val voiceBytes: ByteArray?,
    private val voiceMode: Int?,
    private val replyToMessageId: String?,
    private val viewModel: MessagingViewModel,
) {
    /**
     * Every send parameter is passed through unchanged. The cache directory and dispatcher are
     * read from the view model each time this runs, not captured when the builder is created.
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

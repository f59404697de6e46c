package network.columba.app.viewmodel

import network.columba.app.ui.model.loadImageBytes

/**
 * The image loading of [MessagingViewModel.reconstructImageForRetry].
 */
internal class ReconstructImageForRetryCoroutine(
    private val fieldsJson: String,
) {
    /**
     * Loads the image bytes described by the stored message fields.
     */
    suspend fun run(): ByteArray? = loadImageBytes(fieldsJson)
}

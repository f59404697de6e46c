package network.columba.app.viewmodel

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.withTimeoutOrNull
import network.columba.app.data.model.ImageCompressionPreset

/**
 * The coroutine that [MessagingViewModel.processSharedImages] launches.
 */
internal class ProcessSharedImagesCoroutine(
    private val model: MessagingViewModel,
    private val destinationHash: String,
    private val context: Context,
    private val uris: List<Uri>,
) {
    suspend fun run() {
        // Open link and check status (waits at most 5 seconds)
        model.conversationLinkManager.openConversationLink(destinationHash)
        // A timeout yields null instead of an exception, so a slow link falls back to the saved
        // preset and the estimates receive a null link state.
        val linkState = withTimeoutOrNull(5000L) { model.loadLinkState(destinationHash) }

        // An active link recommends the preset; otherwise use the saved preset, with AUTO falling back to MEDIUM
        val currentPreset =
            if (linkState != null && linkState.isActive) {
                linkState.recommendPreset()
            } else {
                val savedPreset = model.settingsRepository.getImageCompressionPreset()
                if (savedPreset == ImageCompressionPreset.AUTO) {
                    ImageCompressionPreset.MEDIUM
                } else {
                    savedPreset
                }
            }

        // uris must be non-empty because first() throws on an empty list. Only the first image
        // drives the estimates and the preview.
        val transferTimeEstimates = model.calculateTransferTimeEstimates(linkState, context, uris.first())

        // Update state synchronously
        model._qualitySelectionState.value =
            QualitySelectionState(
                imageUri = uris.first(),
                context = context,
                recommendedPreset = currentPreset,
                transferTimeEstimates = transferTimeEstimates,
            )
    }
}

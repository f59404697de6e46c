package network.columba.app.viewmodel

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import network.columba.app.data.model.ImageCompressionPreset

/**
 * Processes an attached image with the user's configured compression preference.
 * Shows a quality selection UI with file sizes and transfer times for each option.
 */
internal fun MessagingViewModel.processImageWithCompression(
    context: Context,
    imageUri: Uri,
) {
    viewModelScope.launch {
        Log.d("MessagingViewModel", "Opening quality selection for image")
        // Skipped when no conversation is current. Runs before the link state is read, so an open
        // link can supply the preset.
        _currentConversation.value?.let { conversationLinkManager.openConversationLink(it) }

        // Read once so the preset and the transfer estimates come from the same snapshot, even if
        // the link changes meanwhile.
        val linkState = currentLinkState.value

        // Use the active link's recommended preset, otherwise the saved preference
        val initialPreset =
            when {
                linkState != null && linkState.isActive() ->
                    linkState.recommendPreset()
                // Map AUTO to MEDIUM for the UI picker
                else ->
                    settingsRepository.getImageCompressionPreset().let {
                        if (it == ImageCompressionPreset.AUTO) ImageCompressionPreset.MEDIUM else it
                    }
            }

        // Calculate transfer time estimates for the quality selection
        val transferEstimates = calculateTransferTimeEstimates(linkState, context, imageUri)

        // This publishes the selection state only. The image itself is not compressed here.
        _qualitySelectionState.value =
            QualitySelectionState(
                imageUri = imageUri,
                context = context,
                recommendedPreset = initialPreset,
                transferTimeEstimates = transferEstimates,
            )
    }
}

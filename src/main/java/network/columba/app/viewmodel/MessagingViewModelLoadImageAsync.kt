/*
 * Decodes a message's image off the main thread and publishes it into shared view model state. A
 * decoded result is stored in _decodedImages under its message id before that id joins
 * _loadedImageIds. When decoding returns null or throws, the id joins the set only if
 * hasImageField finds an image field, so the set records finished attempts rather than successes.
 */
package network.columba.app.viewmodel

import android.util.Log

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import kotlin.text.take

import network.columba.app.ui.model.decodeImageWithAnimation

fun MessagingViewModel.loadImageAsync(
    messageId: String,
    fieldsJson: String,
) {
    // Tied to viewModelScope, so the decode is cancelled when the view model is cleared.
    viewModelScope.launch {
        try {
            val result =
                withContext(Dispatchers.IO) {
                    decodeImageWithAnimation(messageId, fieldsJson)
                }

            if (result != null) {
                // Stored before the id is marked loaded, so anything reacting to the id can
                // already find the image in the map.
                _decodedImages.update { map -> map + (messageId to result) }
                Log.d(
                    "MessagingViewModel",
                    "Image loaded async: ${messageId.take(8)}... " +
                        "(animated=${result.isAnimated}, ${result.rawBytes.size} bytes)",
                )
                _loadedImageIds.update { it + messageId }
            } else if (hasImageField(fieldsJson)) {
                // Image field exists but decoding returned null - mark as "failed" to update UI
                Log.w("MessagingViewModel", "Image not found for message: ${messageId.take(8)}...")

                _loadedImageIds.update { it + messageId }
            }
        } catch (e: Exception) {
            Log.e("MessagingViewModel", "Error loading image async: ${messageId.take(8)}...", e)
            // Mark as loaded (failed)
            if (hasImageField(fieldsJson)) {
                _loadedImageIds.update { it + messageId }
            }
        }
    }
}

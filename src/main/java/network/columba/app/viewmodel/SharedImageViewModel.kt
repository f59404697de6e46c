package network.columba.app.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Images shared into the app from another one, held by the activity until the user picks the
 * conversation they go to.
 */
class SharedImageViewModel : ViewModel() {
    private val _pendingImages = MutableStateFlow<List<Uri>?>(null)
    val pendingImages: StateFlow<List<Uri>?> = _pendingImages.asStateFlow()
    private var assignedDestination: String? = null

    /** What [consumeImages] took for the conversation about to open, which takes it on opening. */
    private var handedOn: List<Uri>? = null

    fun setImages(uris: List<Uri>) {
        _pendingImages.value = uris.takeIf { it.isNotEmpty() }
        assignedDestination = null
    }

    /** Marks the images for one conversation, which takes them on opening. */
    fun assignToDestination(destinationHash: String) {
        assignedDestination = destinationHash
    }

    /** The images for this conversation, once: null when none wait or they are meant for another. */
    fun consumeForDestination(destinationHash: String): List<Uri>? {
        handedOn?.let {
            handedOn = null
            return it
        }
        val images = _pendingImages.value ?: return null
        if (assignedDestination != null && assignedDestination != destinationHash) return null
        consumeImages()
        handedOn = null
        return images
    }

    /** Hands the images on to the conversation about to open and forgets them here. */
    fun consumeImages(): List<Uri>? {
        val images = _pendingImages.value
        _pendingImages.value = null
        assignedDestination = null
        handedOn = images
        return images
    }

    /** Drops the images when the user left the pickers without choosing a conversation. */
    fun clearIfUnassigned() {
        if (assignedDestination == null) _pendingImages.value = null
    }
}

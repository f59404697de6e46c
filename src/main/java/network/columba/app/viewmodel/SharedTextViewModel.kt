package network.columba.app.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Text shared into the app from another one, held by the activity until the user picks the
 * conversation it goes to.
 */
class SharedTextViewModel : ViewModel() {
    private val _pendingText = MutableStateFlow<String?>(null)
    val pendingText: StateFlow<String?> = _pendingText.asStateFlow()
    private var assignedDestination: String? = null

    /** What [consumeText] took for the conversation about to open, which takes it on opening. */
    private var handedOn: String? = null

    fun setText(text: String) {
        _pendingText.value = text
        assignedDestination = null
    }

    /** Marks the text for one conversation, which takes it on opening. */
    fun assignToDestination(destinationHash: String) {
        assignedDestination = destinationHash
    }

    /** The text for this conversation, once: null when none waits or it is meant for another. */
    fun consumeForDestination(destinationHash: String): String? {
        handedOn?.let {
            handedOn = null
            return it
        }
        val text = _pendingText.value ?: return null
        if (assignedDestination != null && assignedDestination != destinationHash) return null
        consumeText()
        handedOn = null
        return text
    }

    /** Hands the text on to the conversation about to open and forgets it here. */
    fun consumeText(): String? {
        val text = _pendingText.value
        _pendingText.value = null
        assignedDestination = null
        handedOn = text
        return text
    }

    /** Drops the text when the user left the pickers without choosing a conversation. */
    fun clearIfUnassigned() {
        if (assignedDestination == null) _pendingText.value = null
    }
}

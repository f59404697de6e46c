package network.columba.app.ui.model

import network.columba.app.domain.model.SignatureStatus

// Header shown for an open thread: either the resolved root message or
// OffScreen when the root message is not available.
sealed interface ThreadHeaderUi {
    /** Resolved root message of the thread. */
    data class Root(
        val content: String,
        val isFromMe: Boolean,
        val timestamp: Long,
        val signatureStatus: SignatureStatus? = null,
    ) : ThreadHeaderUi

    /** Root message is not available. */
    data object OffScreen : ThreadHeaderUi
}

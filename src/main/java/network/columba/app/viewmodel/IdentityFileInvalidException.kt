package network.columba.app.viewmodel

/**
 * Thrown when a picked identity file fails validation. The carried [uiMessage] describes
 * the problem for display in the UI.
 */
class IdentityFileInvalidException(
    val uiMessage: UiMessage,
    cause: Throwable? = null,
) : Exception(cause)

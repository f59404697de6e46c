package network.columba.app.ui.model

/** Text to put into the composer once [threadIdHex] is the selected thread. */
data class ThreadComposerPrefill(
    val threadIdHex: String,
    val text: String,
)

package network.columba.app.ui.screens

/** What sits below the message composer: nothing, the soft keyboard, or the attachment panel. */
internal enum class InputPanelMode {
    NONE,
    KEYBOARD,
    PANEL,
}

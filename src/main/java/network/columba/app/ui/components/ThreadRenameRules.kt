package network.columba.app.ui.components

/** What the thread rename dialog may do with the current input. */
data class ThreadRenameRules(
    val saveValue: String?,
    val canSave: Boolean,
    val canReset: Boolean,
)

package network.columba.app.ui.model

/**
 * Threads metadata attached to the chat list. [sheet] carries the rows the
 * thread sheet renders.
 */
data class ChatCardThreadsUi(
    val sheet: ThreadSheetUiState = ThreadSheetUiState(),
) {
    /** Active + dormant rows. */
    val nonArchived: List<ThreadRowUi>
        get() = sheet.active + sheet.dormant
}

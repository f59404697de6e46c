package network.columba.app.viewmodel

/**
 * A user edit to an announce row that must win over an in-flight refresh / DB re-emission:
 * - [isFavorite] — optimistic star toggle not yet reflected by the database Flow.
 * - [isDeleted] — user swiped the row to delete.
 */
data class AnnounceRowEdit(
    val isFavorite: Boolean? = null,
    val isDeleted: Boolean = false,
)

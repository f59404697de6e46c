/*
 * Stores the latest non-empty section rows; null or empty input leaves the previously stored value
 * unchanged.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import network.columba.app.ui.model.ThreadRowUi

internal fun updateLastRows(
    sectionRows: List<ThreadRowUi>?,
    lastSectionRows: MutableState<List<ThreadRowUi>>,
) {
    if (sectionRows.isNullOrEmpty()) {
        return
    }
    lastSectionRows.value = sectionRows
}

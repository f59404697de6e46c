package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import network.columba.app.data.repository.CustomThemeData

/**
 * Shows the delete confirmation dialog for a custom theme.
 *
 * @param theme The theme the dialog asks about
 */
internal class DeleteThemeAction(
    private val theme: CustomThemeData,
    private val showDeleteDialog: MutableState<CustomThemeData?>,
) : () -> Unit {
    override fun invoke() {
        // This only records which theme the dialog asks about; no deletion happens in this action.
        showDeleteDialog.value = theme
    }
}

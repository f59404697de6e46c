package network.columba.app.ui.screens

import network.columba.app.data.repository.CustomThemeData

/** Opens the editor for [theme] by passing its id to [onEditTheme]. */
internal class EditThemeAction(
    private val onEditTheme: (Long) -> Unit,
    private val theme: CustomThemeData,
) : () -> Unit {
    override fun invoke() {
        // Only the id reaches the callback, never the theme object itself.
        onEditTheme(theme.id)
    }
}

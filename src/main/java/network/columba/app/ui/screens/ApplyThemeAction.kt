package network.columba.app.ui.screens

import network.columba.app.data.repository.CustomThemeData

/** Applies [theme] by passing its id to [onApplyTheme]. */
internal class ApplyThemeAction(
    private val onApplyTheme: (Long) -> Unit,
    private val theme: CustomThemeData,
) : () -> Unit {
    override fun invoke() {
        // The theme is fixed at construction, so every call applies the same theme's id.
        onApplyTheme(theme.id)
    }
}

/*
 * Adapts a ThemeEditorViewModel into a (Color) -> Unit function, letting any Color callback update
 * the selected color.
 */
package network.columba.app.ui.screens

import androidx.compose.ui.graphics.Color

import network.columba.app.viewmodel.ThemeEditorViewModel

internal class ColorSelectionHandler(
    private val viewModel: ThemeEditorViewModel,
) : (Color) -> Unit {
    override fun invoke(color: Color) {
        viewModel.updateSelectedColor(color)
    }
}

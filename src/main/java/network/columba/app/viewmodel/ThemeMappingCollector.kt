/*
 * Wraps a downstream collector of theme lists, turning each upstream list of CustomThemeData into
 * CustomTheme objects through the view model's settings repository.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.data.repository.CustomThemeData
import network.columba.app.ui.theme.CustomTheme

/**
 * Flow collector that maps CustomThemeData list to CustomTheme list.
 */
internal class ThemeMappingCollector<T>(
    private val collector: FlowCollector<List<CustomTheme>>,
    private val viewModel: SettingsViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the List type is checked at runtime; an element of another type fails when the map
        // reaches it.
        @Suppress("UNCHECKED_CAST")
        val themes = (value as List<CustomThemeData>).map { themeData ->
            viewModel.settingsRepository.customThemeDataToAppTheme(themeData)
        }
        collector.emit(themes)
    }
}

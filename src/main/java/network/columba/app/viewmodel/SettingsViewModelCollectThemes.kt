package network.columba.app.viewmodel

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The stored theme and the custom themes, which the theme card lists with its check mark. */
internal suspend fun SettingsViewModel.collectThemes() =
    coroutineScope {
        launch { settingsRepository.themePreferenceFlow.collect { theme -> _state.update { it.copy(selectedTheme = theme) } } }
        settingsRepository.customThemeRepository.getAllThemes()
            .collect(ThemeMappingCollector(FlowCollector { themes -> _state.update { it.copy(customThemes = themes) } }, this@collectThemes))
    }

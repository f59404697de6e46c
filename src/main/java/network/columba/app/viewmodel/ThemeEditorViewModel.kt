package network.columba.app.viewmodel

import android.util.Log
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.columba.app.data.repository.CustomThemeRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.util.ThemeColorGenerator

/** Which seed colour the picker edits. */
enum class ThemeColorRole { PRIMARY, SECONDARY, TERTIARY }

/** The theme being edited. */
data class ThemeEditorState(
    val themeId: Long? = null,
    val name: String = "",
    val description: String = "",
    val primary: Color = Color(0xFF6750A4),
    val secondary: Color = Color(0xFF625B71),
    val tertiary: Color = Color(0xFF7D5260),
    val selectedRole: ThemeColorRole = ThemeColorRole.PRIMARY,
    val isSaving: Boolean = false,
    val nameError: Boolean = false,
    val saved: Boolean = false,
)

/** Creates or edits a custom theme from three seed colours; the palettes are derived from them. */
@HiltViewModel
class ThemeEditorViewModel
    @Inject
    constructor(
        private val customThemeRepository: CustomThemeRepository,
        private val settingsRepository: SettingsRepository,
        savedStateHandle: SavedStateHandle,
    ) : ViewModel() {
        private val _state = MutableStateFlow(ThemeEditorState())
        val state: StateFlow<ThemeEditorState> = _state.asStateFlow()

        init {
            savedStateHandle.get<Long>("themeId")?.takeIf { it > 0 }?.let { id ->
                viewModelScope.launch {
                    customThemeRepository.getThemeById(id)?.let { theme ->
                        val entity = theme.entity
                        _state.update {
                            it.copy(
                                themeId = id,
                                name = theme.name,
                                description = theme.description,
                                primary = Color(entity.seedPrimary),
                                secondary = Color(entity.seedSecondary),
                                tertiary = Color(entity.seedTertiary),
                            )
                        }
                    }
                }
            }
        }

        fun updateName(name: String) = _state.update { it.copy(name = name, nameError = false) }

        fun updateDescription(description: String) = _state.update { it.copy(description = description) }

        fun selectRole(role: ThemeColorRole) = _state.update { it.copy(selectedRole = role) }

        /** Sets the seed colour being edited. */
        fun updateSelectedColor(color: Color) {
            _state.update {
                when (it.selectedRole) {
                    ThemeColorRole.PRIMARY -> it.copy(primary = color)
                    ThemeColorRole.SECONDARY -> it.copy(secondary = color)
                    ThemeColorRole.TERTIARY -> it.copy(tertiary = color)
                }
            }
        }

        /** Saves the theme (a name unique among the themes is required) and optionally applies it. */
        fun saveTheme(apply: Boolean = false) {
            val s = _state.value
            val name = s.name.trim()
            viewModelScope.launch {
                if (name.isEmpty() || customThemeRepository.themeNameExists(name, s.themeId ?: 0)) {
                    _state.update { it.copy(nameError = true) }
                    return@launch
                }
                _state.update { it.copy(isSaving = true) }
                try {
                    val entity =
                        ThemeColorGenerator.buildThemeEntity(
                            id = s.themeId ?: 0,
                            name = name,
                            description = s.description.trim(),
                            seedPrimary = s.primary.toArgb(),
                            seedSecondary = s.secondary.toArgb(),
                            seedTertiary = s.tertiary.toArgb(),
                        )
                    val id = customThemeRepository.saveTheme(entity)
                    if (apply) settingsRepository.saveThemePreference(settingsRepository.customThemeDataToAppTheme(customThemeRepository.getThemeById(id)!!))
                    _state.update { it.copy(themeId = id, isSaving = false, saved = true) }
                } catch (e: Exception) {
                    Log.e("ThemeEditorViewModel", "Failed to save theme", e)
                    _state.update { it.copy(isSaving = false) }
                }
            }
        }
    }

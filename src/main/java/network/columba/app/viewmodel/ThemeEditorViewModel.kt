/*
 * Edits a custom theme as three seed colours plus a name and description, and turns the seeds into
 * full light and dark palettes when saving. The ViewModel keeps one ThemeEditorState. When
 * navigation supplies a positive themeId, it loads that theme's stored seeds; otherwise the
 * defaults stand. The colour picker edits whichever role selectedRole names. saveTheme checks the
 * name, builds a CustomThemeEntity through buildThemeEntity and roles, stores it, and can make it
 * the active theme.
 */
package network.columba.app.viewmodel

import android.util.Log
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.datastore.preferences.core.edit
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
import network.columba.app.repository.saveThemePreferenceByIdentifierEdit
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import network.columba.app.data.db.entity.CustomThemeEntity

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
            // A missing key or an id of 0 or below means a new theme, so nothing is loaded. A
            // theme not found by its id also leaves the defaults in place.
            savedStateHandle.get<Long>("themeId")?.takeIf { it > 0 }?.let { id ->
                viewModelScope.launch {
                    customThemeRepository.getThemeById(id)?.let { theme ->
                        val entity = theme.entity
                        // Only the seeds are read back. The palettes are rebuilt from them at the
                        // next save.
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

        // Typing clears the name error, so the error shows only until the next edit.
        fun updateName(name: String) = _state.update { it.copy(name = name, nameError = false) }

        fun updateDescription(description: String) = _state.update { it.copy(description = description) }

        fun selectRole(role: ThemeColorRole) = _state.update { it.copy(selectedRole = role) }

        /** Sets the seed colour being edited. */
        fun updateSelectedColor(color: Color) {
            _state.update {
                // For example, with selectedRole SECONDARY, a picked colour replaces secondary and
                // leaves primary and tertiary as they were.
                when (it.selectedRole) {
                    ThemeColorRole.PRIMARY -> it.copy(primary = color)
                    ThemeColorRole.SECONDARY -> it.copy(secondary = color)
                    ThemeColorRole.TERTIARY -> it.copy(tertiary = color)
                }
            }
        }

        /** Saves the theme (a name unique among the themes is required) and optionally applies it. */
        fun saveTheme(apply: Boolean = false) {
            // State is read once here, so changes made while the coroutine runs are not saved.
            val s = _state.value
            val name = s.name.trim()
            viewModelScope.launch {
                // A blank name or a name already in use sets nameError and stops. The check
                // receives the edited theme's id, or 0 for a new theme.
                if (name.isEmpty() || customThemeRepository.themeNameExists(name, s.themeId ?: 0)) {
                    _state.update { it.copy(nameError = true) }
                    return@launch
                }
                _state.update { it.copy(isSaving = true) }
                try {
                    // Palettes are derived from the seeds on every save, so the stored palettes
                    // always follow the three colours shown.
                    val entity = buildThemeEntity(s.themeId ?: 0, name, s.description.trim(), s.primary, s.secondary, s.tertiary)
                    val id = customThemeRepository.saveTheme(entity)
                    // Applying stores "custom:" plus the saved id, for example "custom:7". It is
                    // written only after the save returned that id.
                    if (apply) settingsRepository.dataStore.edit { saveThemePreferenceByIdentifierEdit(it, "custom:$id") }
                    // Keeping the returned id means a further save from this editor passes it as
                    // the entity id.
                    _state.update { it.copy(themeId = id, isSaving = false, saved = true) }
                } catch (e: Exception) {
                    Log.e("ThemeEditorViewModel", "Failed to save theme", e)
                    // Only isSaving is reset. saved stays false, and the failure goes only to the
                    // log.
                    _state.update { it.copy(isSaving = false) }
                }
            }
        }
    }

/** A colour's four roles (colour, on-colour, container, on-container) in the light or dark scheme. */
private fun roles(
    seed: Color,
    dark: Boolean,
): List<Int> {
    // In the dark scheme the main colour is the seed lightened 40% toward white. In the light
    // scheme it is the seed itself.
    val main = if (dark) lerp(seed, Color.White, 0.4f) else seed
    // Text on the main colour is the seed darkened 80% toward black when the main colour's
    // luminance is above 0.5, and white otherwise. A pale yellow seed gets a dark yellow-brown; a
    // navy seed gets white.
    val on = if (main.luminance() > 0.5f) lerp(seed, Color.Black, 0.8f) else Color.White
    // Containers move 50% toward black in the dark scheme and 70% toward white in the light
    // scheme.
    val container = if (dark) lerp(seed, Color.Black, 0.5f) else lerp(seed, Color.White, 0.7f)
    // Container text moves the other way: 80% toward white in the dark scheme, 60% toward black in
    // the light scheme.
    val onContainer = if (dark) lerp(seed, Color.White, 0.8f) else lerp(seed, Color.Black, 0.6f)
    // The order is fixed as colour, on-colour, container, on-container. buildThemeEntity reads
    // indices 0 to 3 in that order.
    return listOf(main, on, container, onContainer).map { it.toArgb() }
}

/** A theme entity whose palettes are derived from the three seed colours; the rest follows Material 3. */
internal fun buildThemeEntity(
    id: Long,
    name: String,
    description: String,
    primary: Color,
    secondary: Color,
    tertiary: Color,
): CustomThemeEntity {
    // One timestamp serves as both the created and the modified time.
    val now = System.currentTimeMillis()
    // Six role lists: one light and one dark list for each seed.
    val lp = roles(primary, false)
    val ls = roles(secondary, false)
    val lt = roles(tertiary, false)
    val dp = roles(primary, true)
    val ds = roles(secondary, true)
    val dt = roles(tertiary, true)
    // Error, background, surface and outline roles come unchanged from Material 3's default light
    // and dark schemes, so only the primary, secondary and tertiary roles follow the seeds.
    val l = lightColorScheme()
    val d = darkColorScheme()
    return CustomThemeEntity(
        id = id, name = name, description = description, createdTimestamp = now, modifiedTimestamp = now,
        seedPrimary = primary.toArgb(), seedSecondary = secondary.toArgb(), seedTertiary = tertiary.toArgb(),
        lightPrimary = lp[0], lightOnPrimary = lp[1], lightPrimaryContainer = lp[2], lightOnPrimaryContainer = lp[3],
        lightSecondary = ls[0], lightOnSecondary = ls[1], lightSecondaryContainer = ls[2], lightOnSecondaryContainer = ls[3],
        lightTertiary = lt[0], lightOnTertiary = lt[1], lightTertiaryContainer = lt[2], lightOnTertiaryContainer = lt[3],
        lightError = l.error.toArgb(), lightOnError = l.onError.toArgb(), lightErrorContainer = l.errorContainer.toArgb(),
        lightOnErrorContainer = l.onErrorContainer.toArgb(), lightBackground = l.background.toArgb(), lightOnBackground = l.onBackground.toArgb(),
        lightSurface = l.surface.toArgb(), lightOnSurface = l.onSurface.toArgb(), lightSurfaceVariant = l.surfaceVariant.toArgb(),
        lightOnSurfaceVariant = l.onSurfaceVariant.toArgb(), lightOutline = l.outline.toArgb(), lightOutlineVariant = l.outlineVariant.toArgb(),
        darkPrimary = dp[0], darkOnPrimary = dp[1], darkPrimaryContainer = dp[2], darkOnPrimaryContainer = dp[3],
        darkSecondary = ds[0], darkOnSecondary = ds[1], darkSecondaryContainer = ds[2], darkOnSecondaryContainer = ds[3],
        darkTertiary = dt[0], darkOnTertiary = dt[1], darkTertiaryContainer = dt[2], darkOnTertiaryContainer = dt[3],
        darkError = d.error.toArgb(), darkOnError = d.onError.toArgb(), darkErrorContainer = d.errorContainer.toArgb(),
        darkOnErrorContainer = d.onErrorContainer.toArgb(), darkBackground = d.background.toArgb(), darkOnBackground = d.onBackground.toArgb(),
        darkSurface = d.surface.toArgb(), darkOnSurface = d.onSurface.toArgb(), darkSurfaceVariant = d.surfaceVariant.toArgb(),
        darkOnSurfaceVariant = d.onSurfaceVariant.toArgb(), darkOutline = d.outline.toArgb(), darkOutlineVariant = d.outlineVariant.toArgb(),
    )
}

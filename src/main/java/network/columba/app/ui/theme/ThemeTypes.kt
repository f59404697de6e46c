package network.columba.app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** Light/dark choice; stored under its name. */
enum class ThemeMode {
    SYSTEM,
    LIGHT,
    DARK,
    ;

    companion object {
        /** Unknown or missing names fall back to [SYSTEM]. */
        fun fromIdentifier(id: String?): ThemeMode = entries.firstOrNull { it.name == id } ?: SYSTEM
    }
}

@Composable
fun ColumbaTheme(
    theme: AppTheme = PresetTheme.VIBRANT,
    themeMode: ThemeMode = ThemeMode.SYSTEM,
    content: @Composable () -> Unit,
) {
    val dark =
        when (themeMode) {
            ThemeMode.SYSTEM -> isSystemInDarkTheme()
            ThemeMode.LIGHT -> false
            ThemeMode.DARK -> true
        }
    MaterialTheme(colorScheme = theme.getColorScheme(dark), content = content)
}

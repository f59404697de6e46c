package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R
import network.columba.app.ui.components.CollapsibleSettingsCard
import network.columba.app.ui.theme.AppTheme
import network.columba.app.ui.theme.CustomTheme
import network.columba.app.ui.theme.PresetTheme

/** The preset and custom themes to pick from, the current one checked, and the way into the custom themes. */
@Composable
fun ThemeSelectionCard(
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    selectedTheme: AppTheme,
    customThemes: List<AppTheme>,
    onThemeChange: (AppTheme) -> Unit,
    onCustomThemesClick: () -> Unit,
) {
    CollapsibleSettingsCard(
        title = stringResource(R.string.settings_theme_title),
        icon = Icons.Default.Palette,
        isExpanded = isExpanded,
        onExpandedChange = onExpandedChange,
    ) {
        (PresetTheme.entries + customThemes).forEach { theme ->
            Row(Modifier.fillMaxWidth().clickable { onThemeChange(theme) }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text((theme as? PresetTheme)?.displayName ?: (theme as? CustomTheme)?.displayName ?: theme.identifier, Modifier.weight(1f))
                if (theme.identifier == selectedTheme.identifier) ThemeSelectionCardKt.`lambda$-1626740757`()
            }
        }
        OutlinedButton(onClick = onCustomThemesClick, content = ThemeSelectionCardKt.`lambda$380237131`)
    }
}

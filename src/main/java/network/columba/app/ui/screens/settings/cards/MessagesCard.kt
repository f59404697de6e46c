package network.columba.app.ui.screens.settings.cards

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R
import network.columba.app.data.model.ImageCompressionPreset
import network.columba.app.repository.SettingsRepository.MessageFontScale
import network.columba.app.ui.components.CollapsibleSettingsCard

/** The chat settings: how images are compressed, the message text size, the order of messages and threads. */
@Composable
fun MessagesCard(
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    imageCompressionPreset: ImageCompressionPreset,
    onImageCompressionPresetChange: (ImageCompressionPreset) -> Unit,
    fontScale: Float,
    onFontScaleChange: (Float) -> Unit,
    sortBySentTime: Boolean,
    onSortBySentTimeChange: (Boolean) -> Unit,
    threadsEnabled: Boolean,
    onThreadsEnabledChange: (Boolean) -> Unit,
) {
    CollapsibleSettingsCard(
        title = stringResource(R.string.settings_messages_title),
        icon = Icons.Default.Chat,
        isExpanded = isExpanded,
        onExpandedChange = onExpandedChange,
    ) {
        Text(stringResource(R.string.settings_messages_image_compression), style = MaterialTheme.typography.titleSmall)
        ImageCompressionPreset.entries.forEach { preset ->
            SettingsRadioRow(stringResource(preset.displayNameRes), preset == imageCompressionPreset) { onImageCompressionPresetChange(preset) }
        }
        Text(stringResource(R.string.settings_messages_font_size), style = MaterialTheme.typography.titleSmall)
        mapOf(
            MessageFontScale.SMALL to R.string.settings_messages_font_small,
            MessageFontScale.MEDIUM to R.string.settings_messages_font_medium,
            MessageFontScale.LARGE to R.string.settings_messages_font_large,
            MessageFontScale.EXTRA_LARGE to R.string.settings_messages_font_extra_large,
        ).forEach { (size, label) -> SettingsRadioRow(stringResource(label), size.scale == fontScale) { onFontScaleChange(size.scale) } }
        SettingsSwitchRow(stringResource(R.string.settings_messages_sort_by_sent), sortBySentTime, onSortBySentTimeChange)
        SettingsSwitchRow(stringResource(R.string.settings_messages_threads), threadsEnabled, onThreadsEnabledChange)
    }
}

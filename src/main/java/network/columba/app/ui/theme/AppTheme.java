package network.columba.app.ui.theme;

import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.graphics.Color;

import kotlin.Triple;

/**
 * A selectable app theme: a preset or a user-made custom theme. Declared in Java so that Kotlin
 * callers read {@code theme.identifier} while implementations override {@code getIdentifier()}.
 */
public interface AppTheme {
    ColorScheme getColorScheme(boolean isDarkTheme);

    Triple<Color, Color, Color> getPreviewColors(boolean isDarkTheme);

    /** Stored in settings; presets use "preset:NAME", custom themes "custom:ID". */
    String getIdentifier();
}

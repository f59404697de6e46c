/*
 * Builds one Material 3 light and one dark ColorScheme for each built-in theme and exposes them
 * through the PresetTheme enum, which implements AppTheme. Each scheme is a private top-level
 * value, created once and then shared by every caller. Compose's darkColorScheme and
 * lightColorScheme fill any role not passed with Material's baseline default. So only the Vibrant
 * pair, which sets every role, is fully determined here, while the other themes mix the roles they
 * set with library defaults. Callers pick a theme constant, then ask it for the scheme, preview
 * swatches or identifier, passing the current dark-mode flag where needed.
 */
package network.columba.app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** Vibrant theme color scheme built from the Columba palette. */
private val vibrantDarkScheme =
    darkColorScheme(
        primary = ColumbaPalette.accent,
        onPrimary = ColumbaPalette.Dark.background,
        primaryContainer = ColumbaPalette.Dark.card,
        onPrimaryContainer = ColumbaPalette.Dark.textPrimary,
        inversePrimary = ColumbaPalette.accent,
        secondary = ColumbaPalette.Dark.textSecondary,
        onSecondary = ColumbaPalette.Dark.background,
        secondaryContainer = ColumbaPalette.Dark.card,
        onSecondaryContainer = ColumbaPalette.Dark.textPrimary,
        tertiary = ColumbaPalette.accent,
        onTertiary = ColumbaPalette.Dark.background,
        tertiaryContainer = ColumbaPalette.Dark.card,
        onTertiaryContainer = ColumbaPalette.Dark.textPrimary,
        background = ColumbaPalette.Dark.background,
        onBackground = ColumbaPalette.Dark.textPrimary,
        surface = ColumbaPalette.Dark.surface,
        onSurface = ColumbaPalette.Dark.textPrimary,
        surfaceVariant = ColumbaPalette.Dark.card,
        onSurfaceVariant = ColumbaPalette.Dark.textSecondary,
        surfaceTint = ColumbaPalette.Dark.surface,
        inverseSurface = ColumbaPalette.Dark.textPrimary,
        inverseOnSurface = ColumbaPalette.Dark.background,
        error = ColumbaPalette.danger,
        onError = ColumbaPalette.Dark.textPrimary,
        errorContainer = ColumbaPalette.danger,
        onErrorContainer = ColumbaPalette.Dark.textPrimary,
        outline = ColumbaPalette.Dark.outline,
        outlineVariant = ColumbaPalette.Dark.outline,
        scrim = ColumbaPalette.Dark.background,
        surfaceDim = ColumbaPalette.Dark.background,
        surfaceBright = ColumbaPalette.Dark.card,
        surfaceContainerLowest = ColumbaPalette.Dark.background,
        surfaceContainerLow = ColumbaPalette.Dark.surface,
        surfaceContainer = ColumbaPalette.Dark.surface,
        surfaceContainerHigh = ColumbaPalette.Dark.surface,
        surfaceContainerHighest = ColumbaPalette.Dark.card,
    )

/**
 * Light counterpart of the Vibrant dark scheme, drawing on ColumbaPalette.Light and setting the
 * same full list of roles, so no baseline default shows through. Container roles all share
 * Light.card, and the five surfaceContainer tiers collapse onto three values: background, surface
 * and card. Unlike the dark scheme, surfaceBright maps to background and surfaceDim to surface
 * here. errorContainer reuses danger, so error and errorContainer render the same, and so do their
 * on-colors.
 */
private val vibrantLightScheme =
    lightColorScheme(
        primary = ColumbaPalette.accent,
        onPrimary = ColumbaPalette.Light.textPrimary,
        primaryContainer = ColumbaPalette.Light.card,
        onPrimaryContainer = ColumbaPalette.Light.textPrimary,
        inversePrimary = ColumbaPalette.accent,
        secondary = ColumbaPalette.Light.textSecondary,
        onSecondary = ColumbaPalette.Light.background,
        secondaryContainer = ColumbaPalette.Light.card,
        onSecondaryContainer = ColumbaPalette.Light.textPrimary,
        tertiary = ColumbaPalette.accent,
        onTertiary = ColumbaPalette.Light.textPrimary,
        tertiaryContainer = ColumbaPalette.Light.card,
        onTertiaryContainer = ColumbaPalette.Light.textPrimary,
        background = ColumbaPalette.Light.background,
        onBackground = ColumbaPalette.Light.textPrimary,
        surface = ColumbaPalette.Light.surface,
        onSurface = ColumbaPalette.Light.textPrimary,
        surfaceVariant = ColumbaPalette.Light.card,
        onSurfaceVariant = ColumbaPalette.Light.textSecondary,
        surfaceTint = ColumbaPalette.Light.surface,
        inverseSurface = ColumbaPalette.Light.textPrimary,
        inverseOnSurface = ColumbaPalette.Light.background,
        error = ColumbaPalette.danger,
        onError = ColumbaPalette.Light.background,
        errorContainer = ColumbaPalette.danger,
        onErrorContainer = ColumbaPalette.Light.background,
        outline = ColumbaPalette.Light.outline,
        outlineVariant = ColumbaPalette.Light.outline,
        // The scrim stays dark in the light scheme too
        scrim = ColumbaPalette.Dark.background,
        surfaceDim = ColumbaPalette.Light.surface,
        surfaceBright = ColumbaPalette.Light.background,
        surfaceContainerLowest = ColumbaPalette.Light.background,
        surfaceContainerLow = ColumbaPalette.Light.surface,
        surfaceContainer = ColumbaPalette.Light.surface,
        surfaceContainerHigh = ColumbaPalette.Light.surface,
        surfaceContainerHighest = ColumbaPalette.Light.card,
    )

/** Ocean theme color scheme - calm blues and teals inspired by the sea. */
private val oceanDarkScheme =
    darkColorScheme(
        primary = oceanBlue80,
        onPrimary = oceanOnPrimary80,
        primaryContainer = oceanContainer80,
        onPrimaryContainer = oceanOnContainer80,
        secondary = oceanTeal80,
        onSecondary = oceanOnSecondary80,
        tertiary = oceanCyan80,
        onTertiary = oceanOnTertiary80,
        surfaceVariant = oceanSurface80,
        outline = oceanOutline80,
        outlineVariant = oceanOutline80,
    )

/**
 * Sets only eleven roles: the primary, secondary and tertiary colors with their on-colors,
 * primaryContainer and its on-color, surfaceVariant, outline and outlineVariant. background,
 * surface, error, the secondary and tertiary containers and all surfaceContainer tiers come from
 * lightColorScheme's defaults, so they match whatever the library supplies rather than the ocean
 * values. The on-colors for primary, secondary and tertiary are Color.White, whereas the dark
 * scheme uses the dedicated ocean on-color values. outlineVariant is given the same value as
 * outline, so the two outline roles cannot be told apart.
 */
private val oceanLightScheme =
    lightColorScheme(
        primary = oceanBlue40,
        onPrimary = Color.White,
        primaryContainer = oceanContainer40,
        onPrimaryContainer = oceanOnContainer40,
        secondary = oceanTeal40,
        onSecondary = Color.White,
        tertiary = oceanCyan40,
        onTertiary = Color.White,
        surfaceVariant = oceanSurface40,
        outline = oceanOutline40,
        outlineVariant = oceanOutline40,
    )

/** Forest theme color scheme - natural greens inspired by nature. */
private val forestDarkScheme =
    darkColorScheme(
        primary = forestGreen80,
        onPrimary = forestOnPrimary80,
        primaryContainer = forestContainer80,
        onPrimaryContainer = forestOnContainer80,
        secondary = forestEmerald80,
        onSecondary = forestOnSecondary80,
        tertiary = forestSage80,
        onTertiary = forestOnTertiary80,
        surfaceVariant = forestSurface80,
        outline = forestOutline80,
        outlineVariant = forestOutline80,
    )

/**
 * Uses the same eleven-role shape as the ocean light scheme, with the forest values whose names
 * end in 40, while the dark scheme above uses those ending in 80. Any role not listed here, such
 * as background or surface, falls back to the library default. Adding a role means passing it here
 * and in forestDarkScheme if both modes should change.
 */
private val forestLightScheme =
    lightColorScheme(
        primary = forestGreen40,
        onPrimary = Color.White,
        primaryContainer = forestContainer40,
        onPrimaryContainer = forestOnContainer40,
        secondary = forestEmerald40,
        onSecondary = Color.White,
        tertiary = forestSage40,
        onTertiary = Color.White,
        surfaceVariant = forestSurface40,
        outline = forestOutline40,
        outlineVariant = forestOutline40,
    )

/** Sunset theme color scheme - warm oranges and reds inspired by sunset. */
private val sunsetDarkScheme =
    darkColorScheme(
        primary = sunsetOrange80,
        onPrimary = sunsetOnPrimary80,
        primaryContainer = sunsetContainer80,
        onPrimaryContainer = sunsetOnContainer80,
        secondary = sunsetRed80,
        onSecondary = sunsetOnSecondary80,
        tertiary = sunsetCoral80,
        onTertiary = sunsetOnTertiary80,
        surfaceVariant = sunsetSurface80,
        outline = sunsetOutline80,
        outlineVariant = sunsetOutline80,
    )

/**
 * Same eleven-role layout as the ocean and forest light schemes, built from the sunset values
 * ending in 40. The primary, secondary and tertiary on-colors are fixed to Color.White. All
 * surfaces except surfaceVariant, along with every container other than primaryContainer, come
 * from the library defaults.
 */
private val sunsetLightScheme =
    lightColorScheme(
        primary = sunsetOrange40,
        onPrimary = Color.White,
        primaryContainer = sunsetContainer40,
        onPrimaryContainer = sunsetOnContainer40,
        secondary = sunsetRed40,
        onSecondary = Color.White,
        tertiary = sunsetCoral40,
        onTertiary = Color.White,
        surfaceVariant = sunsetSurface40,
        outline = sunsetOutline40,
        outlineVariant = sunsetOutline40,
    )

/** Monochrome theme color scheme - clean grayscale with minimal color. */
private val monochromeDarkScheme =
    darkColorScheme(
        primary = monoGray80,
        onPrimary = monoOnPrimary80,
        primaryContainer = monoContainer80,
        onPrimaryContainer = monoOnContainer80,
        secondary = monoSlate80,
        onSecondary = monoOnSecondary80,
        tertiary = monoCharcoal80,
        onTertiary = monoOnTertiary80,
        surfaceVariant = monoSurface80,
        outline = monoOutline80,
        outlineVariant = monoOutline80,
    )

/**
 * Grayscale light scheme with the same eleven roles as the other partial presets. Because
 * background and surface are not passed, the page and card colors come from lightColorScheme's
 * defaults, not from the mono values. Only surfaceVariant draws on monoSurface40.
 */
private val monochromeLightScheme =
    lightColorScheme(
        primary = monoGray40,
        onPrimary = Color.White,
        primaryContainer = monoContainer40,
        onPrimaryContainer = monoOnContainer40,
        secondary = monoSlate40,
        onSecondary = Color.White,
        tertiary = monoCharcoal40,
        onTertiary = Color.White,
        surfaceVariant = monoSurface40,
        outline = monoOutline40,
        outlineVariant = monoOutline40,
    )

/** OLED Black theme - dark backgrounds for OLED screens. */
private val oledBlackDarkScheme =
    darkColorScheme(
        primary = oledPrimary80,
        onPrimary = oledOnPrimary80,
        primaryContainer = oledContainer80,
        onPrimaryContainer = oledOnContainer80,
        secondary = oledSecondary80,
        onSecondary = oledOnSecondary80,
        tertiary = oledTertiary80,
        onTertiary = oledOnTertiary80,
        background = oledSurfaceDim80,
        onBackground = oledOnSurface80,
        surface = oledSurfaceDim80,
        onSurface = oledOnSurface80,
        surfaceVariant = oledSurface80,
        onSurfaceVariant = oledOnSurface80,
        surfaceTint = oledPrimary80,
        surfaceBright = oledSurfaceBright80,
        surfaceContainer = oledSurfaceContainer80,
        surfaceContainerHigh = oledSurfaceContainerHigh80,
        surfaceContainerHighest = oledSurfaceContainerHighest80,
        surfaceContainerLow = oledSurfaceContainerLow80,
        surfaceContainerLowest = oledSurfaceContainerLowest80,
        surfaceDim = oledSurfaceDim80,
    )

/**
 * Light counterpart of the OLED Black theme. It sets background and surface to the same
 * oledSurface40, and every on-surface and on-background role to oledOnContainer40. Unlike its dark
 * partner, it sets secondaryContainer and its on-color. It leaves out surfaceTint, outlineVariant
 * and all surfaceContainer and dim or bright tiers, which therefore come from the library
 * defaults. The dark scheme, in turn, omits outline and secondaryContainer. Each mode therefore
 * has gaps the other fills, which matters when checking that a role looks alike in both modes.
 */
private val oledBlackLightScheme =
    lightColorScheme(
        primary = oledPrimary40,
        onPrimary = Color.White,
        primaryContainer = oledContainer40,
        onPrimaryContainer = oledOnContainer40,
        secondary = oledSecondary40,
        onSecondary = Color.White,
        secondaryContainer = oledSecondaryContainer40,
        onSecondaryContainer = oledOnSecondaryContainer40,
        tertiary = oledTertiary40,
        onTertiary = Color.White,
        background = oledSurface40,
        onBackground = oledOnContainer40,
        surface = oledSurface40,
        onSurface = oledOnContainer40,
        surfaceVariant = oledContainer40,
        onSurfaceVariant = oledOnContainer40,
        outline = oledOutline40,
    )

/** Expressive theme color scheme - purple tones with mauve and sage accents. */
private val expressiveDarkScheme =
    darkColorScheme(
        primary = expressivePurple80,
        onPrimary = expressiveOnPrimary80,
        primaryContainer = expressiveContainer80,
        onPrimaryContainer = expressiveOnContainer80,
        secondary = expressiveMauve80,
        onSecondary = expressiveOnSecondary80,
        secondaryContainer = expressiveSecondaryContainer80,
        onSecondaryContainer = expressiveOnSecondaryContainer80,
        tertiary = expressiveSage80,
        onTertiary = expressiveOnTertiary80,
        tertiaryContainer = expressiveTertiaryContainer80,
        onTertiaryContainer = expressiveOnTertiaryContainer80,
        background = expressiveSurfaceDim80,
        onBackground = expressiveOnSurface80,
        surface = expressiveSurfaceDim80,
        onSurface = expressiveOnSurface80,
        surfaceVariant = expressiveSurface80,
        onSurfaceVariant = expressiveOnSurface80,
        surfaceTint = expressivePurple80,
        error = expressiveError80,
        onError = Color.Black,
        outline = expressiveOutline80,
        outlineVariant = expressiveOutline80,
        surfaceBright = expressiveSurfaceBright80,
        surfaceContainer = expressiveSurfaceContainer80,
        surfaceContainerHigh = expressiveSurfaceContainerHigh80,
        surfaceContainerHighest = expressiveSurfaceContainerHighest80,
        surfaceContainerLow = expressiveSurfaceContainerLow80,
        surfaceContainerLowest = expressiveSurfaceContainerLowest80,
        surfaceDim = expressiveSurfaceDim80,
    )

/**
 * Light Expressive scheme. tertiaryContainer reuses expressiveSage40, the tertiary color itself,
 * with Color.White on top, so tertiary and tertiaryContainer look the same. error is given as a
 * literal Color value rather than a named constant. The surfaceContainer and dim or bright tiers
 * are not passed, so they fall back to defaults, although the dark scheme sets every one of them.
 */
private val expressiveLightScheme =
    lightColorScheme(
        primary = expressivePurple40,
        onPrimary = Color.White,
        primaryContainer = expressiveContainer40,
        onPrimaryContainer = expressiveOnContainer40,
        secondary = expressiveMauve40,
        onSecondary = Color.White,
        secondaryContainer = expressiveSecondaryContainer40,
        onSecondaryContainer = expressiveOnSecondaryContainer40,
        tertiary = expressiveSage40,
        onTertiary = Color.White,
        tertiaryContainer = expressiveSage40,
        onTertiaryContainer = Color.White,
        background = expressiveSurface40,
        onBackground = expressiveOnContainer40,
        surface = expressiveSurface40,
        onSurface = expressiveOnContainer40,
        surfaceVariant = expressiveContainer40,
        onSurfaceVariant = expressiveOnContainer40,
        surfaceTint = expressivePurple40,
        error = Color(0xFFBA1A1A),
        onError = Color.White,
        outline = expressiveOutline40,
        outlineVariant = expressiveOutline40,
    )

/** The built-in themes, each with the light and dark schemes declared above. */
enum class PresetTheme(
    val displayName: String,
    private val lightScheme: ColorScheme,
    private val darkScheme: ColorScheme,
) : AppTheme {
    // The declaration order fixes each constant's ordinal and its position in entries and
    // values(). displayName is free text and need not match the constant name: OLED_BLACK shows as
    // "OLED Black".
    VIBRANT("Vibrant", vibrantLightScheme, vibrantDarkScheme),
    OCEAN("Ocean", oceanLightScheme, oceanDarkScheme),
    FOREST("Forest", forestLightScheme, forestDarkScheme),
    SUNSET("Sunset", sunsetLightScheme, sunsetDarkScheme),
    MONOCHROME("Monochrome", monochromeLightScheme, monochromeDarkScheme),
    OLED_BLACK("OLED Black", oledBlackLightScheme, oledBlackDarkScheme),
    EXPRESSIVE("Expressive", expressiveLightScheme, expressiveDarkScheme),
    ;

    // Returns one of the two stored schemes by reference; nothing is built or copied per call.
    // Repeated calls with the same flag therefore yield the same instance.
    override fun getColorScheme(isDarkTheme: Boolean): ColorScheme = if (isDarkTheme) darkScheme else lightScheme

    // Takes primary, secondary and tertiary, in that order, from whichever scheme the flag
    // selects, so the swatches follow dark mode just as the full scheme does. For VIBRANT, primary
    // and tertiary are both ColumbaPalette.accent, so two of its three swatches are always equal.
    // For the partial presets, all three roles are set explicitly, so no swatch comes from a
    // library default.
    override fun getPreviewColors(isDarkTheme: Boolean): Triple<Color, Color, Color> =
        getColorScheme(isDarkTheme).let { Triple(it.primary, it.secondary, it.tertiary) }

    // Built from the enum constant's name, not from displayName: OLED_BLACK gives
    // "preset:OLED_BLACK". Renaming a constant therefore changes its identifier, while editing
    // displayName leaves it unchanged. The "preset:" prefix is a fixed literal placed before every
    // constant's name.
    override fun getIdentifier(): String = "preset:$name"
}

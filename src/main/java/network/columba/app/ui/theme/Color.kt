package network.columba.app.ui.theme

import androidx.compose.ui.graphics.Color

// ==================== Mesh Status Colors ====================
val MeshConnected: Color = Color(0xFF4CAF50)

/**
 * WarningContainer is assigned from this val, so changing this amber also recolors warning
 * containers.
 */
val MeshLimited: Color = Color(0xFFFFC107)

/**
 * The 0xFF high byte of each literal is alpha, so every color in this file is fully opaque.
 */
val MeshOffline: Color = Color(0xFF9E9E9E)

// ==================== Other Colors ====================

// WarningContainer - same amber as the limited mesh status
val WarningContainer = MeshLimited

// OnWarningContainer - contrasting color for warning container
val OnWarningContainer = Color.Black

// ==================== Ocean Theme (Blue) ====================
val OceanBlue80 = Color(0xFF81D4FA)
val OceanTeal80 = Color(0xFF80DEEA)
val OceanCyan80 = Color(0xFF84FFFF)
val OceanBlue40 = Color(0xFF0277BD)
val OceanTeal40 = Color(0xFF00838F)
val OceanCyan40 = Color(0xFF0097A7)

// Ocean derived colors
val OceanOnPrimary80 = Color(0xFF003258)
val OceanContainer80 = Color(0xFF004B73)
/**
 * Same value as OceanBlue80 but written as its own literal, so it does not follow a change to
 * OceanBlue80.
 */
val OceanOnContainer80 = Color(0xFF81D4FA)
val OceanOnSecondary80 = Color(0xFF003738)
val OceanOnTertiary80 = Color(0xFF003D3E)
val OceanSurface80 = Color(0xFF40484C)
val OceanContainer40 = Color(0xFFD1E4FF)
val OceanOnContainer40 = Color(0xFF001D36)
val OceanSurface40 = Color(0xFFDCE3E9)
val OceanOutline80 = Color(0xFFA8B0B4)
val OceanOutline40 = Color(0xFF4A5458)

// ==================== Forest Theme (Green) ====================
val ForestGreen80 = Color(0xFFA5D6A7)
val ForestEmerald80 = Color(0xFF80CBC4)
val ForestSage80 = Color(0xFFC5E1A5)
val ForestGreen40 = Color(0xFF2E7D32)
val ForestEmerald40 = Color(0xFF00695C)
val ForestSage40 = Color(0xFF558B2F)

// Forest derived colors
val ForestOnPrimary80 = Color(0xFF0F3818)
val ForestContainer80 = Color(0xFF1F5229)
/**
 * Same value as ForestGreen80, written separately, so it does not track ForestGreen80.
 */
val ForestOnContainer80 = Color(0xFFA5D6A7)
val ForestOnSecondary80 = Color(0xFF00302F)
val ForestOnTertiary80 = Color(0xFF253614)
val ForestSurface80 = Color(0xFF414941)
val ForestContainer40 = Color(0xFFB7F0AD)
val ForestOnContainer40 = Color(0xFF002105)
val ForestSurface40 = Color(0xFFDEE5D9)
val ForestOutline80 = Color(0xFFA8B0A6)
val ForestOutline40 = Color(0xFF4A524A)

// ==================== Sunset Theme (Orange) ====================
val SunsetOrange80 = Color(0xFFFFCC80)
val SunsetRed80 = Color(0xFFEF9A9A)
val SunsetCoral80 = Color(0xFFFFAB91)
val SunsetOrange40 = Color(0xFFE65100)
val SunsetRed40 = Color(0xFFC62828)
val SunsetCoral40 = Color(0xFFD84315)

// Sunset derived colors
val SunsetOnPrimary80 = Color(0xFF4D2600)
val SunsetContainer80 = Color(0xFF6D3900)
/**
 * Same value as SunsetOrange80, written separately, so it does not track SunsetOrange80.
 */
val SunsetOnContainer80 = Color(0xFFFFCC80)
val SunsetOnSecondary80 = Color(0xFF4E0D0D)
val SunsetOnTertiary80 = Color(0xFF4D1807)
val SunsetSurface80 = Color(0xFF52443C)
val SunsetContainer40 = Color(0xFFFFDBC9)
val SunsetOnContainer40 = Color(0xFF2C1600)
val SunsetSurface40 = Color(0xFFF3DED4)
val SunsetOutline80 = Color(0xFFBAACA3)
val SunsetOutline40 = Color(0xFF5C504A)

// ==================== Monochrome Theme (Grey) ====================
// High contrast black and white theme
// Dark: Light grey primary, Light: Dark grey primary

// Dark mode colors (light grey primary on dark surfaces)
val MonoGray80 = Color(0xFFBDBDBD) // Light grey for dark theme primary
val MonoSlate80 = Color(0xFFE0E0E0) // Slightly lighter grey
val MonoCharcoal80 = Color(0xFFEEEEEE) // Off-white

// Light mode colors (dark grey primary on light surfaces)
val MonoGray40 = Color(0xFF424242) // Dark grey for light theme primary
val MonoSlate40 = Color(0xFF616161) // Medium grey
val MonoCharcoal40 = Color(0xFF757575) // Slightly lighter grey

// Mono derived colors (dark mode)
val MonoOnPrimary80 = Color(0xFF1C1B1F)
val MonoContainer80 = Color(0xFF343338)
/**
 * Same value as MonoGray80, written separately, so it does not track MonoGray80.
 */
val MonoOnContainer80 = Color(0xFFBDBDBD)
val MonoOnSecondary80 = Color(0xFF2B2930)
val MonoOnTertiary80 = Color(0xFF332D41)
val MonoSurface80 = Color(0xFF47464F) // Elevated surfaces

// Mono derived colors (light mode)
val MonoContainer40 = Color(0xFFE1E2EC)
val MonoOnContainer40 = Color(0xFF1A1C22)
val MonoSurface40 = Color(0xFFE3E1E9) // Elevated surfaces
val MonoOutline80 = Color(0xFFAFAEB2)
val MonoOutline40 = Color(0xFF505054)

// ==================== Expressive Theme (Material 3 Expressive) ====================
// Primary: #E5B6F2 → #5D386A (Purple)
// Secondary: #D5C0D7 → #534457 (Mauve)
// Tertiary: #B5CCBA → #5A7C6E (Sage)

// Light mode colors (primary on light surfaces)
val ExpressivePurple40 = Color(0xFF5D386A) // Primary
val ExpressiveMauve40 = Color(0xFF534457) // Secondary
val ExpressiveSage40 = Color(0xFF5A7C6E) // Tertiary

// Dark mode colors (primary on dark surfaces)
val ExpressivePurple80 = Color(0xFFE5B6F2) // Primary
val ExpressiveMauve80 = Color(0xFFD5C0D7) // Secondary
/**
 * ExpressiveSage80 also supplies ExpressiveSuccess80 and OledTertiary80, so a change here recolors
 * success states too.
 */
val ExpressiveSage80 = Color(0xFFB5CCBA) // Tertiary

// Light mode containers
val ExpressiveContainer40 = Color(0xFFF9D8FF) // PrimaryContainer
val ExpressiveOnContainer40 = Color(0xFF452152) // OnPrimaryContainer
val ExpressiveSecondaryContainer40 = Color(0xFFF2DCF3) // SecondaryContainer
val ExpressiveOnSecondaryContainer40 = Color(0xFF392C3D) // OnSecondaryContainer
val ExpressiveSurface40 = Color(0xFFF9F7FA) // Light surfaces
val ExpressiveOutline40 = Color(0xFF5A5259)

// Dark mode containers
val ExpressiveOnPrimary80 = Color(0xFF452152) // OnPrimary
/**
 * Same value as ExpressivePurple40, written as a separate literal. Likewise
 * ExpressiveOnContainer80 repeats ExpressiveContainer40 and ExpressiveOnSecondary80 repeats
 * ExpressiveOnSecondaryContainer40.
 */
val ExpressiveContainer80 = Color(0xFF5D386A) // Primary container (purple)
val ExpressiveOnContainer80 = Color(0xFFF9D8FF) // OnPrimaryContainer (light purple)
val ExpressiveOnSecondary80 = Color(0xFF392C3D) // OnSecondary
val ExpressiveOnTertiary80 = Color(0xFF1E3A30) // OnTertiary
val ExpressiveTertiaryContainer80 = Color(0xFF3E5F53) // TertiaryContainer
val ExpressiveOnTertiaryContainer80 = Color(0xFFD0E6DC) // OnTertiaryContainer for dark mode

// Dark mode brand surfaces
val ExpressiveSurface80 = Color(0xFF4C444D) // Branded dark surfaces
val ExpressiveOutline80 = Color(0xFFB0A6AF)
val ExpressiveOnSurface80 = Color(0xFFEAE0E7)
val ExpressiveSecondaryContainer80 = Color(0xFF4A3C4D)
val ExpressiveOnSecondaryContainer80 = Color(0xFFE7D7E9)

// Fixed-variant surface-container tones for composing grouped settings cards.
val ExpressiveSurfaceDim80 = Color(0xFF161217)
val ExpressiveSurfaceBright80 = Color(0xFF3D373D)
val ExpressiveSurfaceContainerLowest80 = Color(0xFF110D12)
val ExpressiveSurfaceContainerLow80 = Color(0xFF1F1A1F)
val ExpressiveSurfaceContainer80 = Color(0xFF231E23)
val ExpressiveSurfaceContainerHigh80 = Color(0xFF2D282E)
val ExpressiveSurfaceContainerHighest80 = Color(0xFF383339)

// Success color - used for success states
val ExpressiveSuccess80 = ExpressiveSage80

// Error color - distinct red with better contrast on surfaces
val ExpressiveError80 = Color(0xFFFFB4AB)

// ==================== Dynamic Color Scheme (Monet/Material You) ====================

val DynamicPrimary80 = Color(0xFFB4E8F0)
val DynamicSecondary80 = Color(0xFFE8B4D4)
val DynamicTertiary80 = Color(0xFFD4E8B4)

val DynamicPrimary40 = Color(0xFF00838F)
val DynamicSecondary40 = Color(0xFF8E44AD)
val DynamicTertiary40 = Color(0xFF689F38)

// ==================== OLED Theme (Pure Black) ====================
// Uses the Expressive colors with near-black and pure black surfaces

val OledPrimary80 = ExpressivePurple80 // #E5B6F2
/**
 * The trailing hex comments are copies of the current Expressive values. Nothing reads them, so
 * they drift if the Expressive source changes.
 */
val OledSecondary80 = ExpressiveMauve80 // #D5C0D7
val OledTertiary80 = ExpressiveSage80 // #B5CCBA

val OledPrimary40 = ExpressivePurple40 // #5D386A
val OledSecondary40 = ExpressiveMauve40 // #534457
val OledTertiary40 = ExpressiveSage40 // #5A7C6E

// OLED derived colors
val OledOnPrimary80 = ExpressiveOnPrimary80 // #452152
val OledContainer80 = ExpressiveContainer80 // #5D386A
val OledOnContainer80 = ExpressiveOnContainer80 // #F9D8FF
val OledOnSecondary80 = ExpressiveOnSecondary80 // #392C3D
val OledOnTertiary80 = ExpressiveOnTertiary80 // #1E3A30

// OLED surfaces - pure black backgrounds
val OledSurface80 = Color(0xFF101418) // Near-black surface
/**
 * Dim and ContainerLowest are both pure black. From there Low, Container, High, Highest and Bright
 * each get lighter, and OledSurface80 (101418) falls between Container and High.
 */
val OledSurfaceDim80 = Color(0xFF000000) // Pure black
val OledSurfaceBright80 = Color(0xFF252729) // Elevated surface
val OledSurfaceContainerLowest80 = Color(0xFF000000) // Pure black
val OledSurfaceContainerLow80 = Color(0xFF0A0C0E) // Very dark
val OledSurfaceContainer80 = Color(0xFF0E1013) // Dark container
val OledSurfaceContainerHigh80 = Color(0xFF12141A) // Elevated
val OledSurfaceContainerHighest80 = Color(0xFF1A1C21) // Highest elevation
/**
 * Same literal as ExpressiveOnSurface80, not assigned from it.
 */
val OledOnSurface80 = Color(0xFFEAE0E7) // Text on dark

// OLED light mode colors (same as Expressive)
val OledContainer40 = ExpressiveContainer40 // #F9D8FF
val OledOnContainer40 = ExpressiveOnContainer40 // #452152
val OledSecondaryContainer40 = ExpressiveSecondaryContainer40 // #F2DCF3
val OledOnSecondaryContainer40 = ExpressiveOnSecondaryContainer40 // #392C3D
val OledSurface40 = ExpressiveSurface40 // #F9F7FA
/**
 * Unlike the other OLED light values, this is its own literal rather than ExpressiveOutline40
 * (5A5259).
 */
val OledOutline40 = Color(0xFF7A7179) // Outline for light mode

package network.columba.app.ui.theme

import androidx.compose.ui.graphics.Color

// ==================== Mesh Status Colors ====================
val meshConnected: Color = Color(0xFF4CAF50)

/**
 * warningContainer is assigned from this val, so changing this amber also recolors warning
 * containers.
 */
val meshLimited: Color = Color(0xFFFFC107)

/**
 * The 0xFF high byte of each literal is alpha, so every color in this file is fully opaque.
 */
val meshOffline: Color = Color(0xFF9E9E9E)

// ==================== Other Colors ====================

// warningContainer - same amber as the limited mesh status
val warningContainer = meshLimited

// onWarningContainer - contrasting color for warning container
val onWarningContainer = Color.Black

// ==================== Ocean Theme (Blue) ====================
val oceanBlue80 = Color(0xFF81D4FA)
val oceanTeal80 = Color(0xFF80DEEA)
val oceanCyan80 = Color(0xFF84FFFF)
val oceanBlue40 = Color(0xFF0277BD)
val oceanTeal40 = Color(0xFF00838F)
val oceanCyan40 = Color(0xFF0097A7)

// Ocean derived colors
val oceanOnPrimary80 = Color(0xFF003258)
val oceanContainer80 = Color(0xFF004B73)
/**
 * Same value as oceanBlue80 but written as its own literal, so it does not follow a change to
 * oceanBlue80.
 */
val oceanOnContainer80 = Color(0xFF81D4FA)
val oceanOnSecondary80 = Color(0xFF003738)
val oceanOnTertiary80 = Color(0xFF003D3E)
val oceanSurface80 = Color(0xFF40484C)
val oceanContainer40 = Color(0xFFD1E4FF)
val oceanOnContainer40 = Color(0xFF001D36)
val oceanSurface40 = Color(0xFFDCE3E9)
val oceanOutline80 = Color(0xFFA8B0B4)
val oceanOutline40 = Color(0xFF4A5458)

// ==================== Forest Theme (Green) ====================
val forestGreen80 = Color(0xFFA5D6A7)
val forestEmerald80 = Color(0xFF80CBC4)
val forestSage80 = Color(0xFFC5E1A5)
val forestGreen40 = Color(0xFF2E7D32)
val forestEmerald40 = Color(0xFF00695C)
val forestSage40 = Color(0xFF558B2F)

// Forest derived colors
val forestOnPrimary80 = Color(0xFF0F3818)
val forestContainer80 = Color(0xFF1F5229)
/**
 * Same value as forestGreen80, written separately, so it does not track forestGreen80.
 */
val forestOnContainer80 = Color(0xFFA5D6A7)
val forestOnSecondary80 = Color(0xFF00302F)
val forestOnTertiary80 = Color(0xFF253614)
val forestSurface80 = Color(0xFF414941)
val forestContainer40 = Color(0xFFB7F0AD)
val forestOnContainer40 = Color(0xFF002105)
val forestSurface40 = Color(0xFFDEE5D9)
val forestOutline80 = Color(0xFFA8B0A6)
val forestOutline40 = Color(0xFF4A524A)

// ==================== Sunset Theme (Orange) ====================
val sunsetOrange80 = Color(0xFFFFCC80)
val sunsetRed80 = Color(0xFFEF9A9A)
val sunsetCoral80 = Color(0xFFFFAB91)
val sunsetOrange40 = Color(0xFFE65100)
val sunsetRed40 = Color(0xFFC62828)
val sunsetCoral40 = Color(0xFFD84315)

// Sunset derived colors
val sunsetOnPrimary80 = Color(0xFF4D2600)
val sunsetContainer80 = Color(0xFF6D3900)
/**
 * Same value as sunsetOrange80, written separately, so it does not track sunsetOrange80.
 */
val sunsetOnContainer80 = Color(0xFFFFCC80)
val sunsetOnSecondary80 = Color(0xFF4E0D0D)
val sunsetOnTertiary80 = Color(0xFF4D1807)
val sunsetSurface80 = Color(0xFF52443C)
val sunsetContainer40 = Color(0xFFFFDBC9)
val sunsetOnContainer40 = Color(0xFF2C1600)
val sunsetSurface40 = Color(0xFFF3DED4)
val sunsetOutline80 = Color(0xFFBAACA3)
val sunsetOutline40 = Color(0xFF5C504A)

// ==================== Monochrome Theme (Grey) ====================
// High contrast black and white theme
// Dark: Light grey primary, Light: Dark grey primary

// Dark mode colors (light grey primary on dark surfaces)
val monoGray80 = Color(0xFFBDBDBD) // Light grey for dark theme primary
val monoSlate80 = Color(0xFFE0E0E0) // Slightly lighter grey
val monoCharcoal80 = Color(0xFFEEEEEE) // Off-white

// Light mode colors (dark grey primary on light surfaces)
val monoGray40 = Color(0xFF424242) // Dark grey for light theme primary
val monoSlate40 = Color(0xFF616161) // Medium grey
val monoCharcoal40 = Color(0xFF757575) // Slightly lighter grey

// Mono derived colors (dark mode)
val monoOnPrimary80 = Color(0xFF1C1B1F)
val monoContainer80 = Color(0xFF343338)
/**
 * Same value as monoGray80, written separately, so it does not track monoGray80.
 */
val monoOnContainer80 = Color(0xFFBDBDBD)
val monoOnSecondary80 = Color(0xFF2B2930)
val monoOnTertiary80 = Color(0xFF332D41)
val monoSurface80 = Color(0xFF47464F) // Elevated surfaces

// Mono derived colors (light mode)
val monoContainer40 = Color(0xFFE1E2EC)
val monoOnContainer40 = Color(0xFF1A1C22)
val monoSurface40 = Color(0xFFE3E1E9) // Elevated surfaces
val monoOutline80 = Color(0xFFAFAEB2)
val monoOutline40 = Color(0xFF505054)

// ==================== Expressive Theme (Material 3 Expressive) ====================
// Primary: #E5B6F2 → #5D386A (Purple)
// Secondary: #D5C0D7 → #534457 (Mauve)
// Tertiary: #B5CCBA → #5A7C6E (Sage)

// Light mode colors (primary on light surfaces)
val expressivePurple40 = Color(0xFF5D386A) // Primary
val expressiveMauve40 = Color(0xFF534457) // Secondary
val expressiveSage40 = Color(0xFF5A7C6E) // Tertiary

// Dark mode colors (primary on dark surfaces)
val expressivePurple80 = Color(0xFFE5B6F2) // Primary
val expressiveMauve80 = Color(0xFFD5C0D7) // Secondary
/**
 * expressiveSage80 also supplies expressiveSuccess80 and oledTertiary80, so a change here recolors
 * success states too.
 */
val expressiveSage80 = Color(0xFFB5CCBA) // Tertiary

// Light mode containers
val expressiveContainer40 = Color(0xFFF9D8FF) // PrimaryContainer
val expressiveOnContainer40 = Color(0xFF452152) // OnPrimaryContainer
val expressiveSecondaryContainer40 = Color(0xFFF2DCF3) // SecondaryContainer
val expressiveOnSecondaryContainer40 = Color(0xFF392C3D) // OnSecondaryContainer
val expressiveSurface40 = Color(0xFFF9F7FA) // Light surfaces
val expressiveOutline40 = Color(0xFF5A5259)

// Dark mode containers
val expressiveOnPrimary80 = Color(0xFF452152) // OnPrimary
/**
 * Same value as expressivePurple40, written as a separate literal. Likewise
 * expressiveOnContainer80 repeats expressiveContainer40 and expressiveOnSecondary80 repeats
 * expressiveOnSecondaryContainer40.
 */
val expressiveContainer80 = Color(0xFF5D386A) // Primary container (purple)
val expressiveOnContainer80 = Color(0xFFF9D8FF) // OnPrimaryContainer (light purple)
val expressiveOnSecondary80 = Color(0xFF392C3D) // OnSecondary
val expressiveOnTertiary80 = Color(0xFF1E3A30) // OnTertiary
val expressiveTertiaryContainer80 = Color(0xFF3E5F53) // TertiaryContainer
val expressiveOnTertiaryContainer80 = Color(0xFFD0E6DC) // OnTertiaryContainer for dark mode

// Dark mode brand surfaces
val expressiveSurface80 = Color(0xFF4C444D) // Branded dark surfaces
val expressiveOutline80 = Color(0xFFB0A6AF)
val expressiveOnSurface80 = Color(0xFFEAE0E7)
val expressiveSecondaryContainer80 = Color(0xFF4A3C4D)
val expressiveOnSecondaryContainer80 = Color(0xFFE7D7E9)

// Fixed-variant surface-container tones for composing grouped settings cards.
val expressiveSurfaceDim80 = Color(0xFF161217)
val expressiveSurfaceBright80 = Color(0xFF3D373D)
val expressiveSurfaceContainerLowest80 = Color(0xFF110D12)
val expressiveSurfaceContainerLow80 = Color(0xFF1F1A1F)
val expressiveSurfaceContainer80 = Color(0xFF231E23)
val expressiveSurfaceContainerHigh80 = Color(0xFF2D282E)
val expressiveSurfaceContainerHighest80 = Color(0xFF383339)

// Success color - used for success states
val expressiveSuccess80 = expressiveSage80

// Error color - distinct red with better contrast on surfaces
val expressiveError80 = Color(0xFFFFB4AB)

// ==================== Dynamic Color Scheme (Monet/Material You) ====================

val dynamicPrimary80 = Color(0xFFB4E8F0)
val dynamicSecondary80 = Color(0xFFE8B4D4)
val dynamicTertiary80 = Color(0xFFD4E8B4)

val dynamicPrimary40 = Color(0xFF00838F)
val dynamicSecondary40 = Color(0xFF8E44AD)
val dynamicTertiary40 = Color(0xFF689F38)

// ==================== OLED Theme (Pure Black) ====================
// Uses the Expressive colors with near-black and pure black surfaces

val oledPrimary80 = expressivePurple80 // #E5B6F2
/**
 * The trailing hex comments are copies of the current Expressive values. Nothing reads them, so
 * they drift if the Expressive source changes.
 */
val oledSecondary80 = expressiveMauve80 // #D5C0D7
val oledTertiary80 = expressiveSage80 // #B5CCBA

val oledPrimary40 = expressivePurple40 // #5D386A
val oledSecondary40 = expressiveMauve40 // #534457
val oledTertiary40 = expressiveSage40 // #5A7C6E

// OLED derived colors
val oledOnPrimary80 = expressiveOnPrimary80 // #452152
val oledContainer80 = expressiveContainer80 // #5D386A
val oledOnContainer80 = expressiveOnContainer80 // #F9D8FF
val oledOnSecondary80 = expressiveOnSecondary80 // #392C3D
val oledOnTertiary80 = expressiveOnTertiary80 // #1E3A30

// OLED surfaces - pure black backgrounds
val oledSurface80 = Color(0xFF101418) // Near-black surface
/**
 * Dim and ContainerLowest are both pure black. From there Low, Container, High, Highest and Bright
 * each get lighter, and oledSurface80 (101418) falls between Container and High.
 */
val oledSurfaceDim80 = Color(0xFF000000) // Pure black
val oledSurfaceBright80 = Color(0xFF252729) // Elevated surface
val oledSurfaceContainerLowest80 = Color(0xFF000000) // Pure black
val oledSurfaceContainerLow80 = Color(0xFF0A0C0E) // Very dark
val oledSurfaceContainer80 = Color(0xFF0E1013) // Dark container
val oledSurfaceContainerHigh80 = Color(0xFF12141A) // Elevated
val oledSurfaceContainerHighest80 = Color(0xFF1A1C21) // Highest elevation
/**
 * Same literal as expressiveOnSurface80, not assigned from it.
 */
val oledOnSurface80 = Color(0xFFEAE0E7) // Text on dark

// OLED light mode colors (same as Expressive)
val oledContainer40 = expressiveContainer40 // #F9D8FF
val oledOnContainer40 = expressiveOnContainer40 // #452152
val oledSecondaryContainer40 = expressiveSecondaryContainer40 // #F2DCF3
val oledOnSecondaryContainer40 = expressiveOnSecondaryContainer40 // #392C3D
val oledSurface40 = expressiveSurface40 // #F9F7FA
/**
 * Unlike the other OLED light values, this is its own literal rather than expressiveOutline40
 * (5A5259).
 */
val oledOutline40 = Color(0xFF7A7179) // Outline for light mode

/*
 * Shares the backend's capabilities with composables through composition rather than parameters.
 */
package network.columba.app.ui.components

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import network.columba.app.rns.api.BackendCapabilities

/**
 * Static, so providing a new value recomposes the whole subtree; reads with no provider get
 * UNKNOWN.
 */
val LocalCapabilities: ProvidableCompositionLocal<BackendCapabilities> =
    staticCompositionLocalOf { BackendCapabilities.UNKNOWN }

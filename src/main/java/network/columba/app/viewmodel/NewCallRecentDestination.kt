/*
 * Holds one call destination's hash, input mode, label and optional icon styling.
 */
package network.columba.app.viewmodel

data class NewCallRecentDestination(
    val hash: String,
    val mode: NewCallInputMode,
    val label: String,
    val iconName: String? = null,
    val iconForegroundColor: String? = null,
    val iconBackgroundColor: String? = null,
)

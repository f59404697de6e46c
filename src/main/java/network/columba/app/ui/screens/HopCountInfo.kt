/*
 * Holds two strings, a main text and its subtitle, as one immutable value.
 */
package network.columba.app.ui.screens

internal data class HopCountInfo(
    val text: String,
    val subtitle: String,
)

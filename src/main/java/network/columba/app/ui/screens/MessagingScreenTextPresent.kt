/*
 * Reports whether a string is non-null; empty or blank strings still count.
 */
package network.columba.app.ui.screens

internal fun isPresent(value: String?): Boolean = value != null

/*
 * Turns a FlashText into display text, resolving resource ids with their format arguments or
 * returning raw text unchanged.
 */
package network.columba.app.ui.screens.flasher

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.rns.host.flasher.FlashText

/**
 * Composable because stringResource reads resources from the current composition.
 */
@Composable
internal fun FlashText.asString(): String =
  when (this) {
    is FlashText.Resource -> stringResource(id, *args.toTypedArray())
    is FlashText.Raw -> text
  }

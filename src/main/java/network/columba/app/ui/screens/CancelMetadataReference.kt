/*
 * Exposes the voice player's cancelMetadata as a bound String callback.
 */
package network.columba.app.ui.screens

import network.columba.app.audio.VoiceMessagePlayer

private fun cancelMetadataReference(player: VoiceMessagePlayer): (String) -> Unit = player::cancelMetadata

/*
 * Forwards each Boolean it receives to updateShowAudioAnnounces, acting as a (Boolean) -> Unit
 * callback.
 */
package network.columba.app.ui.screens

import network.columba.app.viewmodel.AnnounceStreamViewModel

internal class UpdateShowAudioAnnounces(
    private val viewModel: AnnounceStreamViewModel,
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) = viewModel.updateShowAudioAnnounces(show)
}

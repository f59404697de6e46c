package network.columba.app.ui.screens

import network.columba.app.viewmodel.AnnounceStreamViewModel

/**
 * Returns a callback that forwards each toggle straight to the view model.
 */
@Suppress("ktlint:standard:function-naming")
fun UpdateShowAudioAnnounces(
    announceStreamViewModel: AnnounceStreamViewModel,
): (Boolean) -> Unit = { show -> announceStreamViewModel.updateShowAudioAnnounces(show) }

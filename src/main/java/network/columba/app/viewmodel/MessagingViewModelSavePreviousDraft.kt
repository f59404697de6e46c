package network.columba.app.viewmodel

// Saves the draft of the previously open conversation before switching
private suspend fun MessagingViewModel.savePreviousDraft(
    previousHash: String,
    previousThreadHex: String?,
) {
    // lastDraftText is saved under the previous conversation's hash before anything switches.
    saveDraftNow(previousHash, lastDraftText, hexToBytesOrNull(previousThreadHex))
}

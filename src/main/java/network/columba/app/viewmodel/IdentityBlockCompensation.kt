/*
 * Invoking it has the view model's rnsCore block the record's remote identity hash, returning that
 * Result unchanged.
 */
package network.columba.app.viewmodel

import network.columba.app.data.model.CallHistoryRecord

private class IdentityBlockCompensation(
    private val viewModel: CallDetailsViewModel,
    private val record: CallHistoryRecord,
) {
    suspend operator fun invoke(): Result<Unit> =
        viewModel.rnsCore.blockIdentity(record.remoteIdentityHash)
}

/*
 * Invoking it asks the view model's rnsCore to blackhole the record's remote identity hash,
 * returning that Result unchanged.
 */
package network.columba.app.viewmodel

import network.columba.app.data.model.CallHistoryRecord

private class BlackholeCompensation(
    private val viewModel: CallDetailsViewModel,
    private val record: CallHistoryRecord,
) {
    suspend operator fun invoke(): Result<Unit> =
        viewModel.rnsCore.blackholeIdentity(
            record.remoteIdentityHash,
        )
}

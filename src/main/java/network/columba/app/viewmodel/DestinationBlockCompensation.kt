/*
 * Invoking it has rnsCore block the stored destination, returning rnsCore's Result unchanged.
 */
package network.columba.app.viewmodel

private class DestinationBlockCompensation(
    private val viewModel: CallDetailsViewModel,
    private val destination: String,
) {
    suspend operator fun invoke(): Result<Unit> =
        viewModel.rnsCore.blockDestination(destination)
}

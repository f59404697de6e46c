package network.columba.app.ui.screens

import kotlinx.coroutines.flow.FlowCollector

// Invokes the back navigation each time a deletion is reported.
class DeletedCollector(private val onBack: () -> Unit) : FlowCollector<Unit> {
    /**
     * The value carries nothing; every emission, repeats included, navigates back.
     */
    override suspend fun emit(value: Unit) {
        onBack()
    }
}

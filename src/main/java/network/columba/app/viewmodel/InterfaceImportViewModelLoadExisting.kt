package network.columba.app.viewmodel

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/** Loads all stored interfaces and reparses the import against them. */
internal suspend fun loadExistingInterfaces(
    model: InterfaceImportViewModel,
    sessionAtStart: Int,
    preserveSelection: Boolean,
) {
    val configs = try {
        model.interfaceRepository.getAllInterfaces().first()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // A failed load counts as no stored interfaces, so the reparse still runs.
        emptyList()
    }
    // A newer import session started while loading; leave its state alone.
    if (sessionAtStart != model.session) return
    // Stored only for the session that started this load.
    model.existingConfigs = configs
    model._state.update { it.copy(isLoadingExisting = false) }
    model.reparse(preserveSelection = preserveSelection)
}

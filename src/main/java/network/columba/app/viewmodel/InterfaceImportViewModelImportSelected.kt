package network.columba.app.viewmodel

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

/** See [InterfaceImportViewModel.importSelected]. */
internal class InterfaceImportViewModelImportSelected(
    private val viewModel: InterfaceImportViewModel,
    private val selected: List<InterfaceImportViewModel.ImportItem>,
    private val jobSession: Int,
) {
    suspend fun run() {
        try {
            val result = viewModel.importManager.importInterfaces(selected.map { it.config })
            // The result is only shown if no discard or rescan bumped the session while
            // importInterfaces was suspended; otherwise the state belongs to a newer session.
            if (jobSession == viewModel.session) {
                // Track the imported configs as already present so a subsequent
                // refresh under the same session doesn't treat them as new.
                viewModel.existingConfigs = viewModel.existingConfigs + selected.map { it.config }
                viewModel._state.update {
                    it.copy(
                        isScanning = false,
                        isImporting = false,
                        importedCount = result.insertedIds.size,
                        statusMessage =
                            buildString {
                                append("Added ${result.insertedIds.size} interface")
                                // Pluralises the count: 1 gives "Added 1 interface", while 0 or 3
                                // give "Added 0 interfaces" or "Added 3 interfaces".
                                if (result.insertedIds.size != 1) append("s")
                                if (!result.appliedLive) {
                                    append(" — open Network Interfaces to apply")
                                    result.applyErrorMessage?.let {
                                        append(" (live apply failed: $it)")
                                    }
                                }
                            },
                        // Entries that were saved but not applied live still need
                        // a manual apply. `importGeneration` lets the UI observe
                        // each import as a one-shot event.
                        importGeneration = it.importGeneration + 1,
                        needsManualApply = !result.appliedLive && result.insertedIds.isNotEmpty(),
                    )
                }
            } else {
                // Import succeeded but session was superseded — reload fresh state
                // so the new session's already-present tracking is accurate, and
                // keep a needed manual apply visible.
                viewModel._state.update {
                    it.copy(
                        isLoading = true,
                        isImporting = false,
                        needsManualApply = it.needsManualApply || (!result.appliedLive && result.insertedIds.isNotEmpty()),
                        importGeneration = it.importGeneration + 1,
                    )
                }
                // Reloads with the current session rather than jobSession, so the reload is tagged
                // for the session that superseded this job.
                viewModel.loadExisting(scanSession = viewModel.session, force = true)
            }
        } catch (e: CancellationException) {
            // Rethrown before the generic catch below so coroutine cancellation propagates instead
            // of being reported as a failed import; the finally block still resets the flags.
            throw e
        } catch (
            @Suppress("TooGenericExceptionCaught") e: Exception,
        ) {
            // A failure from a superseded job is never shown as a status message; that branch only
            // reloads.
            if (jobSession == viewModel.session) {
                viewModel._state.update {
                    it.copy(
                        isImporting = false,
                        statusMessage = "Couldn't add interfaces: ${e.message ?: "unknown error"}",
                    )
                }
            } else {
                // Session was bumped (discard or rescan) while suspended inside
                // importInterfaces. Reload fresh state for the new session.
                viewModel._state.update {
                    it.copy(
                        isLoading = true,
                        isImporting = false,
                    )
                }
                viewModel.loadExisting(scanSession = viewModel.session, force = true)
            }
        } finally {
            // Always clear the running flag, even when CancellationException
            // propagates or a session bump supersedes the coroutine. Reset
            // isImporting here too so the UI spinner clears.
            synchronized(viewModel.stateLock) {
                // Cleared under stateLock together with isImporting so both change as one step.
                viewModel.importRunning = false
                // Use update{} so we read the current (post-CancellationException) state
                // rather than a stale reference captured before suspension.
                viewModel._state.update { it.copy(isImporting = false) }
            }
        }
    }
}

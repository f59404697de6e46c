package network.columba.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.columba.app.data.config.InterfaceConfigCodec
import network.columba.app.repository.InterfaceRepository
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.service.InterfaceImportManager
import org.jacoco.agent.rt.internal_29a6edd.Offline

/**
 * Sheet for importing shared interface configs: paste or type any number of interface
 * snippets, parse them live, and import the selected ones.
 */
@HiltViewModel
class InterfaceImportViewModel
@Inject
constructor(
    internal val interfaceRepository: InterfaceRepository,
    internal val importManager: InterfaceImportManager,
) : ViewModel() {
    /** One parsed row, its duplicate classification, and whether it is currently selected. */
    data class ImportItem(
        val config: InterfaceConfig,
        val originalName: String,
        val duplicate: Boolean,
        val warnings: List<String>,
        val selected: Boolean,
    ) {
        /** True when duplicate-renaming changed the final name, so UI can show the rename. */
        val wasRenamed: Boolean get() = config.name != originalName

        companion object {
            @JvmStatic
            fun `$jacocoInit`(lookup: Any?, name: String?, type: Class<*>?): BooleanArray =
                Offline.getProbes(-5236470837264911857L, "network/columba/app/viewmodel/InterfaceImportViewModel\$ImportItem", 3)
        }
    }

    data class State(
        val isOpen: Boolean = false,
        val text: String = "",
        val items: List<ImportItem> = emptyList(),
        val errors: List<String> = emptyList(),
        val warnings: List<String> = emptyList(),
        val isLoadingExisting: Boolean = false,
        val isImporting: Boolean = false,
        val importedCount: Int = 0,
        val resultMessage: String? = null,
        /** True when the import was persisted but could not be applied yet. */
        val needsManualApply: Boolean = false,
        /** Ticks on every settled import, so the screen can react to each one. */
        val importGeneration: Int = 0,
    ) {
        val selectedCount: Int get() = items.count { it.selected }
        /**
         * False while the existing configs load, so an import never runs on un-resolved duplicate
         * flags.
         */
        val canImport: Boolean get() = selectedCount > 0 && !isImporting && !isLoadingExisting

        companion object {
            @JvmStatic
            fun `$jacocoInit`(lookup: Any?, name: String?, type: Class<*>?): BooleanArray =
                Offline.getProbes(7719482930516207731L, "network/columba/app/viewmodel/InterfaceImportViewModel\$State", 8)
        }
    }

    internal val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /** Current interface configs, loaded when the sheet opens, for duplicate detection. */
    internal var existingConfigs: List<InterfaceConfig> = emptyList()

    /**
     * True from an accepted [importSelected] until that import settles. Not touched by
     * [close], so a reopened sheet still shows the running import and cannot start a second one.
     */
    @Volatile internal var importRunning = false

    /** The in-flight import coroutine. */
    private var importJob: Job? = null

    /** In-flight load of [existingConfigs] off main; cancelled when the sheet closes. */
    private var loadJob: Job? = null

    /**
     * Sheet-session counter. [open] increments it once per opening; a load snapshots it at
     * start and publishes only while it still matches.
     */
    @Volatile
    internal var session: Int = 0

    // Guards session, importRunning and the state transitions made by open, importSelected and a
    // load's publish.
    internal val stateLock = Any()

    fun open(initialText: String = "") {
        synchronized(stateLock) {
            // New sheet session before the load launch, so a load from an earlier session
            // cannot publish into this one.
            session++
            // Start from a clean sheet, keeping only whether an import is still running.
            _state.value =
                State(
                    isOpen = true,
                    text = initialText,
                    isLoadingExisting = true,
                    isImporting = importRunning,
                    importedCount = 0,
                )
            // [initialText] is not parsed here: items stay empty until the existing-config
            // load finishes and re-parses, so duplicate detection is authoritative.
            loadExisting(session, preserveSelection = false)
        }
    }

    fun updateText(text: String) {
        _state.update { it.copy(text = text) }
        reparse()
    }

    // An index outside the list matches no row, so the state is left unchanged.
    fun toggle(index: Int) {
        _state.update { state ->
            state.copy(
                items = state.items.mapIndexed { i, item ->
                    if (i == index) item.copy(selected = !item.selected) else item
                },
            )
        }
    }

    fun importSelected() {
        synchronized(stateLock) {
            val current = _state.value
            // Both flags are checked: importRunning survives close and reopen, while the state
            // flag is reset by open, so the field is the one that blocks a second import across
            // sessions.
            if (current.isLoadingExisting || current.isImporting || importRunning) return
            val items = current.items.filter { it.selected }
            if (items.isEmpty()) return

            importRunning = true
            _state.update { it.copy(isImporting = true) }

            importJob?.cancel()
            // Snapshot the session so the post-import refresh runs only if the sheet has not been
            // reopened meanwhile.
            val sessionAtStart = session
            importJob =
                viewModelScope.launch(ioDispatcher) {
                    // Imports the rows selected at click time; text edits or toggles made while it
                    // runs do not change what is sent.
                    val outcome = importManager.importConfigs(items.map { it.config })
                    // Settled under the lock so open() never reads importRunning and isImporting
                    // out of step with each other.
                    synchronized(stateLock) {
                        importRunning = false
                        _state.update { state ->
                            when (outcome) {
                                is InterfaceImportManager.ImportOutcome.Rejected ->
                                    state.copy(
                                        isImporting = false,
                                        resultMessage = outcome.message,
                                        importGeneration = state.importGeneration + 1,
                                    )
                                is InterfaceImportManager.ImportOutcome.Imported ->
                                    state.copy(
                                        isImporting = false,
                                        importedCount = items.size,
                                        resultMessage = "Imported ${items.size} interface(s)",
                                        needsManualApply = outcome.needsManualApply,
                                        importGeneration = state.importGeneration + 1,
                                    )
                            }
                        }
                    }
                    // Refresh the known interfaces so the sheet reflects what was just imported.
                    if (session == sessionAtStart) {
                        // Keeps the user's choices across the refresh: rows already shown keep
                        // their selection even if they now resolve as duplicates.
                        loadExisting(sessionAtStart, preserveSelection = true)
                    }
                }
        }
    }

    fun reparse(preserveSelection: Boolean = false) {
        val current = _state.value
        val previousSelection =
            if (preserveSelection) {
                current.items
                    .associateBy({ "${it.originalName}|${InterfaceConfigCodec.identityKey(it.config)}" }, { it.selected })
            } else {
                emptyMap()
            }
        // Blank or whitespace-only text clears items, errors and warnings together, so no stale
        // rows remain.
        if (current.text.isBlank()) {
            _state.update { it.copy(items = emptyList(), errors = emptyList(), warnings = emptyList()) }
            return
        }

        val parsed = InterfaceConfigCodec.parseSnippet(current.text)
        // Duplicate detection uses whatever existingConfigs currently holds, which is only as
        // fresh as the last load that published.
        val resolved = InterfaceConfigCodec.resolveImports(parsed.interfaces, existingConfigs)
        val items =
            resolved.map { ri ->
                val key = "${ri.originalName}|${InterfaceConfigCodec.identityKey(ri.config)}"
                // New interfaces default ON, duplicates default OFF; a previously seen item
                // keeps its selection.
                ImportItem(
                    config = ri.config,
                    originalName = ri.originalName,
                    duplicate = ri.duplicate,
                    warnings = ri.warnings,
                    selected = previousSelection[key] ?: !ri.duplicate,
                )
            }
        _state.update {
            it.copy(
                items = items,
                errors = parsed.issues.filter { it.isError }.map { issue -> describe(issue) },
                warnings = parsed.issues.filter { !it.isError }.map { issue -> describe(issue) },
            )
        }
    }

    fun close() {
        // Cancel a pending load so its merge can't publish into a closed sheet. A running
        // import is left alone.
        loadJob?.cancel()
        // Text and items are kept; only open() resets them for the next session.
        _state.update { it.copy(isOpen = false) }
    }

    /** Called by the UI once it has surfaced [State.resultMessage]. */
    fun consumeResult() {
        _state.update { it.copy(resultMessage = null) }
    }

    /**
     * Load [existingConfigs] off main and re-parse. Keyed to the sheet session captured by the
     * caller: a load from a superseded session does not publish.
     */
    private fun loadExisting(sessionAtStart: Int, preserveSelection: Boolean = false) {
        // Only the latest load may publish; an older one is cancelled before its merge.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(ioDispatcher) {
            // Takes a single snapshot of the repository flow rather than staying subscribed.
            val configs = interfaceRepository.allInterfaces.first()
            synchronized(stateLock) {
                // A superseded session returns here, so it neither updates existingConfigs nor
                // re-parses.
                if (session != sessionAtStart) return@launch
                existingConfigs = configs
                _state.update { it.copy(isLoadingExisting = false) }
            }
            // Runs outside the lock; it reads the text and configs just published.
            reparse(preserveSelection)
        }
    }

    private fun describe(issue: InterfaceConfigCodec.Issue): String =
        issue.sectionName?.takeIf { it.isNotBlank() }?.let { "$it: ${issue.message}" } ?: issue.message

    /** Test seam for the dispatcher used by loads and imports. */
    companion object {
        /**
         * Read at each launch, so tests must replace it before calling open or importSelected.
         */
        @androidx.annotation.VisibleForTesting internal var ioDispatcher: CoroutineDispatcher = Dispatchers.IO

        @JvmStatic
        fun `$jacocoInit`(lookup: Any?, name: String?, type: Class<*>?): BooleanArray =
            Offline.getProbes(-1906388513774102549L, "network/columba/app/viewmodel/InterfaceImportViewModel", 64)
    }
}

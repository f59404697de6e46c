package network.columba.app.service

import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import network.columba.app.repository.InterfaceRepository
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.host.manager.filterByTransport
import network.columba.app.service.manager.InterfaceTransportObserver

/**
 * Persists a batch of [InterfaceConfig] rows and applies them to the running stack
 * with a single [RnsTransportAdmin.reloadInterfaces] call.
 */
@Singleton
class InterfaceImportManager
    @Inject
    constructor(
        private val interfaceRepository: InterfaceRepository,
        private val rnsBackend: RnsBackend,
        private val transportAdmin: RnsTransportAdmin,
        private val transportObserver: InterfaceTransportObserver,
        private val configManager: InterfaceConfigManager,
    ) {
        data class ImportApplyResult(
            /** Stored row IDs, in the same order as the input list. */
            val insertedIds: List<Long>,
            val appliedLive: Boolean,
            val applyErrorMessage: String? = null,
        )

        /**
         * Inserts every config in [configs] into the repository, then applies the resulting
         * enabled set to the runtime in one shot.
         *
         * Apply failures are not raised here: the newly enabled rows are marked as having
         * pending changes and the error message is returned in the [ImportApplyResult].
         */
        suspend fun importInterfaces(configs: List<InterfaceConfig>): ImportApplyResult {
            /**
             * Rows are stored before any apply and stay stored if it fails. The IDs keep input
             * order, which the zip below relies on.
             */
            val ids = configs.map { interfaceRepository.insertInterface(it) }
            val newlyEnabledIds =
                ids.zip(configs)
                    .filter { it.second.enabled }
                    .map { it.first }

            if (newlyEnabledIds.isEmpty()) {
                // No interfaces are enabled: nothing to apply.
                return ImportApplyResult(insertedIds = ids, appliedLive = true)
            }

            /**
             * Without hot reload, nothing is applied now and the new rows are only flagged as
             * pending.
             */
            if (!rnsBackend.capabilities.value.interfaces.hotReloadInterfaces) {
                markPending(newlyEnabledIds)
                return ImportApplyResult(insertedIds = ids, appliedLive = false)
            }

            return try {
                // Reloads the whole enabled set from the repository, not only the imported rows,
                // so interfaces that were already enabled are included in the reload.
                val enabled = interfaceRepository.getEnabledInterfaces().first()
                val snapshot = transportObserver.snapshotTransport()
                val filtered = filterByTransport(enabled, snapshot)
                transportAdmin.reloadInterfaces(filtered)
                ImportApplyResult(insertedIds = ids, appliedLive = true)
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation propagates instead of being turned into
                // a failed-apply result by the catch below.
                throw e
            } catch (e: Exception) {
                // Only the newly enabled rows are flagged. A null exception message falls back to
                // a fixed text.
                markPending(newlyEnabledIds)
                ImportApplyResult(
                    insertedIds = ids,
                    appliedLive = false,
                    applyErrorMessage = e.message ?: "Failed to apply interfaces to the running stack",
                )
            }
        }

        /** Outcome of an import for the import sheet. */
        sealed class ImportOutcome {
            /** Stored; [needsManualApply] when the running stack did not take them live. */
            data class Imported(val needsManualApply: Boolean) : ImportOutcome()

            data class Rejected(val message: String) : ImportOutcome()
        }

        /** [importInterfaces] for the import sheet: storing failures come back as [ImportOutcome.Rejected]. */
        suspend fun importConfigs(configs: List<InterfaceConfig>): ImportOutcome =
            try {
                ImportOutcome.Imported(needsManualApply = !importInterfaces(configs).appliedLive)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ImportOutcome.Rejected(e.message ?: "Import failed")
            }

        private fun markPending(ids: List<Long>) {
            for (id in ids) {
                configManager.setPendingChanges(true, id)
            }
        }
    }

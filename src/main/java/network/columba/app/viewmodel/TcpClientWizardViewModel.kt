/*
 * Gathers the settings of a TCP client interface over two steps: choosing a community server or
 * entering a host, then reviewing the fields. It saves them as an InterfaceConfig.TCPClient. All
 * input lives as strings and flags in one TcpClientWizardState, and ports stay text until
 * saveConfiguration parses and checks them. Saving inserts through InterfaceRepository, then flags
 * pending changes on InterfaceConfigManager, in that order. The outcome is reported through
 * isSaving, saveError and saveSuccess.
 */
package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.columba.app.R
import network.columba.app.data.model.TcpCommunityServer
import network.columba.app.repository.InterfaceRepository
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.service.InterfaceConfigManager

/** The steps of the TCP client wizard, in order. */
enum class TcpClientWizardStep { SERVER_SELECTION, REVIEW_CONFIGURE }

/** What the TCP client wizard shows and has gathered. */
data class TcpClientWizardState(
    val currentStep: TcpClientWizardStep = TcpClientWizardStep.SERVER_SELECTION,
    val selectedServer: TcpCommunityServer? = null,
    val interfaceName: String = "",
    val targetHost: String = "",
    val targetPort: String = "4242",
    val bootstrapOnly: Boolean = false,
    val socksProxyEnabled: Boolean = false,
    val socksProxyHost: String = "127.0.0.1",
    val socksProxyPort: String = "9050",
    val isSaving: Boolean = false,
    val saveError: UiMessage? = null,
    val saveSuccess: Boolean = false,
)

/** Adds a TCP client interface, to a known community server or a host the user types. */
@HiltViewModel
class TcpClientWizardViewModel
    @Inject
    constructor(
        private val interfaceRepository: InterfaceRepository,
        private val interfaceConfigManager: InterfaceConfigManager,
    ) : ViewModel() {
        private val _state = MutableStateFlow(TcpClientWizardState())
        val state: StateFlow<TcpClientWizardState> = _state.asStateFlow()

        fun selectServer(server: TcpCommunityServer?) {
            _state.update {
                // Clearing the choice keeps the name, host and port already filled in, so typed
                // text or values copied from a server stay.
                if (server == null) {
                    it.copy(selectedServer = null)
                } else {
                    // Choosing a server overwrites name, host, port and the bootstrap flag with
                    // the server's values. The SOCKS settings are left untouched.
                    it.copy(
                        selectedServer = server,
                        interfaceName = server.name,
                        targetHost = server.host,
                        targetPort = server.port.toString(),
                        bootstrapOnly = server.isBootstrap,
                    )
                }
            }
        }

        /** Pre-fills the wizard with a discovered interface's endpoint. */
        fun setInitialValues(
            name: String,
            host: String,
            port: Int,
        ) {
            // Jumps straight to the review step, since the endpoint is already known.
            _state.update { it.copy(interfaceName = name, targetHost = host, targetPort = port.toString(), currentStep = TcpClientWizardStep.REVIEW_CONFIGURE) }
        }

        fun updateInterfaceName(value: String) = _state.update { it.copy(interfaceName = value) }

        fun updateTargetHost(value: String) = _state.update { it.copy(targetHost = value) }

        fun updateTargetPort(value: String) = _state.update { it.copy(targetPort = value) }

        fun updateBootstrapOnly(value: Boolean) = _state.update { it.copy(bootstrapOnly = value) }

        fun updateSocksProxyEnabled(value: Boolean) = _state.update { it.copy(socksProxyEnabled = value) }

        fun updateSocksProxyHost(value: String) = _state.update { it.copy(socksProxyHost = value) }

        fun updateSocksProxyPort(value: String) = _state.update { it.copy(socksProxyPort = value) }

        fun goToReview() = _state.update { it.copy(currentStep = TcpClientWizardStep.REVIEW_CONFIGURE) }

        // Going back drops any save error, so it does not show again when the user returns to
        // review.
        fun goBack() = _state.update { it.copy(currentStep = TcpClientWizardStep.SERVER_SELECTION, saveError = null) }

        fun clearSaveError() = _state.update { it.copy(saveError = null) }

        /** Stores the interface and marks the configuration changed, so the stack picks it up. */
        fun saveConfiguration() {
            // This snapshot is what gets saved. Edits made while the insert runs are not included.
            val s = _state.value
            // Ports are trimmed, then parsed. " 4242 " gives 4242, while "abc" gives null and
            // "70000" fails the range check below.
            val port = s.targetPort.trim().toIntOrNull()
            val socksPort = s.socksProxyPort.trim().toIntOrNull()
            // Checks run in order and only the first failure is reported: a blank host, then a
            // target port outside 1..65535, then the SOCKS port. The SOCKS port is checked only
            // when the proxy is on.
            when {
                s.targetHost.isBlank() -> _state.update { it.copy(saveError = UiMessage.Text(R.string.tcp_wizard_target_host)) }
                port == null || port !in 1..65535 -> _state.update { it.copy(saveError = UiMessage.Text(R.string.tcp_wizard_target_port)) }
                s.socksProxyEnabled && (socksPort == null || socksPort !in 1..65535) ->
                    _state.update { it.copy(saveError = UiMessage.Text(R.string.tcp_wizard_socks_port)) }
                else ->
                    viewModelScope.launch {
                        _state.update { it.copy(isSaving = true, saveError = null) }
                        try {
                            interfaceRepository.insertInterface(
                                InterfaceConfig.TCPClient(
                                    name = s.interfaceName.trim().ifEmpty { s.targetHost.trim() },
                                    enabled = true,
                                    targetHost = s.targetHost.trim(),
                                    targetPort = port,
                                    bootstrapOnly = s.bootstrapOnly,
                                    socksProxyEnabled = s.socksProxyEnabled,
                                    socksProxyHost = s.socksProxyHost.trim(),
                                    socksProxyPort = socksPort ?: 9050,
                                ),
                            )
                            // Reached only after the insert returned, so a failed insert flags no
                            // pending change.
                            interfaceConfigManager.setPendingChanges(true)
                            _state.update { it.copy(isSaving = false, saveSuccess = true) }
                        } catch (e: Exception) {
                            Log.e("TcpClientWizardVM", "Failed to save TCP interface", e)
                            // Any exception from the insert or the flag ends saving with the
                            // exception's message, or with its class name when it has none.
                            _state.update { it.copy(isSaving = false, saveError = UiMessage.Raw(e.message ?: e.javaClass.simpleName)) }
                        }
                    }
            }
        }
    }

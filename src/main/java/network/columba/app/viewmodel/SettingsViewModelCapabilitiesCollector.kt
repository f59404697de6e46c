/*
 * Reacts to each BackendCapabilities emission by starting shared-instance availability tracking
 * when either performance flag allows it and no availability job is active. In that case it
 * launches a one-shot coroutine on the view model's scope that primes the hosting state, then
 * starts the monitor. The monitor starts right away and does not wait for the prime to finish.
 */
package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import network.columba.app.rns.api.BackendCapabilities

internal class SettingsViewModelCapabilitiesCollector(private val viewModel: SettingsViewModel) :
    FlowCollector<BackendCapabilities> {
    suspend override fun emit(value: BackendCapabilities) {
        if (
            value.performance.sharedInstanceAvailabilityChecks ||
            value.performance.shareInstanceHosting
        ) {
            
                // A null job counts as not active, so the first qualifying emission proceeds,
                // while later ones are skipped while the job runs.
                if (
                    viewModel.sharedInstanceAvailabilityJob?.isActive != true
                ) {
                    
                        // Prime the shared-instance state once settings have finished loading
                        viewModel.viewModelScope.launch {
                            // Suspends until a state with isLoading false appears, so the update
                            // works from loaded settings.
                            viewModel._state.first { !it.isLoading }
                            try {
                                val available = viewModel.sharedInstanceAvailability()
                                viewModel.updateHostingShareInstanceState(available, viewModel._state.value)
                            } catch (e: Throwable) {
                                Log.d(
                                    "SettingsViewModel",
                                    "One-shot prime skipped (${e::class.simpleName}): ${e.message}",
                                )
                            }
                        }
                        viewModel.startSharedInstanceAvailabilityMonitor()
                    
                }
        }
    }
}

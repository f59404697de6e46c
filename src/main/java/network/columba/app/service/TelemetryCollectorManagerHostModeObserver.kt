package network.columba.app.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

// Collects distinct host mode settings and hands each one to the host mode collector.
internal fun TelemetryCollectorManager.hostModeObserver(): suspend CoroutineScope.() -> Unit =
    {
        settingsRepository.telemetryHostModeEnabledFlow
            .distinctUntilChanged()
            .collect(TelemetryCollectorManagerHostModeCollector(this@hostModeObserver))
    }

package network.columba.app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Probes the local shared instance on the loopback interface (port 37428, 1000 ms timeout).
internal suspend fun SettingsViewModel.sharedInstanceAvailability(): Boolean =
    withContext(Dispatchers.IO) {
        // The IO dispatcher keeps the probe's network wait off the calling thread.
        SettingsViewModel.sharedInstanceProbe("127.0.0.1", 37428, 1000)
    }

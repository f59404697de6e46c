package network.columba.app.viewmodel

import android.util.Log
import java.util.concurrent.CancellationException

/**
 * Pre-load identity in background.
 * This runs in init; failures are logged, cancellation is rethrown.
 */
private suspend fun MessagingViewModel.preloadIdentity() {
    try {
        loadIdentityIfNeeded()
    } catch (e: CancellationException) {
        // Rethrown so cancellation still ends the coroutine; the Exception catch below would
        // swallow it.
        throw e
    } catch (e: Exception) {
        Log.e("MessagingViewModel", "Error pre-loading identity in init", e)
    }
}

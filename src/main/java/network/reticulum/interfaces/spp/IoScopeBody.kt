package network.reticulum.interfaces.spp

import kotlinx.coroutines.awaitCancellation

/**
 * Suspends until the scope is cancelled, then detaches the interface.
 */
internal suspend fun SppInterface.awaitCancellationOrDetach() {
	try {
		awaitCancellation()
	} finally {
		// awaitCancellation only ends by throwing, so detach runs exactly when the scope is
		// cancelled.
		detach()
	}
}

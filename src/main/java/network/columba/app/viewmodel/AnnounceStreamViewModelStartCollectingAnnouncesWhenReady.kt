/*
 * Gates announce collection on service status: a viewModelScope coroutine watches
 * rnsCore.networkStatus for up to 10 seconds and calls startCollectingAnnounces only once READY
 * arrives. An ERROR status, a timeout or any other exception ends the wait with just a log entry.
 */
package network.columba.app.viewmodel

import android.util.Log

import androidx.lifecycle.viewModelScope

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

import network.columba.app.rns.api.model.NetworkStatus

/**
 * Wait for service to become READY, then start collecting announces.
 */
fun AnnounceStreamViewModel.startCollectingAnnouncesWhenReady() {
    viewModelScope.launch {
        Log.d("AnnounceStreamViewModel", "Waiting for service to become READY...")

        try {
            // Wait for network status to be READY (with timeout)
            withTimeoutOrNull(10_000) {
                // first suspends until the predicate returns true; CONNECTING, SHUTDOWN and
                // INITIALIZING return false, so the wait continues through them.
                rnsCore.networkStatus.first { status ->
                    when (status) {
                        is NetworkStatus.READY -> {
                            Log.d("AnnounceStreamViewModel", "Service is READY, starting announce collection")
                            true
                        }

                        is NetworkStatus.ERROR -> {
                            Log.e("AnnounceStreamViewModel", "Service entered ERROR state: $status, not starting announce collection")
                            // Throwing aborts first and the timeout block; the exception reaches
                            // the catch below and is only logged.
                            throw RuntimeException("Service error: ${status.message}")
                        }

                        is NetworkStatus.CONNECTING -> {
                            Log.d("AnnounceStreamViewModel", "Service is CONNECTING, waiting...")
                            false
                        }

                        is NetworkStatus.SHUTDOWN -> {
                            Log.d("AnnounceStreamViewModel", "Service is SHUTDOWN, waiting...")
                            false
                        }

                        is NetworkStatus.INITIALIZING -> {
                            Log.d("AnnounceStreamViewModel", "Service is INITIALIZING, waiting...")
                            false
                        }
                    }
                }
            } ?: run {
                // Timeout occurred
                Log.e("AnnounceStreamViewModel", "Timeout waiting for service to become READY")
                // withTimeoutOrNull yields null only after 10 000 ms without READY, because first
                // otherwise returns the matching status.
                return@launch
            }

            // Only start collecting if we got READY status
            startCollectingAnnounces()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops when the scope is cancelled instead
            // of being swallowed by the general catch.
            throw e
        } catch (e: Exception) {
            Log.e("AnnounceStreamViewModel", "Error waiting for service readiness", e)
        }
    }
}

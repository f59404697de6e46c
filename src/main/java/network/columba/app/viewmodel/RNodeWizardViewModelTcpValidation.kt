/*
 * Checks whether a TCP endpoint accepts a connection and writes the outcome into the wizard's
 * state flow. validateTcpConnection marks the state as validating, runs the blocking attempt in
 * testTcpSocket on the IO dispatcher, then clears the flag and sets the success flag and any
 * message.
 */
package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import network.columba.app.R
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Tests TCP connectivity to the given host and port.
 * Updates the wizard [state] with success or failure feedback.
 */
internal suspend fun validateTcpConnection(
    state: MutableStateFlow<RNodeWizardState>,
    host: String,
    port: Int,
) {
    // The old message is cleared first, so stale feedback is not shown while the new attempt runs.
    state.update { it.copy(isTcpValidating = true, tcpValidationMessage = null) }

    try {
        val success =
            withContext(Dispatchers.IO) {
                testTcpSocket(host, port)
            }

        state.update {
            it.copy(
                isTcpValidating = false,
                tcpValidationSuccess = success,
                tcpValidationMessage =
                    if (!success) {
                        UiMessage.Text(R.string.rnode_wizard_tcp_connect_failed, listOf(host, port))
                    } else {
                        null
                    },
            )
        }
    } catch (e: Exception) {
        // This branch runs only for exceptions that escape testTcpSocket. The exception's own
        // message is shown when it has one, otherwise a fixed string.
        Log.e("RNodeWizardVM", "TCP validation error", e)
        state.update {
            it.copy(
                isTcpValidating = false,
                tcpValidationSuccess = false,
                tcpValidationMessage =
                    e.message?.let { message -> UiMessage.Raw(message) }
                        ?: UiMessage.Text(R.string.rnode_wizard_tcp_connection_failed),
            )
        }
    }
}

private fun testTcpSocket(
    host: String,
    port: Int,
): Boolean =
    try {
        // use closes the socket whether connect returns or throws. The connect timeout is 5000 ms.
        Socket().use { socket ->
            socket.connect(InetSocketAddress(host, port), 5000)
        }
        true
    } catch (e: Exception) {
        Log.w("RNodeWizardVM", "TCP connection test failed: ${e.message}")
        // Any failure becomes false, including a timeout, an unresolvable host or an out-of-range
        // port.
        false
    }

/*
 * Serves the app's own installed APK over plain HTTP on port 8080, so another device on the same
 * network can download it, and publishes the server's status as a state flow. startSharing finds
 * an IPv4 address, binds a server socket on an IO coroutine and accepts clients in a loop. It
 * hands each client to serve in its own child coroutine. stopSharing closes the socket to unblock
 * accept and cancels the job, and onCleared calls it so the port is released with the view model.
 */
package network.columba.app.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.ServerSocket
import java.net.Socket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Shares the installed app with a nearby device: a small HTTP server on the local network hands
 * out this APK, and the screen shows its address as a link and QR code.
 */
@HiltViewModel
class ApkSharingViewModel
    @Inject
    constructor(
        application: Application,
    ) : AndroidViewModel(application) {
        private val _state = MutableStateFlow(ApkSharingState())
        val state: StateFlow<ApkSharingState> = _state.asStateFlow()
        // Kept so stopSharing can close the listener from outside the accept loop.
        private var serverSocket: ServerSocket? = null
        private var serverJob: Job? = null

        /** Starts serving the APK on the network this device is on. */
        fun startSharing(mode: SharingMode = SharingMode.WIFI) {
            // Only one server runs at a time: a second start while the job runs would try to bind
            // PORT again.
            if (serverJob?.isActive == true) return
            val apk = File(getApplication<Application>().packageCodePath)
            val ip = localIpAddress()
            // With no usable address there is no URL to show, so the error is reported and no
            // socket is opened.
            if (ip == null) {
                _state.update { it.copy(errorMessage = UiMessage.Raw("No local network address"), sharingMode = mode) }
                return
            }
            serverJob =
                viewModelScope.launch(Dispatchers.IO) {
                    var listener: ServerSocket? = null
                    try {
                        // Binding throws if the port is taken; listener then stays null and the
                        // catch below reports it.
                        val socket = ServerSocket(PORT).also { serverSocket = it; listener = it }
                        _state.update {
                            it.copy(
                                isServerRunning = true,
                                localIp = ip,
                                downloadUrl = "http://$ip:$PORT/columba.apk",
                                apkSizeBytes = apk.length(),
                                sharingMode = mode,
                                errorMessage = null,
                            )
                        }
                        // accept blocks and does not react to cancellation; the loop ends when
                        // stopSharing closes the socket and accept throws.
                        while (isActive) {
                            val client = socket.accept()
                            launch {
                                try {
                                    serve(client, apk)
                                } catch (e: Exception) {
                                    Log.w(TAG, "APK transfer ended early", e)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A closed listener means stopSharing ended the loop, so the exception is
                        // expected and no error is shown. A failed bind leaves listener null, so
                        // it is reported.
                        if (listener?.isClosed != true) {
                            Log.e(TAG, "APK server failed", e)
                            _state.update { it.copy(errorMessage = UiMessage.Raw(e.message ?: e.javaClass.simpleName)) }
                        }
                    } finally {
                        listener?.close()
                        // Runs on every exit path, so the screen stops showing a URL once the
                        // server has stopped.
                        _state.update { it.copy(isServerRunning = false, downloadUrl = null) }
                    }
                }
        }

        fun stopSharing() {
            serverSocket?.close()
            serverSocket = null
            serverJob?.cancel()
            serverJob = null
        }

        private fun serve(
            client: Socket,
            apk: File,
        ) {
            // Only the request line is read; headers and path are ignored, so any GET gets the
            // APK. A client that closes before sending anything gives null, which becomes an empty
            // line and gets 405. use closes the socket after the reply.
            client.use { socket ->
                val requestLine = socket.getInputStream().bufferedReader().readLine().orEmpty()
                val out = socket.getOutputStream()
                if (!requestLine.startsWith("GET ")) {
                    out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                    return
                }
                val header =
                    "HTTP/1.1 200 OK\r\nContent-Type: application/vnd.android.package-archive\r\n" +
                        "Content-Length: ${apk.length()}\r\nContent-Disposition: attachment; filename=\"columba.apk\"\r\n" +
                        "Connection: close\r\n\r\n"
                out.write(header.toByteArray())
                apk.inputStream().use { it.copyTo(out) }
                out.flush()
            }
        }

        // Takes the first IPv4, non-loopback address on an up, non-loopback interface, in the
        // order the system lists them; gives null when there is no such interface.
        private fun localIpAddress(): String? =
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
                ?.hostAddress

        override fun onCleared() {
            stopSharing()
        }

        private companion object {
            const val TAG = "ApkSharingViewModel"
            const val PORT = 8080
        }
    }

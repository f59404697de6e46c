/*
 * Polls one outgoing message through PythonRnsLxmf, lets outgoingTransferPollAction choose
 * publish, stop or wait each round, and emits only changed progress to outgoingTransferProgress.
 */
package network.columba.app.rns.backend.py

import android.util.Log

import com.chaquo.python.PyObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import network.columba.app.rns.api.model.TransferProgressUpdate

/**
 * Polls an outgoing message every 500 ms and emits changed Resource progress updates until a
 * terminal update is seen or the poll action says to stop.
 */
internal suspend fun CoroutineScope.outgoingTransferPollLoop(
    lxmf: PythonRnsLxmf,
    lxmessage: PyObject,
    messageHash: String,
) {
    // Holds the last emitted update, so an equal snapshot is skipped and collectors see each
    // change once.
    var last: TransferProgressUpdate? = null
    while (isActive) {
        val state = lxmf.pyInt(lxmessage, "state") ?: 0
        val representation = lxmf.pyInt(lxmessage, "representation")
        when (outgoingTransferPollAction(representation, state)) {
            OutgoingTransferPollAction.PUBLISH -> {
                // A failed read is logged and counts as no update, so that round emits nothing and
                // polling continues.
                val update =
                    runCatching { lxmf.outgoingTransferUpdate(messageHash, lxmessage, state) }
                        .onFailure { Log.w("PythonRnsLxmf", "Unable to read outgoing Resource progress", it) }
                        .getOrNull()
                if (update != null && update != last) {
                    lxmf.outgoingTransferProgress.emit(update)
                    last = update
                }
                // Checked after emitting, so the terminal update reaches collectors before the
                // loop ends.
                if (update?.isTerminal() == true) return
            }
            OutgoingTransferPollAction.STOP -> return
            OutgoingTransferPollAction.WAIT -> Unit
        }
        // The 500 ms pause follows a wait or a non-terminal publish.
        delay(500L)
    }
}

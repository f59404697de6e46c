/*
 * Collects received messages for the test harness: each one is queued in the test controller,
 * logged with its source hash in hex, and then passed on for audio-field logging.
 */
package network.columba.app.test

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.rns.api.model.ReceivedMessage

internal object EnsureInitMessageCollector : FlowCollector<ReceivedMessage> {
    override suspend fun emit(value: ReceivedMessage) {
        // The lock is held only for the add, so logging runs outside it.
        synchronized(TestController.rxLock) { TestController.rxQueue.add(value) }
        val sourceHex = value.sourceHash.toHex()
        Log.i(
            "COLUMBA_TEST",
            "rx_msg source=stream from=$sourceHex id=${value.messageHash} content=${value.content.escape()}",
        )
        TestController.logAudioField(value)
    }
}

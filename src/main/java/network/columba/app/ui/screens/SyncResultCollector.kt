/*
 * Turns each message sync outcome into a short toast. ManualSyncResultLambda passes it to collect,
 * and emit maps the four outcome kinds to string resources one value at a time.
 */
package network.columba.app.ui.screens

import android.content.Context
import android.widget.Toast

import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.R
import network.columba.app.service.SyncResult

@Suppress("FunctionName", "ktlint:standard:function-naming")
internal class SyncResultCollector(
    private val context: Context,
) : FlowCollector<SyncResult> {
    override suspend fun emit(value: SyncResult) {
        val message =
            when (value) {
                is SyncResult.Success -> {
                    // Only a positive count selects the string with a number; for example, 3
                    // received messages gives the count variant filled with 3, while 0 falls back
                    // to the plain completion text.
                    if (value.messagesReceived > 0) {
                        context.getString(R.string.messaging_sync_complete_count, value.messagesReceived)
                    } else {
                        context.getString(R.string.messaging_sync_complete)
                    }
                }

                is SyncResult.Error -> {
                    // The error's message is first resolved against the context, then put into the
                    // failure string's placeholder.
                    context.getString(R.string.messaging_sync_failed, value.message.resolve(context))
                }

                is SyncResult.NoRelay -> {
                    context.getString(R.string.messaging_sync_no_relay)
                }

                is SyncResult.Timeout -> {
                    context.getString(R.string.messaging_sync_timeout)
                }
            }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

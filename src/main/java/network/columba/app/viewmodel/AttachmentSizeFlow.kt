/*
 * Maps each emitted list of file attachments to its total size in bytes, recomputed on every
 * upstream emission.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.util.FileAttachment

class AttachmentSizeFlow(
    private val upstream: Flow<List<FileAttachment>>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // An empty list sums to 0; each collection subscribes to the upstream afresh.
        upstream.collect { attachments ->
            collector.emit(attachments.sumOf { it.sizeBytes })
        }
    }
}

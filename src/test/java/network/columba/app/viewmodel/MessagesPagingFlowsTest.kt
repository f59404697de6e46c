package network.columba.app.viewmodel

import androidx.paging.PagingData
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.columba.app.ui.model.MessageUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MessagesPagingFlowsTest {
    private val pages = flowOf(PagingData.empty<MessageUi>(), PagingData.empty())

    @Test
    fun `each emitted page gets its own transform and every collect wraps anew`() = runBlocking {
        var transforms = 0
        val identity: () -> suspend (MessageUi) -> MessageUi = { transforms++; { it } }
        assertEquals(2, MessagesMappedFlow(pages, identity).toList().size)
        assertEquals(2, MappedMessagesFlow(pages, identity).toList().size)
        assertEquals(4, transforms)
        var wrappers = 0
        val paging = MessagesPagingFlow(pages) { c -> wrappers++; c }
        paging.toList(); paging.toList()
        assertEquals(2, wrappers)
    }

    @Test
    fun `resumed continuations re-enter emit and collect and complete into their caller`() {
        val got = mutableListOf<PagingData<MessageUi>>()
        val down = FlowCollector<PagingData<MessageUi>> { got += it }
        val done = mutableListOf<Result<Any?>>()
        val completion = Continuation<Any?>(EmptyCoroutineContext) { done += it }
        val collector = MessagesMappedCollector(down) { { it } }
        MessagingMappedFlowEmit(collector, PagingData.empty(), completion).resumeWith(Result.success(null))
        MessagingMappedFlowCollect(MessagesMappedFlow(pages) { { it } }, down, completion).resumeWith(Result.success(null))
        assertEquals(3, got.size)
        assertEquals(2, done.size)
        assertTrue(done.all { it.isSuccess })
    }
}

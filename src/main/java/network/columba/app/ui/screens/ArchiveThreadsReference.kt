/*
 * Wraps a MessagingViewModel as a one-argument function value that archives a list of thread ids
 * through that view model.
 */
package network.columba.app.ui.screens

import kotlin.jvm.internal.FunctionReferenceImpl
import network.columba.app.viewmodel.MessagingViewModel

// Bound reference to MessagingViewModel::archiveThreads.
@Suppress("UNCHECKED_CAST")
internal class ArchiveThreadsReference(
    viewModel: MessagingViewModel,
) : FunctionReferenceImpl(
        1,
        viewModel,
        MessagingViewModel::class.java,
        "archiveThreads",
        "archiveThreads(Ljava/util/List;)V",
        0,
    ),
    Function1<List<String>, Any?> {
    /**
     * Casts the stored receiver back to the view model and forwards the list unchanged.
     */
    override fun invoke(p1: List<String>) = (receiver as MessagingViewModel).archiveThreads(p1)
}

/*
 * Bound reference that wraps a MessagingViewModel as a one-argument callable unarchiving a list of
 * threads through unarchiveThreads.
 */
package network.columba.app.ui.screens

import kotlin.jvm.internal.FunctionReferenceImpl
import network.columba.app.viewmodel.MessagingViewModel

@Suppress("UNCHECKED_CAST")
internal class UnarchiveThreadsReference(
    viewModel: MessagingViewModel,
) : FunctionReferenceImpl(
        1,
        viewModel,
        MessagingViewModel::class.java,
        "unarchiveThreads",
        "unarchiveThreads(Ljava/util/List;)V",
        0,
    ),
    Function1<List<String>, Any?> {
    /**
     * Casts the stored receiver back to the view model and forwards the id list unchanged.
     */
    override fun invoke(p1: List<String>) = (receiver as MessagingViewModel).unarchiveThreads(p1)
}

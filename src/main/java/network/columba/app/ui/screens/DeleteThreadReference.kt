/*
 * Packages a MessagingViewModel as a one-argument callable that deletes a single thread by its id
 * string.
 */
package network.columba.app.ui.screens

import kotlin.jvm.internal.FunctionReferenceImpl
import network.columba.app.viewmodel.MessagingViewModel

// Bound reference to MessagingViewModel::deleteThread.
@Suppress("UNCHECKED_CAST")
internal class DeleteThreadReference(
    viewModel: MessagingViewModel,
) : FunctionReferenceImpl(
        1,
        viewModel,
        MessagingViewModel::class.java,
        "deleteThread",
        "deleteThread(Ljava/lang/String;)V",
        0,
    ),
    Function1<String, Any?> {
    /**
     * The receiver passed to the superclass is the only state; invoke casts it back and forwards
     * the id.
     */
    override fun invoke(p1: String) = (receiver as MessagingViewModel).deleteThread(p1)
}

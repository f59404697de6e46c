/*
 * Turns a MessagingViewModel into a one-argument callable that marks one thread, given by id, as
 * read.
 */
package network.columba.app.ui.screens

import kotlin.jvm.internal.FunctionReferenceImpl
import network.columba.app.viewmodel.MessagingViewModel

// Bound reference to MessagingViewModel::markThreadRead.
@Suppress("UNCHECKED_CAST")
internal class MarkThreadReadReference(
    viewModel: MessagingViewModel,
) : FunctionReferenceImpl(
        1,
        viewModel,
        MessagingViewModel::class.java,
        "markThreadRead",
        "markThreadRead(Ljava/lang/String;)V",
        0,
    ),
    Function1<String, Any?> {
    /**
     * Casts the receiver held by the superclass back to the view model and forwards the id.
     */
    override fun invoke(p1: String) = (receiver as MessagingViewModel).markThreadRead(p1)
}

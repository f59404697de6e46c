/*
 * Turns a MessagingViewModel into a one-argument callable that selects a thread by id, calling a
 * selectThread imported from the viewmodel package.
 */
package network.columba.app.ui.screens

import kotlin.jvm.internal.FunctionReferenceImpl
import network.columba.app.viewmodel.MessagingViewModel
import network.columba.app.viewmodel.selectThread

// Bound reference to MessagingViewModel::selectThread; a null id is passed through.
@Suppress("UNCHECKED_CAST")
internal class SelectThreadReference(
    viewModel: MessagingViewModel,
) : FunctionReferenceImpl(
        1,
        viewModel,
        MessagingViewModel::class.java,
        "selectThread",
        "selectThread(Ljava/lang/String;)V",
        0,
    ),
    Function1<String?, Any?> {
    /**
     * Casts the stored receiver back to the view model before the call, so the nullable id reaches
     * selectThread as given.
     */
    override fun invoke(p1: String?) = (receiver as MessagingViewModel).selectThread(p1)
}

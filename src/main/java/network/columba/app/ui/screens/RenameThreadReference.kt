/*
 * Turns a MessagingViewModel into a two-argument callable that renames a thread, taking its id and
 * a nullable new name.
 */
package network.columba.app.ui.screens

import kotlin.jvm.internal.FunctionReferenceImpl
import network.columba.app.viewmodel.MessagingViewModel

// Bound reference to MessagingViewModel::renameThread.
@Suppress("UNCHECKED_CAST")
internal class RenameThreadReference(
    viewModel: MessagingViewModel,
) : FunctionReferenceImpl(
        2,
        viewModel,
        MessagingViewModel::class.java,
        "renameThread",
        "renameThread(Ljava/lang/String;Ljava/lang/String;)V",
        0,
    ),
    Function2<String, String?, Any?> {
    /**
     * Arity 2 in the superclass matches Function2; both arguments, including a null name, are
     * forwarded unchanged.
     */
    override fun invoke(
        p1: String,
        p2: String?,
    ) = (receiver as MessagingViewModel).renameThread(p1, p2)
}

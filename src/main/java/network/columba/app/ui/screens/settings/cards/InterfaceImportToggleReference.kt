/*
 * Exposes toggle on a bound InterfaceImportViewModel as an Int-taking function value, passing the
 * index straight through.
 */
package network.columba.app.ui.screens.settings.cards

import kotlin.jvm.internal.FunctionReferenceImpl
import network.columba.app.viewmodel.InterfaceImportViewModel

/**
 * Arity 1 matches the single int in toggle(I)V.
 */
internal class InterfaceImportToggleReference(
    receiver: InterfaceImportViewModel,
) : FunctionReferenceImpl(1, receiver, InterfaceImportViewModel::class.java, "toggle", "toggle(I)V", 0),
    (Int) -> Any? {
    override fun invoke(index: Int) = (receiver as InterfaceImportViewModel).toggle(index)
}

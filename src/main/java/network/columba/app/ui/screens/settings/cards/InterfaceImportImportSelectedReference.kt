/*
 * Exposes importSelected on a bound InterfaceImportViewModel as a no-argument function value.
 */
package network.columba.app.ui.screens.settings.cards

import kotlin.jvm.internal.FunctionReferenceImpl
import network.columba.app.viewmodel.InterfaceImportViewModel

/**
 * The leading arity, 0, matches the empty parameter list in importSelected()V.
 */
internal class InterfaceImportImportSelectedReference(
    receiver: InterfaceImportViewModel,
) : FunctionReferenceImpl(0, receiver, InterfaceImportViewModel::class.java, "importSelected", "importSelected()V", 0),
    () -> Any? {
    override fun invoke() = (receiver as InterfaceImportViewModel).importSelected()
}

/*
 * Adapts close on a bound InterfaceImportViewModel to a no-argument function value.
 */
package network.columba.app.ui.screens.settings.cards

import kotlin.jvm.internal.FunctionReferenceImpl
import network.columba.app.viewmodel.InterfaceImportViewModel

// Function reference for InterfaceImportViewModel::close.
internal class InterfaceImportCloseReference(
    receiver: InterfaceImportViewModel,
) : FunctionReferenceImpl(0, receiver, InterfaceImportViewModel::class.java, "close", "close()V", 0),
    () -> Any? {
    /**
     * The base class keeps the receiver untyped, so invoke casts it back before calling close.
     */
    override fun invoke() = (receiver as InterfaceImportViewModel).close()
}

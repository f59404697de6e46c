/*
 * Exposes updateText on a bound InterfaceImportViewModel as a String-taking function value,
 * forwarding each text unchanged.
 */
package network.columba.app.ui.screens.settings.cards

import kotlin.jvm.internal.FunctionReferenceImpl
import network.columba.app.viewmodel.InterfaceImportViewModel

internal class InterfaceImportUpdateTextReference(
    receiver: InterfaceImportViewModel,
) : FunctionReferenceImpl(1, receiver, InterfaceImportViewModel::class.java, "updateText", "updateText(Ljava/lang/String;)V", 0),
    (String) -> Any? {
    /**
     * Casts back the receiver that the base class stores untyped.
     */
    override fun invoke(text: String) = (receiver as InterfaceImportViewModel).updateText(text)
}

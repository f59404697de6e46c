/*
 * Wraps a PythonCallManager as a one-argument callable that passes a Boolean to
 * setIncomingEnabled; the arity 1 and descriptor (Z)V match that single boolean parameter.
 */
package network.columba.app.rns.host

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference to [PythonCallManager.setIncomingEnabled].
 */
internal class IncomingEnabledReference(
    receiver: PythonCallManager,
) : FunctionReferenceImpl(
        1,
        receiver,
        PythonCallManager::class.java,
        "setIncomingEnabled",
        "setIncomingEnabled(Z)V",
        0,
    ),
    Function1<Boolean, Any?> {
    /**
     * Forwards enabled unchanged to the bound instance and returns Unit.
     */
    override fun invoke(enabled: Boolean) {
        (receiver as PythonCallManager).setIncomingEnabled(enabled)
    }
}

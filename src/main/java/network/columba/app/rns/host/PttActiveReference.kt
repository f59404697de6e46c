/*
 * Wraps a PythonCallManager as a one-argument callable that forwards a Boolean to setPttActive,
 * matching the declared arity 1.
 */
package network.columba.app.rns.host

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference to [PythonCallManager.setPttActive].
 */
internal class PttActiveReference(
    receiver: PythonCallManager,
) : FunctionReferenceImpl(
        1,
        receiver,
        PythonCallManager::class.java,
        "setPttActive",
        "setPttActive(Z)V",
        0,
    ),
    Function1<Boolean, Any?> {
    /**
     * The cast holds because the constructor takes only a PythonCallManager as receiver.
     */
    override fun invoke(active: Boolean) {
        (receiver as PythonCallManager).setPttActive(active)
    }
}

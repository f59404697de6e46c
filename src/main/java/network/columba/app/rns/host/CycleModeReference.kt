/*
 * Wraps a PythonCallManager as a no-argument callable that runs its cycleMode on each call.
 */
package network.columba.app.rns.host

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference to [PythonCallManager.cycleMode].
 */
internal class CycleModeReference(
    receiver: PythonCallManager,
) : FunctionReferenceImpl(
        0,
        receiver,
        PythonCallManager::class.java,
        "cycleMode",
        "cycleMode()V",
        0,
    ),
    Function0<Any?> {
    /**
     * The cast cannot fail, because the constructor accepts only a PythonCallManager as receiver.
     */
    override fun invoke() {
        (receiver as PythonCallManager).cycleMode()
    }
}

/*
 * Wraps a PythonCallManager as a one-argument callable that passes an Int to switchProfile; the
 * descriptor (I)V names one int parameter and no result.
 */
package network.columba.app.rns.host

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference to [PythonCallManager.switchProfile].
 */
internal class SwitchProfileReference(
    receiver: PythonCallManager,
) : FunctionReferenceImpl(
        1,
        receiver,
        PythonCallManager::class.java,
        "switchProfile",
        "switchProfile(I)V",
        0,
    ),
    Function1<Int, Any?> {
    /**
     * The profile value reaches switchProfile unchanged, with no range check here.
     */
    override fun invoke(profile: Int) {
        (receiver as PythonCallManager).switchProfile(profile)
    }
}

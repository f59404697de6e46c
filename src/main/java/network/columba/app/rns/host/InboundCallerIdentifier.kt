/*
 * A function object that takes the caller's identity and destination hash as Python objects and
 * passes both unchanged to the manager's onCallerIdentified.
 */
package network.columba.app.rns.host

import com.chaquo.python.PyObject

class InboundCallerIdentifier(
    private val receiver: PythonCallManager,
) : (PyObject, PyObject) -> Unit {
    override fun invoke(
        callerIdentity: PyObject,
        callerDestinationHash: PyObject,
    ) {
        receiver.onCallerIdentified(callerIdentity, callerDestinationHash)
    }
}

package network.columba.app.test

import android.util.Log

/**
 * Resolves the LXMF destination hex hash using three fallback strategies:
 * 1. `getLxmfDestination().hexHash` – direct hex from the Destination object
 * 2. `getLxmfDestination().hash.toHex()` – re-encode the raw byte array
 * 3. `getLxmfIdentity().hash.toHex()` – identity hash when the destination is
 *    unavailable.
 */
internal class GetDestAction {
    suspend operator fun invoke() {
        // getOrNull turns a failed lookup into null, so the fallback chain continues.
        val dest = TestController.rnsLxmf!!.getLxmfDestination().getOrNull()
        val ident = TestController.rnsLxmf!!.getLxmfIdentity().getOrNull()
        // The identity hash is used only when the destination, or both of its hash forms, are
        // null.
        val hex = dest?.hexHash ?: dest?.hash?.toHex() ?: ident?.hash?.toHex()
        if (hex == null) {
            Log.i("COLUMBA_TEST", "dest_err reason=not_ready")
        } else {
            Log.i("COLUMBA_TEST", "dest=$hex")
        }
    }
}

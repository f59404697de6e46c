package network.columba.app.test

import android.util.Log

// Logs result=1 when a path to the destination is known and result=0 when it
// is not; failures are reported as err.
internal suspend fun TestController.handleHasPath(toHex: String) {
    val toBytes = fromHex(toHex)
    if (toBytes == null) {
        Log.i("COLUMBA_TEST", "has_path to=$toHex result=err_bad_hex")
        return
    }
    val result =
        try {
            // A null rnsCore throws inside the try, so it is logged as an err result instead of
            // propagating.
            if (rnsCore!!.hasPath(toBytes)) "1" else "0"
        } catch (e: Throwable) {
            "err msg=${escape(e.message.orEmpty())}"
        }
    Log.i("COLUMBA_TEST", "has_path to=$toHex result=$result")
}

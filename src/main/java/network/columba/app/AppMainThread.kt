package network.columba.app

import android.os.Handler
import android.os.Looper

/**
 * Indirection seam for main-thread dispatch.
 *
 * By default [post] goes to the real Android main handler, and the current thread
 * counts as the main thread iff its Looper is the main looper. Both hooks are
 * mutable so they can be replaced.
 */
object AppMainThread {
    /** Post [runnable] to run on the Android main thread. */
    @Volatile
    var post: (Runnable) -> Unit = { runnable ->
        Handler(Looper.getMainLooper()).post(runnable)
    }

    /** Returns true iff the caller is on the Android main thread. */
    @Volatile
    var isMainThread: () -> Boolean = {
        Looper.myLooper() == Looper.getMainLooper()
    }
}

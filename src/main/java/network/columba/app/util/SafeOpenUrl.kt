package network.columba.app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [url] in a browser; false when no app can open it. */
fun Context.safeOpenUrl(url: String): Boolean =
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (_: ActivityNotFoundException) {
        false
    } catch (_: SecurityException) {
        false
    }

@JvmName("safeOpenUrlWith")
fun safeOpenUrl(context: Context, url: String): Boolean = context.safeOpenUrl(url)

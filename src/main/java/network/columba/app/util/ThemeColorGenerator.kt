package network.columba.app.util

import java.util.Locale

object ThemeColorGenerator {
    /** "#RRGGBB", or "#AARRGGBB" with [includeAlpha], uppercase. */
    fun argbToHex(argb: Int, includeAlpha: Boolean = true): String =
        if (includeAlpha) {
            String.format(Locale.ROOT, "#%08X", argb)
        } else {
            String.format(Locale.ROOT, "#%06X", argb and 0xFFFFFF)
        }
}

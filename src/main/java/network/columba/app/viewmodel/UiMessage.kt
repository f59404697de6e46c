package network.columba.app.viewmodel

import android.content.Context
import androidx.annotation.StringRes

/**
 * A user-facing message kept as a string resource with its format arguments, or as plain text,
 * and turned into a string only where a Context is at hand.
 */
sealed class UiMessage {
    data class Text(
        @StringRes val resId: Int,
        val args: List<Any> = emptyList(),
    ) : UiMessage()

    data class Raw(val text: String) : UiMessage()

    fun resolve(context: Context): String =
        when (this) {
            is Text -> context.getString(resId, *args.toTypedArray())
            is Raw -> text
        }
}

package network.columba.app.rns.host.flasher

import androidx.annotation.StringRes

/** Text for the flasher screens: a string resource with its format arguments, or raw text. */
sealed class FlashText {
    data class Resource(
        @StringRes val id: Int,
        val formatArgs: List<Any> = emptyList(),
    ) : FlashText() {
        val args: List<Any> get() = formatArgs
    }

    data class Raw(
        val text: String,
    ) : FlashText()
}

/** Builds a [FlashText.Resource] from a string id and its format arguments. */
internal fun flashText(
    @StringRes id: Int,
    vararg args: Any,
): FlashText = FlashText.Resource(id, args.toList())

/*
 * Builds the linkified annotated string off the main thread and publishes it into shared Compose
 * state; load() must run in a coroutine, and readers see the previous value until it finishes.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LinkifiedAnnotatedTextLoader(
    private val text: String,
    private val linkColor: Long,
    private val annotatedText: MutableState<AnnotatedString>,
) {
    suspend fun load() {
        val linkifiedText =
            withContext(Dispatchers.Default) {
                buildLinkifiedAnnotatedString(
                    text = text,
                    linkColor = linkColor,
                )
            }
        // The write happens after withContext returns, so it runs back on the caller's dispatcher
        // rather than on the background pool.
        annotatedText.value = linkifiedText
    }
}

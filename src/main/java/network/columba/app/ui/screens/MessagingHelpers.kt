package network.columba.app.ui.screens

import android.content.Context
import android.net.Uri
import android.util.Patterns
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

/** The bubble as drawn now, for the reaction overlay. */
internal suspend fun captureBubbleSnapshot(graphicsLayer: GraphicsLayer): ImageBitmap = graphicsLayer.toImageBitmap()

/** [text] with each web address underlined in [linkColor] and annotated as "url" for taps. */
internal fun buildLinkifiedAnnotatedString(
    text: String,
    linkColor: Long,
): AnnotatedString =
    buildAnnotatedString {
        append(text)
        val matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            addStyle(SpanStyle(color = Color(linkColor), textDecoration = TextDecoration.Underline), matcher.start(), matcher.end())
            addStringAnnotation("url", matcher.group(), matcher.start(), matcher.end())
        }
    }

/** An address as tapped, with https added when it names no scheme. */
internal fun String.toBrowsableUri(): Uri = Uri.parse(if (contains("://")) this else "https://$this")

/** Told when no app can open an attachment. */
internal fun showAttachmentOpenFailure(context: Context) = showNoAppToOpenFileToast(context)

/** The identicon input of a call-history peer: its hash's bytes (the text's bytes when it is not hex). */
internal fun callHistoryIdenticonBytes(hash: String): ByteArray =
    if (hash.length % 2 == 0 && hash.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }) {
        ByteArray(hash.length / 2) { hash.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    } else {
        hash.toByteArray()
    }

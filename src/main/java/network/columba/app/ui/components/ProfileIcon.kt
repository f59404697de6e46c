/*
 * Draws a round profile avatar. When an icon name and both colour strings are present and the name
 * resolves to a codepoint, the glyph is drawn as text in the icon font, centred on a filled
 * circle. In every other case it hands the fallback hash to Identicon at the same size.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import network.columba.app.R
import network.columba.app.ui.theme.MaterialDesignIcons

/**
 * Built once at file level, so every composition reuses one FontFamily instead of creating it on
 * each recomposition.
 */
private val MdiFont = FontFamily(Font(R.font.materialdesignicons))

/**
 * Renders a profile icon: if iconName+colors are provided, renders the MDI icon
 * on a colored circle; otherwise falls back to Identicon.
 */
@Composable
fun ProfileIcon(
    iconName: String?,
    foregroundColor: String?,
    backgroundColor: String?,
    size: Dp,
    fallbackHash: ByteArray,
    modifier: Modifier = Modifier,
) {
    // A name that MaterialDesignIcons cannot resolve also gives null here, which selects the
    // Identicon branch.
    val codepoint =
        if (iconName != null && foregroundColor != null && backgroundColor != null) {
            MaterialDesignIcons.getCodepointOrNull(iconName)
        } else {
            null
        }

    if (codepoint != null) {
        val fgColor =
            try {
                // A "#" is prefixed, so stored colours are expected without it. For example,
                // "FF0000" gives opaque red, while a malformed string throws
                // IllegalArgumentException and falls back to the default colour.
                Color(android.graphics.Color.parseColor("#$foregroundColor"))
            } catch (_: IllegalArgumentException) {
                Color.White
            }
        val bgColor =
            try {
                Color(android.graphics.Color.parseColor("#$backgroundColor"))
            } catch (_: IllegalArgumentException) {
                Color.Gray
            }
        // The glyph is sized to 60% of the diameter and converted through the current density. For
        // example, a 40.dp icon gets a 24.dp-equivalent font size.
        val fontSize = with(LocalDensity.current) { (size * 0.6f).toSp() }
        val iconDescription = stringResource(R.string.profile_icon_description)

        Box(
            modifier =
                modifier
                    .size(size)
                    .clip(CircleShape)
                    .background(bgColor)
                    .semantics { contentDescription = iconDescription },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = codepoint,
                fontFamily = MdiFont,
                fontSize = fontSize,
                color = fgColor,
            )
        }
    } else {
        // The caller's modifier is passed through, so layout applies the same way in both
        // branches.
        Identicon(hash = fallbackHash, size = size, modifier = modifier)
    }
}

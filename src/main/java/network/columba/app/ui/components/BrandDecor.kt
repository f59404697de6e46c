package network.columba.app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import network.columba.app.ui.theme.ColumbaPalette

/**
 * Layered, translucent flowing-wave band anchored to the given edge.
 * Three wave bands of the primary color at different depths.
 */
@Composable
fun BrandWaves(
    edge: WaveEdge,
    modifier: Modifier = Modifier,
    height: Dp = 160.dp,
) {
    // The theme color is read here because MaterialTheme is only readable in composable scope, not
    // inside the draw lambda below. All three bands share it and differ only in alpha.
    val accent = MaterialTheme.colorScheme.primary
    // Bands are painted back to front, so each later call draws over the earlier ones.
    Canvas(modifier = modifier.fillMaxWidth().height(height)) {
        // Back band.
        drawWave(edge, accent, baseFraction = 0.62f, amplitudeFraction = 0.20f, flip = false, fillAlpha = 0.06f, strokeAlpha = 0.20f)
        // Middle band, mirrored horizontally.
        drawWave(edge, accent, baseFraction = 0.46f, amplitudeFraction = 0.17f, flip = true, fillAlpha = 0.04f, strokeAlpha = 0.12f)
        // Front band, without an outline.
        drawWave(edge, accent, baseFraction = 0.30f, amplitudeFraction = 0.14f, flip = false, fillAlpha = 0.03f, strokeAlpha = 0f)
    }
}

private fun DrawScope.drawWave(
    edge: WaveEdge,
    color: Color,
    baseFraction: Float,
    amplitudeFraction: Float,
    flip: Boolean,
    fillAlpha: Float,
    strokeAlpha: Float,
) {
    val w = size.width
    val h = size.height
    val edgeY = if (edge == WaveEdge.Top) 0f else h
    // Depth grows away from the anchored edge (downward for a top edge, upward for a bottom edge).
    val sign = if (edge == WaveEdge.Top) 1f else -1f
    val base = h * baseFraction
    val amp = h * amplitudeFraction

    // With flip set, x(0) lands at the right edge, so the same curve is mirrored horizontally.
    fun x(value: Float): Float = if (flip) w - value else value
    // Maps a depth measured from the anchored edge to a canvas y. With h = 160 and baseFraction
    // 0.62, base is 99.2, so y is 99.2 for a Top edge and 60.8 for a Bottom edge.
    fun y(depth: Float): Float = sign * depth + edgeY

    val curve = Path().apply {
        moveTo(x(0f), y(base))
        cubicTo(x(w * 0.25f), y(base - amp), x(w * 0.5f), y(base + amp), x(w * 0.75f), y(base))
        // The first segment returns to base at three quarters of the width. This one ends at base
        // - amp * 0.5, nearer the anchored edge.
        cubicTo(x(w * 0.9f), y(base - amp * 0.6f), x(w * 0.97f), y(base - amp * 0.4f), x(w), y(base - amp * 0.5f))
    }
    // Closes the curve against the anchored edge to form the filled band.
    val fill = Path().apply {
        addPath(curve)
        // Runs straight from the curve's end to the edge and back along it, so the fill covers
        // exactly the area between crest and edge.
        lineTo(x(w), edgeY)
        lineTo(x(0f), edgeY)
        close()
    }
    drawPath(path = fill, color = color.copy(alpha = fillAlpha))
    // Hairline along the crest of the band.
    if (strokeAlpha > 0f) {
        drawPath(
            path = curve,
            color = color.copy(alpha = strokeAlpha),
            style = Stroke(width = 1.5.dp.toPx(), cap = StrokeCap.Round),
        )
    }
}

/**
 * A chat-bubble illustration: a rounded bubble with a tail and three accent
 * dots inside.
 */
@Composable
fun ChatBubbleIllustration(
    modifier: Modifier = Modifier,
    size: Dp = 120.dp,
) {
    Canvas(modifier = modifier.size(size)) {
        val w = this.size.width
        val h = this.size.height
        // Bubble: rounded rect with a tail.
        val body = Path().apply {
            addRoundRect(
                RoundRect(
                    rect = Rect(
                        topLeft = Offset(w * 0.16f, h * 0.22f),
                        bottomRight = Offset(w * 0.84f, h * 0.68f),
                    ),
                    cornerRadius = CornerRadius(w * 0.14f),
                ),
            )
        }
        // Tail
        val tail = Path().apply {
            moveTo(w * 0.30f, h * 0.62f)
            lineTo(w * 0.30f, h * 0.78f)
            lineTo(w * 0.45f, h * 0.66f)
            close()
        }
        // The tail starts at 0.62h, inside the body, which ends at 0.68h. The union gives one
        // outline, so the stroke does not trace the seam.
        val bubble = Path.combine(PathOperation.Union, body, tail)
        drawPath(bubble, color = ColumbaPalette.Dark.card)
        // A same-colored stroke with round joins widens the silhouette by half the stroke width
        // and softens the tail's corners.
        drawPath(
            bubble,
            color = ColumbaPalette.Dark.card,
            style = Stroke(width = w * 0.015f, join = StrokeJoin.Round),
        )
        // Three small dots in the bubble for the "..." hint.
        val dotR = w * 0.04f
        listOf(0.38f, 0.50f, 0.62f).forEach { dx ->
            drawCircle(color = ColumbaPalette.accent, radius = dotR, center = Offset(w * dx, h * 0.45f))
        }
    }
}

/**
 * Circular relay avatar: black circle with a vertical stack of three accent
 * dots and a relay badge in the top-end corner.
 */
@Composable
fun RelayAvatar(
    size: Dp,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    Box(
        modifier = modifier.size(size),
    ) {
        Canvas(Modifier.fillMaxSize()) {
            // Width doubles as height for the dot centers, so this drawing assumes the square box
            // set by size().
            val w = this.size.width
            // Black circle.
            drawCircle(
                color = Color.Black,
                radius = w / 2f,
            )
            // Vertical stack of accent dots.
            val dotRadius = w * 0.07f
            listOf(0.32f, 0.50f, 0.68f).forEach { dy ->
                drawCircle(
                    color = ColumbaPalette.accent,
                    radius = dotRadius,
                    center = Offset(w * 0.5f, w * dy),
                )
            }
        }
        // Relay icon overlay (small, top-right).
        Box(
            modifier = Modifier
                .size(size * 0.42f)
                .align(Alignment.TopEnd)
                // Pushes the badge slightly outward past the top-end corner.
                .offset(x = size * 0.06f, y = -(size * 0.06f))
                .background(Color.White, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The icon is 0.32 of size inside a 0.42 badge; at 48.dp that is about 15.4.dp inside
            // 20.2.dp.
            Icon(
                imageVector = ColumbaIcons.relay,
                contentDescription = contentDescription,
                modifier = Modifier.size(size * 0.32f),
                tint = Color.Black,
            )
        }
    }
}

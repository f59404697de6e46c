/*
 * Draws a round avatar from a byte hash, so a given hash always gives the same picture. The first
 * six bytes give two colors, and the hash bytes fill a 5x5 grid of dots that is mirrored left to
 * right. Hashes shorter than six bytes get a plain gray circle.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun Identicon(
    hash: ByteArray,
    size: Dp,
    modifier: Modifier = Modifier
) {
    // Six bytes are the minimum because the two colors read indexes 0 to 5; the grid wraps with
    // modulo, so it needs no more than that.
    if (hash.size >= 6) {
        val color1 = remember(hash) {
            // Masking with 0xFF turns the signed byte into 0 to 255, so byte -1 becomes 255 and
            // gives a channel value of 1.0f.
            val r = (hash[0].toInt() and 0xFF) / 255f
            val g = (hash[1].toInt() and 0xFF) / 255f
            val b = (hash[2].toInt() and 0xFF) / 255f
            Color(r, g, b)
        }
        val color2 = remember(hash) {
            val r = (hash[3].toInt() and 0xFF) / 255f
            val g = (hash[4].toInt() and 0xFF) / 255f
            val b = (hash[5].toInt() and 0xFF) / 255f
            Color(r, g, b)
        }

        Box(
            modifier = modifier
                .size(size)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surface) // Background behind the pattern
        ) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                // The cell size comes from the width alone, and size(size) keeps the box square; a
                // 40px width gives 8px cells and a 3.2px radius.
                val cellSize = this.size.width / 5f
                val radius = cellSize / 2.5f

                // Generate grid pattern from hash bytes
                // We use a 5x5 grid, where we only compute left side and mirror it
                val rows = 5
                val cols = 3 // 5, but we mirror for 2

                for (y in 0 until rows) {
                    for (x in 0 until cols) {
                        // Walks the 15 computed cells in row order and wraps; with a 6-byte hash,
                        // cell (y=1, x=0) gets index 3.
                        val bitIndex = (y * cols + x) % hash.size
                        // Bytes above 127 fill the cell, even ones in color1 and odd ones in
                        // color2: 200 draws color1, 201 color2, 100 nothing.
                        val byteVal = hash[bitIndex].toInt() and 0xFF

                        // Simple logic to decide if cell is filled
                        if (byteVal > 127) {
                            // Use mixed colors
                            val cellColor = if (byteVal % 2 == 0) color1 else color2

                            drawCircle(
                                color = cellColor,
                                radius = radius,
                                center = Offset(x * cellSize + cellSize / 2, y * cellSize + cellSize / 2)
                            )

                            // Mirror horizontally
                            if (x < 2) { // Don't double draw the middle column
                                // Columns 0 and 1 map to 4 and 3.
                                drawCircle(
                                    color = cellColor,
                                    radius = radius,
                                    center = Offset((4 - x) * cellSize + cellSize / 2, y * cellSize + cellSize / 2)
                                )
                            }
                        }
                    }
                }
            }
        }
    } else {
        // Fallback if hash is too short
        Box(
            modifier = modifier
                .size(size)
                .clip(CircleShape)
                .background(Color.Gray)
        )
    }
}

/*
 * Markdown image transformer that never loads an image. transform yields null image data for any
 * link, placeholderConfig returns a fixed 200 by 24 box, and intrinsicSize defers to the interface
 * default. Each method first fetches the shared coverage probe array from the Condy0 holder, then
 * sets its own probe indexes before returning.
 */
package network.columba.app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Density

import com.mikepenz.markdown.model.ImageData
import com.mikepenz.markdown.model.ImageTransformer
import com.mikepenz.markdown.model.ImageWidth
import com.mikepenz.markdown.model.PlaceholderConfig

import org.jacoco.agent.rt.internal_29a6edd.Offline

/**
 * ImageTransformer that blocks image loading.
 * Returns no image data and a fixed-size placeholder config.
 */
internal object BlockedImageTransformer : ImageTransformer {
    /**
     * Runs once, when the object is first used, and marks probes 0 and 13 of the 14-slot array.
     */
    init {
        val `$jacocoData` = `BlockedImageTransformer$$ExternalSynthetic$Condy0`.get() as BooleanArray
        `$jacocoData`[0] = true
        `$jacocoData`[13] = true
    }

    @Composable
    override fun transform(link: String): ImageData? {
        val `$jacocoData` = `BlockedImageTransformer$$ExternalSynthetic$Condy0`.get() as BooleanArray
        // Return null to prevent any image loading
        val imageData: ImageData? = null
        `$jacocoData`[1] = true
        `$jacocoData`[6] = true
        // The link is never read, so every image link gets the same null result.
        return imageData
    }

    override fun placeholderConfig(
        link: String,
        density: Density,
        containerSize: Size,
        imageWidth: ImageWidth,
        imageSize: Size,
        imageSizeChanged: ((String, Size) -> Unit)?,
    ): PlaceholderConfig {
        val `$jacocoData` = `BlockedImageTransformer$$ExternalSynthetic$Condy0`.get() as BooleanArray
        `$jacocoData`[7] = true
        `$jacocoData`[8] = true
        `$jacocoData`[9] = true
        `$jacocoData`[10] = true
        // Width 200 and height 24 are fixed. link, density, containerSize, imageWidth, imageSize
        // and imageSizeChanged are all ignored, so imageSizeChanged is never invoked.
        val size = PlaceholderConfig(Size(200.0F, 24.0F))
        `$jacocoData`[11] = true
        return size
    }

    @Composable
    override fun intrinsicSize(painter: Painter): Size {
        val `$jacocoData` = `BlockedImageTransformer$$ExternalSynthetic$Condy0`.get() as BooleanArray
        val intrinsicSize = super.intrinsicSize(painter)
        `$jacocoData`[12] = true
        return intrinsicSize
    }

    @JvmStatic
    fun `$jacocoInit`(lookup: Any?, name: String?, type: Class<*>?): BooleanArray {
        // Asks the JaCoCo runtime for this class id's probe array, sized 14 so that indexes 0
        // through 13 used above stay in range.
        return Offline.getProbes(5007968305878365697L, "network/columba/app/ui/components/BlockedImageTransformer", 14)
    }
}

/*
 * Loads the icon name table from the bundled font through init, which must run before any lookup,
 * then checks the table holds more than 1000 names, resolves two names to their code points and
 * returns null for an unknown name.
 */
package network.columba.app.ui.theme

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MaterialDesignIconsTest {
    @Test
    fun iconNamesComeFromTheBundledFont() {
        MaterialDesignIcons.init(ApplicationProvider.getApplicationContext())
        assertTrue(MaterialDesignIcons.getIconCount() > 1000)
        // The bundled font names U+2665 "heart" and U+0100 "Amacron".
        assertEquals("\u2665", MaterialDesignIcons.getCodepointOrNull("heart"))
        assertEquals("\u0100", MaterialDesignIcons.getCodepointOrNull("Amacron"))
        assertNull(MaterialDesignIcons.getCodepointOrNull("no-such-icon"))
    }
}

/*
 * Checks that a Text message resolves through Android resources with its format arguments, giving
 * the same string as getString with those arguments, and that a Raw message returns its text as it
 * is.
 */
package network.columba.app.viewmodel

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import network.columba.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiMessageTest {
    @Test
    fun textResolvesItsResourceWithArgumentsAndRawStaysAsIs() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals(
            context.getString(R.string.migration_save_export_failed, "disk full"),
            UiMessage.Text(R.string.migration_save_export_failed, listOf("disk full")).resolve(context),
        )
        assertEquals("as typed", UiMessage.Raw("as typed").resolve(context))
    }
}

/*
 * Checks how shared text and images are held until a conversation consumes them. Text given a
 * destination is handed out once to that destination only, and clearing the pickers leaves
 * assigned text in place. Images that were never assigned are dropped by clearIfUnassigned, while
 * new unassigned images are handed to whatever destination asks first.
 */
package network.columba.app.viewmodel

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedContentViewModelTest {
    @Test
    fun sharedTextGoesOnlyToTheConversationItWasAssignedTo() {
        val vm = SharedTextViewModel()
        vm.setText("hello")
        vm.assignToDestination("aa")
        // A different destination gets nothing and does not use up the text.
        assertNull(vm.consumeForDestination("bb"))
        assertEquals("hello", vm.consumeForDestination("aa"))
        // The first consume removes the text, so a second read gets null.
        assertNull(vm.consumeForDestination("aa"))
    }

    @Test
    fun leavingThePickersDropsOnlyUnassignedContent() {
        val text = SharedTextViewModel()
        text.setText("kept")
        text.assignToDestination("aa")
        text.clearIfUnassigned()
        assertEquals("kept", text.pendingText.value)

        val images = SharedImageViewModel()
        images.setImages(listOf(Uri.parse("content://x/1")))
        images.clearIfUnassigned()
        assertNull(images.pendingImages.value)
        images.setImages(listOf(Uri.parse("content://x/2")))
        // Images set without an assignment are returned for any destination.
        assertEquals(listOf(Uri.parse("content://x/2")), images.consumeForDestination("any"))
    }
}

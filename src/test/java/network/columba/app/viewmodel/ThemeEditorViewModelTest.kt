/*
 * Checks that a theme built in the editor is stored from its seed colours, can be made the active
 * theme, and is refused when its name is already taken. The view models launch their work on the
 * main looper, so each step is awaited with awaitState before the repository is read. A third view
 * model then deletes the stored theme through the same repository.
 */
package network.columba.app.viewmodel

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.columba.app.data.repository.CustomThemeRepository
import network.columba.app.data.repository.TestInstall
import network.columba.app.repository.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThemeEditorViewModelTest {
    /**
     * Each test instance gets a fresh install, so the theme table starts empty and single() below
     * finds exactly the theme this test saved.
     */
    private val install = TestInstall()
    private val themes = CustomThemeRepository(install.db.customThemeDao())
    private val settings = SettingsRepository(install.context, themes)

    /**
     * Polls up to 10 seconds, idling the main looper before each read, and returns the last value
     * read even after a timeout, so callers assert on the result.
     */
    private fun <T> awaitState(read: () -> T, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            if (done(read())) break
            Thread.sleep(20)
        }
        return read()
    }

    @Test
    fun aThemeIsSavedFromItsSeedsAndAppliedOnceItsNameIsFree() {
        val editor = ThemeEditorViewModel(themes, settings, SavedStateHandle())
        editor.updateName("Ocean")
        editor.selectRole(ThemeColorRole.SECONDARY)
        // The colour chosen while SECONDARY is selected becomes the secondary seed.
        editor.updateSelectedColor(Color(0xFF00897B))
        editor.saveTheme(apply = true)
        val saved = awaitState({ editor.state.value }) { it.saved }
        assertTrue(saved.saved)

        val stored = runBlocking { themes.getAllThemes().first() }.single()
        assertEquals("Ocean", stored.name)
        // The secondary seed is stored unchanged and also shows up as the light scheme's secondary
        // colour.
        assertEquals(Color(0xFF00897B).toArgb(), stored.entity.seedSecondary)
        assertEquals(Color(0xFF00897B).toArgb(), stored.entity.lightSecondary)
        // Saving with apply = true writes the theme preference as "custom:" followed by the new
        // theme's id.
        assertEquals("custom:${stored.id}", runBlocking { settings.dataStore.data.first() }[SettingsRepository.PreferencesKeys.THEME_PREFERENCE])

        val second = ThemeEditorViewModel(themes, settings, SavedStateHandle())
        second.updateName("Ocean")
        second.saveTheme()
        // Reusing the name "Ocean" sets nameError, and the count check below shows that nothing
        // was saved.
        assertTrue(awaitState({ second.state.value }) { it.nameError }.nameError)
        assertEquals(1, runBlocking { themes.getAllThemes().first() }.size)

        val management = ThemeManagementViewModel(themes)
        management.deleteTheme(stored.id)
        // Deletion is asynchronous, so the repository is polled until the list is empty.
        assertTrue(awaitState({ runBlocking { themes.getAllThemes().first() } }) { it.isEmpty() }.isEmpty())
    }
}

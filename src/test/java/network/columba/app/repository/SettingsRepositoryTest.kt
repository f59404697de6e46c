/*
 * Checks SettingsRepository against a real DataStore plus an in-memory Room database for custom
 * themes. It covers defaults and clamping, the notification mirror that ServiceSettingsAccessor
 * reads, and how the stored theme preference resolves to a preset or a custom theme. Each test
 * builds its own database and repository and then clears the DataStore before closing. Without
 * that clearing, values saved by one test would change the defaults another test sees.
 */
package network.columba.app.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.columba.app.data.db.ColumbaDatabase
import network.columba.app.data.model.NotificationPrivacyLevel
import network.columba.app.data.repository.CustomThemeRepository
import network.columba.app.rns.host.persistence.NotificationMirror
import network.columba.app.rns.host.persistence.ServiceSettingsAccessor
import androidx.datastore.preferences.core.edit
import androidx.compose.ui.graphics.Color
import network.columba.app.ui.theme.CustomTheme
import network.columba.app.ui.theme.PresetTheme
import network.columba.app.viewmodel.buildThemeEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsRepositoryTest {
    @Test
    fun settingWrittenIsReadBackAndDefaultsApply() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val db = Room.inMemoryDatabaseBuilder(context, ColumbaDatabase::class.java).allowMainThreadQueries().build()
        val settings = SettingsRepository(context, CustomThemeRepository(db.customThemeDao()))
        // With nothing stored, the limit reads as 1024 KB.
        assertEquals(1024, settings.incomingMessageSizeLimitKb.first())
        settings.saveIncomingMessageSizeLimitKb(100_000_000)
        // The limit is clamped to what the transport accepts.
        assertEquals(131072, settings.incomingMessageSizeLimitKb.first())
        settings.saveThreadsEnabled(true)
        // The flow reflects the saved value at its next emission, with no restart.
        assertEquals(true, settings.threadsEnabledFlow.first())
        settings.dataStore.edit { it.clear() } // the DataStore instance outlives the test in this sandbox
        db.close()
    }

    @Test
    fun notificationMirrorCarriesWhatTheServiceReads() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val db = Room.inMemoryDatabaseBuilder(context, ColumbaDatabase::class.java).allowMainThreadQueries().build()
        val settings = SettingsRepository(context, CustomThemeRepository(db.customThemeDao()))
        val service = ServiceSettingsAccessor(context)
        // Before any sync, the service side has no mirror to read.
        assertNull(service.getNotificationMirror())
        settings.dataStore.edit {
            // The privacy level and the received-message switch are changed inside one DataStore
            // edit, so they are written together.
            saveNotificationPrivacyLevelEdit(it, NotificationPrivacyLevel.SENDER_ONLY)
            it[SettingsRepository.PreferencesKeys.NOTIFICATION_RECEIVED_MESSAGE] = false
        }
        // The edit above went only to the DataStore; this call makes the edited values visible to
        // the ServiceSettingsAccessor.
        settings.syncNotificationMirror()
        // SENDER_ONLY shows up as revealSender true and revealPreview false.
        assertEquals(NotificationMirror(true, false, true, revealPreview = false, revealSender = true), service.getNotificationMirror())
        // The calls switch reaches the service as soon as it is saved.
        settings.saveAllowCallsFromContactsOnly(true)
        assertTrue(service.isCallsFromContactsOnly())
        settings.dataStore.edit { it.clear() } // the DataStore instance outlives the test in this sandbox
        db.close()
    }

    @Test
    fun themePreferenceResolvesPresetsAndCustomThemes() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val db = Room.inMemoryDatabaseBuilder(context, ColumbaDatabase::class.java).allowMainThreadQueries().build()
        val themes = CustomThemeRepository(db.customThemeDao())
        val settings = SettingsRepository(context, themes)
        // With no stored preference, VIBRANT is the default.
        assertEquals(PresetTheme.VIBRANT, settings.themePreferenceFlow.first())
        settings.saveThemePreference(PresetTheme.OCEAN)
        // A preset is stored by reference and resolves back to the same enum value.
        assertEquals(PresetTheme.OCEAN, settings.themePreferenceFlow.first())
        val id = themes.saveTheme(buildThemeEntity(0, "Red", "", Color.Red, Color.Green, Color.Blue))
        // The stored row is turned into an AppTheme before saving, so the preference points at a
        // theme-table row that the flow resolves later.
        settings.saveThemePreference(settings.customThemeDataToAppTheme(settings.getCustomThemeById(id)!!))
        val custom = settings.themePreferenceFlow.first() as CustomTheme
        // Red, the first colour given to buildThemeEntity, becomes the primary of the light
        // scheme.
        assertEquals(Color.Red, custom.getColorScheme(false).primary)
        // A deleted custom theme falls back to the default preset.
        themes.deleteTheme(id)
        // The flow looks the theme up again, so deleting the row changes its next value without
        // the preference being saved again.
        assertEquals(PresetTheme.VIBRANT, settings.themePreferenceFlow.first())
        settings.dataStore.edit { it.clear() }
        db.close()
    }
}

package network.columba.app.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.columba.app.data.db.ColumbaDatabase
import network.columba.app.data.repository.CustomThemeRepository
import org.junit.Assert.assertEquals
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
        assertEquals(1024, settings.incomingMessageSizeLimitKb.first())
        settings.saveIncomingMessageSizeLimitKb(100_000_000)
        // The limit is clamped to what the transport accepts.
        assertEquals(131072, settings.incomingMessageSizeLimitKb.first())
        settings.saveThreadsEnabled(true)
        assertEquals(true, settings.threadsEnabledFlow.first())
        db.close()
    }
}

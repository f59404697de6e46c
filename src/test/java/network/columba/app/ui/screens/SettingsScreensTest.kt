package network.columba.app.ui.screens

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.columba.app.R
import network.columba.app.data.repository.CustomThemeRepository
import network.columba.app.data.repository.PreferredPropagationNodeRepository
import network.columba.app.viewmodel.BlockedUsersViewModel
import network.columba.app.viewmodel.NotificationSettingsViewModel
import network.columba.app.viewmodel.PropagationNodesViewModel
import network.columba.app.viewmodel.ThemeManagementViewModel
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings sub-screens open over the real repositories with their strings; notification switches persist. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreensTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun settingsSubScreensShowTheirContent() {
        val deps = ScreenTestDeps()
        val peer = "a7".repeat(16)
        runBlocking {
            deps.install.addActiveIdentity()
            deps.blocked.blockPeer(peer, null, "Mallory", blackholeEnabled = false)
        }
        fun s(id: Int) = deps.context.getString(id)
        val screen = mutableIntStateOf(0)
        rule.setContent {
            with(deps) {
                when (screen.intValue) {
                    0 -> NotificationSettingsScreen(onBackClick = {}, viewModel = NotificationSettingsViewModel(settings))
                    1 -> BlockedUsersScreen(onBackClick = {}, viewModel = BlockedUsersViewModel(blocked, core))
                    2 ->
                        PropagationNodesScreen(
                            onBackClick = {},
                            viewModel = PropagationNodesViewModel(PreferredPropagationNodeRepository(db.preferredPropagationNodeDao()), announces, settings, propagation, install.identities),
                        )
                    else -> ThemeManagementScreen(onBackClick = {}, viewModel = ThemeManagementViewModel(CustomThemeRepository(db.customThemeDao())))
                }
            }
        }
        rule.onNodeWithText(s(R.string.settings_notifications_title)).assertExists()
        rule.waitUntil(10_000) { rule.onAllNodesWithText(s(R.string.notif_settings_heard_announce)).fetchSemanticsNodes().isNotEmpty() }
        // Turning notifications off hides the per-event switches and is stored.
        rule.onAllNodes(isToggleable()).onFirst().performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText(s(R.string.notif_settings_heard_announce)).fetchSemanticsNodes().isEmpty() }
        assertFalse(runBlocking { deps.settings.notificationsEnabledFlow.first() })

        screen.intValue = 1
        rule.onNodeWithText(s(R.string.blocked_users_title)).assertExists()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Mallory").fetchSemanticsNodes().isNotEmpty() }
        screen.intValue = 2
        rule.onNodeWithText(s(R.string.propagation_nodes_title)).assertExists()
        screen.intValue = 3
        rule.onNodeWithText(s(R.string.theme_custom_themes_title)).assertExists()
        deps.db.close()
    }
}

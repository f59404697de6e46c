package network.columba.app.ui.screens.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import network.columba.app.R

/**
 * Top-level, so one lambda instance is reused; its RowScope receiver fits button content slots.
 */
private val onboardingSkipLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.onboarding_skip),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/*
 * Holds fixed composable lambdas for the RNode wizard screen: title texts, back-arrow icons, OK
 * labels and a centred progress spinner. Each lambda is a val in an object, so it is built once
 * and the same instance is handed out on every use. Text comes from string resources, so it
 * follows the device locale.
 */
package network.columba.app.ui.screens.rnode

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/**
 * Shared, capture-free composable lambdas used by the RNode wizard screen.
 */
object `ComposableSingletons$RNodeWizardScreenKt` {
    internal val `lambda$_1432244461`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.rnode_wizard_repair_title))
    }

    /**
     * The string resource also serves as the icon's accessibility label; the val at 47 is
     * identical.
     */
    internal val `lambda$1448245171`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.rnode_wizard_cd_back),
        )
    }

    /**
     * fillMaxSize comes before padding, so the spinner is centred in the space left after the
     * padding the caller passes in.
     */
    internal val `lambda$_1119398364`: @Composable (innerPadding: PaddingValues) -> Unit =
        { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }

    internal val `lambda$_1795062098`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.rnode_wizard_cd_back),
        )
    }

    /**
     * The RowScope receiver lets this fit slots that lay out content in a row; the val at 62 is
     * identical.
     */
    internal val `lambda$_1127930843`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.rnode_wizard_ok))
    }

    internal val `lambda$1039778476`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.rnode_wizard_dialog_error_title))
    }

    internal val `lambda$_238649586`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.rnode_wizard_ok))
    }

    /**
     * Title text for the transport-failure case.
     */
    internal val `lambda$_129132587`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.rnode_wizard_transport_failed_title))
    }
}

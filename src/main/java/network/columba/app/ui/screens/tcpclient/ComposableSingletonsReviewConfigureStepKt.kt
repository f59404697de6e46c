/*
 * Holds nine composable slot lambdas, each drawing a single Text: localized labels for the
 * interface name, target host, target port, SOCKS host and SOCKS port fields, plus placeholder
 * hints for the host and port inputs. Each is a val on a singleton object, so it is built once and
 * the same lambda instance is passed on every recomposition.
 */
package network.columba.app.ui.screens.tcpclient

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import network.columba.app.R

// Shared label and placeholder slots for the fields of the review/configure step.
object `ComposableSingletons$ReviewConfigureStepKt` {
    internal val `lambda$1928544938`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.tcp_wizard_interface_name)
        )
    }

    internal val `lambda$_1490541485`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.tcp_wizard_target_host)
        )
    }

    internal val `lambda$_2058513708`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.tcp_wizard_target_host_placeholder)
        )
    }

    internal val `lambda$_1254371662`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.tcp_wizard_target_port)
        )
    }

    /**
     * Placeholder is a fixed literal rather than a string resource, so it stays the same in every
     * locale.
     */
    internal val `lambda$_1822343885`: @Composable () -> Unit = {
        Text("4242")
    }

    internal val `lambda$1336801018`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.tcp_wizard_socks_host)
        )
    }

    /**
     * Literal placeholder that is not translated, like the port hints.
     */
    internal val `lambda$581035195`: @Composable () -> Unit = {
        Text("127.0.0.1")
    }

    internal val `lambda$_537074781`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.tcp_wizard_socks_port)
        )
    }

    internal val `lambda$_978557660`: @Composable () -> Unit = {
        Text("9050")
    }
}

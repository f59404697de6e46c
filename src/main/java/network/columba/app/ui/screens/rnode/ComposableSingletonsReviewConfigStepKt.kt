/*
 * Supplies ten fixed text labels for the RNode wizard's review configuration step. Each label is
 * built once as a shared ComposableLambda with its own constant key and tracked set to false. No
 * block takes parameters or captures outside values, so every caller can reuse the same instance
 * instead of creating a fresh lambda. Five labels are looked up from string resources during
 * composition, and the other five are literal text.
 */
package network.columba.app.ui.screens.rnode

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/**
 * Holds the [ComposableLambda] singletons with the text labels used by the RNode wizard's
 * review configuration step.
 */
object `ComposableSingletons$ReviewConfigStepKt` {
    /** Interface name label. */
    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda$-1527172815`: ComposableLambda =
        composableLambdaInstance(
            key = -1527172815,
            tracked = false,
            block = @Composable {
                // stringResource looks up the text for the current configuration, so this label
                // follows the device's locale.
                Text(text = stringResource(R.string.rnode_wizard_interface_name))
            },
        )

    /** Frequency label. */
    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda$-1308050694`: ComposableLambda =
        composableLambdaInstance(
            key = -1308050694,
            tracked = false,
            block = @Composable {
                // This label is looked up the same way as the interface name label, with only the
                // resource id changed.
                Text(text = stringResource(R.string.rnode_wizard_frequency_hz))
            },
        )

    /** Bandwidth label. */
    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda$572598435`: ComposableLambda =
        composableLambdaInstance(
            key = 572598435,
            tracked = false,
            block = @Composable {
                // This uses the same lookup, with its own string resource that can be translated
                // separately.
                Text(text = stringResource(R.string.rnode_wizard_bandwidth_hz))
            },
        )

    /** Label: "SF". */
    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda$1964310883`: ComposableLambda =
        composableLambdaInstance(
            key = 1964310883,
            tracked = false,
            block = @Composable {
                // This text is a hard-coded literal, so it reads the same in every locale.
                Text(text = "SF")
            },
        )

    /** Range label: "7-12". */
    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda$-2108744732`: ComposableLambda =
        composableLambdaInstance(
            key = -2108744732,
            tracked = false,
            block = @Composable {
                // This text is a fixed literal that nothing in this code computes, so changing
                // either bound means editing the string by hand.
                Text(text = "7-12")
            },
        )

    /** Label: "CR". */
    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda$1086892236`: ComposableLambda =
        composableLambdaInstance(
            key = 1086892236,
            tracked = false,
            block = @Composable {
                // This is another literal, shown as written in every locale.
                Text(text = "CR")
            },
        )

    /** Range label: "5-8". */
    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda$-404347123`: ComposableLambda =
        composableLambdaInstance(
            key = -404347123,
            tracked = false,
            block = @Composable {
                // Like the other range text, this is a constant string with no link to any value
                // held here.
                Text(text = "5-8")
            },
        )

    /** Label: "TX (dBm)". */
    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda$1079511915`: ComposableLambda =
        composableLambdaInstance(
            key = 1079511915,
            tracked = false,
            block = @Composable {
                // The unit is part of the literal, so the whole label stays untranslated.
                Text(text = "TX (dBm)")
            },
        )

    /** Short-term label. */
    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda$-1587778881`: ComposableLambda =
        composableLambdaInstance(
            key = -1587778881,
            tracked = false,
            block = @Composable {
                // This label goes back to resource lookup and is resolved during composition like
                // the first three labels.
                Text(text = stringResource(R.string.rnode_wizard_short_term))
            },
        )

    /** Long-term label. */
    @Suppress("ktlint:standard:backing-property-naming")
    internal val `lambda$2123012392`: ComposableLambda =
        composableLambdaInstance(
            key = 2123012392,
            tracked = false,
            block = @Composable {
                // This is the last singleton, and its key is a constant that differs from every
                // other key in this object.
                Text(text = stringResource(R.string.rnode_wizard_long_term))
            },
        )
}

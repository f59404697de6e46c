/*
 * Holds the icon picker dialog's fixed pieces of UI as stored composable lambdas: the save, clear
 * and cancel labels, the title, the search field's label and placeholder, a hint row showing the
 * total icon count, and the search and clear icons. Each field is built once when the object is
 * initialized, so every read of a field returns the same instance. Lambdas with a RowScope or
 * LazyItemScope receiver are plain composable lambdas. The others are wrapped by
 * composableLambdaInstance and cast to a function taking a Composer and an Int.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R
import network.columba.app.ui.theme.MaterialDesignIcons

/**
 * The casts narrow each untyped lambda instance to the FunctionN shape its call site invokes. The
 * warning is suppressed because the generic type cannot be checked at runtime. Lambdas with a
 * receiver are plain composable lambdas: a lambda instance fails the checked cast to three parameters.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$IconPickerDialogKt` {
    /**
     * Save label; the RowScope receiver lets it fill any RowScope content slot, such as a button's
     * content.
     */
    internal val `lambda$581311996`: @Composable RowScope.() -> Unit = @Composable {
            Text(
                text = stringResource(R.string.icon_picker_save),
            )
        }

    internal val `lambda$913929838`: @Composable RowScope.() -> Unit = @Composable {
            Text(
                text = stringResource(R.string.icon_picker_clear),
            )
        }

    /**
     * Cancel reads the shared R.string.cancel resource rather than an icon_picker string, so
     * changing that text affects every screen that uses it.
     */
    internal val `lambda$_957960471`: @Composable RowScope.() -> Unit = @Composable {
            Text(
                text = stringResource(R.string.cancel),
            )
        }

    /**
     * The first argument is the key given to composableLambdaInstance and equals the number in the
     * field's name, where a leading underscore in the name stands for a minus sign. Keep the two
     * in step when editing.
     */
    internal val `lambda$1536518504`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1536518504,
        false,
        @Composable {
            Text(
                text = stringResource(R.string.icon_picker_title),
            )
        },
    ) as Function2<Composer, Int, Unit>

    internal val `lambda$_904708297`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -904708297,
        false,
        @Composable {
            Text(
                text = stringResource(R.string.icon_picker_search_label),
            )
        },
    ) as Function2<Composer, Int, Unit>

    internal val `lambda$1584755704`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1584755704,
        false,
        @Composable {
            Text(
                text = stringResource(R.string.icon_picker_search_placeholder),
            )
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * LazyItemScope receiver means this hint is placed as an item inside a lazy list.
     */
    internal val `lambda$_2069704872`: @Composable LazyItemScope.() -> Unit = @Composable {
            // Read on each composition of this item, so the hint follows whatever count
            // MaterialDesignIcons reports at that time.
            val iconCount: Int = MaterialDesignIcons.getIconCount()
            // The first iconCount selects the plural form and the second fills the format
            // argument. With 1 icon the singular text is chosen and shows 1; with 2,000 icons the
            // other form is chosen and shows 2,000.
            Text(
                text = pluralStringResource(
                    R.plurals.icon_picker_search_hint,
                    iconCount,
                    iconCount,
                ),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall,
            )
        }

    /**
     * The localized description gives screen readers a label for the search icon, which has no
     * visible text.
     */
    internal val `lambda$_220747591`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -220747591,
        false,
        @Composable {
            /** Search  */
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = stringResource(R.string.icon_picker_search_desc),
            )
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Carries its own localized description, distinct from the clear button's label text.
     */
    internal val `lambda$1600746355`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1600746355,
        false,
        @Composable {
            /** Clear search  */
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = stringResource(R.string.icon_picker_clear_search_desc),
            )
        },
    ) as Function2<Composer, Int, Unit>
}

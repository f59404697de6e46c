package network.columba.app.ui.screens

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel

/** The view model of type [VM] kept by the hosting activity, shared by every screen that asks for it. */
@Composable
internal inline fun <reified VM : ViewModel> activityViewModel(): VM = viewModel(viewModelStoreOwner = LocalContext.current.componentActivity())

internal fun Context.componentActivity(): ComponentActivity {
    var context = this
    while (context !is ComponentActivity) context = (context as ContextWrapper).baseContext
    return context
}

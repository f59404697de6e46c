/*
 * Shows a short toast saying that no app can open the file.
 */
package network.columba.app.ui.screens

import android.content.Context
import android.widget.Toast
import network.columba.app.R

internal fun showNoAppToOpenFileToast(context: Context) {
    // The text is looked up from the app's string resources through the given context.
    Toast.makeText(context, context.getString(R.string.messaging_no_app_open_file), Toast.LENGTH_SHORT).show()
}

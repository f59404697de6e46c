/*
 * Shows a short toast saying whether saving an image worked, choosing the saved or failed string
 * by the success flag.
 */
package network.columba.app.ui.screens

import android.content.Context
import android.widget.Toast
import network.columba.app.R

private fun showImageSaveToast(
    context: Context,
    success: Boolean,
) {
    val message =
        context.getString(
            if (success) R.string.messaging_image_saved else R.string.messaging_image_save_failed,
        )
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

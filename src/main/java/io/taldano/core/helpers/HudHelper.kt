/*
 * Shows a short toast with a string resource, using the given view's context.
 */
package io.taldano.core.helpers

import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes

object HudHelper {
    fun showSuccessMessage(contentView: View, @StringRes resId: Int) {
        Toast.makeText(contentView.context, resId, Toast.LENGTH_SHORT).show()
    }
}

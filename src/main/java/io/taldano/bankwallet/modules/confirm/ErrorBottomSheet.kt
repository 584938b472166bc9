/*
 * Shows an error message in a DialogFragment whose view is a ComposeView. The message comes from
 * an Input placed in the fragment's arguments by NavController.slideFromBottom, and is read back
 * with requireInput when the view is created.
 */
package io.taldano.bankwallet.modules.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import io.taldano.bankwallet.core.requireInput
import io.taldano.bankwallet.ui.compose.ComposeAppTheme
import io.taldano.bankwallet.ui.compose.components.ButtonPrimaryYellow
import io.taldano.bankwallet.ui.compose.components.VSpacer
import io.taldano.bankwallet.ui.compose.components.subhead1_leah
import java.io.Serializable

/**
 * A dialog destination that shows an error message with a button that closes it.
 */
class ErrorBottomSheet : DialogFragment() {

    /**
     * The arguments must already hold an Input under the key slideFromBottom uses. Without
     * arguments, requireArguments throws before any view is built.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val input = requireInput<Input>()
        return ComposeView(requireContext()).apply {
            setContent {
                ComposeAppTheme {
                    Column(
                        modifier = Modifier
                            .background(ComposeAppTheme.colors.lawrence)
                            .padding(16.dp)
                    ) {
                        subhead1_leah(input.message)
                        VSpacer(16.dp)
                        ButtonPrimaryYellow(
                            modifier = Modifier.fillMaxWidth(),
                            title = "Close",
                            onClick = { dismiss() },
                        )
                    }
                }
            }
        }
    }

    /**
     * Serializable so the message can travel in the arguments Bundle.
     */
    data class Input(val message: String) : Serializable
}

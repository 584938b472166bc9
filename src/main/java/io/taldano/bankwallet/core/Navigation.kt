package io.taldano.bankwallet.core

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import io.taldano.bankwallet.R
import java.io.Serializable

private const val INPUT_KEY = "input"

/**
 * Opens the destination sliding up from the bottom; the input goes in its arguments.
 */
fun NavController.slideFromBottom(@IdRes resId: Int, input: Serializable) {
    val navOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_from_bottom)
        .setExitAnim(android.R.anim.fade_out)
        .setPopEnterAnim(android.R.anim.fade_in)
        .setPopExitAnim(R.anim.slide_to_bottom)
        .build()
    navigate(resId, bundleOf(INPUT_KEY to input), navOptions)
}

/**
 * The input that slideFromBottom put in this destination's arguments.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Serializable> Fragment.requireInput(): T = requireArguments().getSerializable(INPUT_KEY) as T

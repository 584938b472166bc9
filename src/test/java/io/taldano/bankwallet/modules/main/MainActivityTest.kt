/*
 * Launches MainActivity with Robolectric through create, start and resume, then checks that its
 * binding maps the coordinator root, the pin lock view and a nav host showing mainFragment from
 * main_graph. It then renders the window with PixelCopy at a fixed screen size.
 */
package io.taldano.bankwallet.modules.main

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.navigation.fragment.NavHostFragment
import io.taldano.bankwallet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as the launcher does and leaves a picture of its screen in target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainActivityTest {

    @Test
    fun startsWithTheMainGraphAtItsStartDestination() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = activity.binding

        assertSame(binding.root, activity.findViewById(R.id.coordinator))
        assertSame(binding.pinLockComposeView, activity.findViewById(R.id.pinLockComposeView))
        val navController = binding.fragmentContainerView.getFragment<NavHostFragment>().navController
        assertEquals(R.id.main_graph, navController.graph.id)
        assertEquals(R.id.mainFragment, navController.currentDestination?.id)

        val decorView = activity.window.decorView
        // At w360dp-h640dp and xhdpi, which is 2 px per dp, the decor view should be about 720 by
        // 1280 pixels.
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        // -1 is not a PixelCopy result code, so the assertion fails if the callback never ran.
        var result = -1
        PixelCopy.request(activity.window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
        // The callback is posted to the main looper, which Robolectric runs only when it is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PixelCopy.SUCCESS, result)
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

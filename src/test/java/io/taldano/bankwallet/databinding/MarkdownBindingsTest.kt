/*
 * Inflates each markdown view-holder binding without a parent and checks that every bound view is
 * a direct child of the root. A layout change that renames, nests or drops one of these views
 * makes this test fail.
 */
package io.taldano.bankwallet.databinding

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarkdownBindingsTest {
    private val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())

    @Test
    fun everyMarkdownBindingInflatesAndBindsItsViews() {
        val h1 = ViewHolderMarkdownH1Binding.inflate(inflater)
        assertSame(h1.root, h1.h1.parent)
        assertSame(h1.root, h1.headingBottomBorder.parent)

        val h2 = ViewHolderMarkdownH2Binding.inflate(inflater)
        assertSame(h2.root, h2.h2.parent)
        assertSame(h2.root, h2.headingBottomBorder.parent)

        val h3 = ViewHolderMarkdownH3Binding.inflate(inflater)
        assertSame(h3.root, h3.h3.parent)

        val footer = ViewHolderMarkdownFooterBinding.inflate(inflater)
        assertSame(footer.root, footer.h1.parent)
        assertSame(footer.root, footer.headingBottomBorder.parent)

        val paragraph = ViewHolderMarkdownParagraphBinding.inflate(inflater)
        // In the paragraph and image layouts, the root itself is the view bound as wrapper.
        assertSame(paragraph.root, paragraph.wrapper)
        listOf(paragraph.listItemMarker, paragraph.paragraph, paragraph.quoted, paragraph.quotedBg, paragraph.quotedBorder)
            .forEach { assertSame(paragraph.root, it.parent) }
        // quoted references two view ids, so a layout edit that drops one of them changes this
        // count.
        assertEquals(2, paragraph.quoted.referencedIds.size)

        val image = ViewHolderMarkdownImageBinding.inflate(inflater)
        assertSame(image.root, image.wrapper)
        listOf(image.image, image.imageCaption, image.placeholder, image.placeholderBg, image.placeholderIcon)
            .forEach { assertSame(image.root, it.parent) }
        // In the same way, the placeholder has to reference two views.
        assertEquals(2, image.placeholder.referencedIds.size)
    }
}

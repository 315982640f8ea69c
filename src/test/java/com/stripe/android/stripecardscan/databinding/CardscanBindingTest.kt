/*
 * Checks the generated view bindings for the card scan screens. Inflating builds the layout and
 * ties each binding field to the view carrying its id. Binding a view tree that lacks a required
 * view fails with a message naming the missing id.
 */
package com.stripe.android.stripecardscan.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.stripe.android.stripecardscan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardscanBindingTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun bindingsInflateTheirLayoutsAndBindEveryView() {
        val parent = FrameLayout(context)
        // Passing true attaches the inflated root as the parent's first child.
        val activity = ActivityCardscanBinding.inflate(LayoutInflater.from(context), parent, true)
        assertSame(activity.root, parent.getChildAt(0))
        assertSame(activity.torchButton, activity.root.findViewById(R.id.torch_button))
        assertSame(activity.viewFinderBackground, activity.root.findViewById(R.id.view_finder_background))
        // With no parent the fragment layout is inflated standalone.
        val fragment = FragmentCardscanBinding.inflate(LayoutInflater.from(context))
        assertEquals("Scan your card", fragment.title.text.toString())
        assertSame(fragment.previewFrame, fragment.root.findViewById(R.id.preview_frame))
    }

    @Test
    fun missingViewIsNamed() {
        // An empty FrameLayout holds none of the ids, so bind throws, and the message ends with
        // the id it could not find.
        val error = runCatching { FragmentCardscanBinding.bind(FrameLayout(context)) }.exceptionOrNull()
        assertTrue(error is NullPointerException && error.message!!.endsWith("id/close_button"))
    }
}

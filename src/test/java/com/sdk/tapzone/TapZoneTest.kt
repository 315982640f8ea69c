/*
 * Robolectric checks for TapZone layouts placed inside a ConstraintLayout. The expected margins
 * and scale factor are read from the module's dimension resources, so the checks follow any change
 * to them. The place helper inflates a zone into a fresh ConstraintLayout, confirms that each
 * getter returns the view carrying the matching id, and returns the container's layout params. The
 * tests then compare those params for bias, margins and percent size.
 */
package com.sdk.tapzone

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.stripe.cots.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The placed tap zones: their layouts inflate, and TapZone places and sizes them by bias and slot. */
@RunWith(RobolectricTestRunner::class)
class TapZoneTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Dimensions are read as floats and truncated to int, since layout margins are whole pixels.
     */
    private val largeMargin = context.resources.getDimension(R.dimen.cots_large_margin).toInt()
    private val smallMargin = context.resources.getDimension(R.dimen.cots_tap_zone_small_margin).toInt()
    /**
     * The share of the parent given to the zone's scaled side, stored as a float dimen.
     */
    private val scaling = context.resources.getFloat(R.dimen.cots_tap_zone_scaling)

    /** Inflates the zone into a ConstraintLayout as the payment screen does, and checks its getters' views. */
    private fun place(zone: TapZone<*>): ConstraintLayout.LayoutParams {
        val parent = ConstraintLayout(context)
        // The root is not attached yet: addView on the next line would throw if inflate had
        // already added it to a parent.
        val root = zone.inflate(LayoutInflater.from(context), parent).root
        parent.addView(root)
        // The !! turns a missing id into a NullPointerException before assertSame runs.
        fun view(id: Int): View = root.findViewById<View>(id)!!
        // Many getter names differ from their ids (caption is tapZoneText, closeButton is
        // tapPulse), so each pairing is checked on its own.
        assertSame(view(R.id.tapZoneContainer), zone.container)
        assertSame(view(R.id.tapZoneText), zone.caption)
        assertSame(view(R.id.amountTextView), zone.label)
        assertSame(view(R.id.cancelButton), zone.actionButton)
        assertSame(view(R.id.successCost), zone.title)
        assertSame(view(R.id.tapZoneCircle), zone.icon)
        assertSame(view(R.id.tapZoneOutline), zone.footer)
        assertSame(view(R.id.tapPulse), zone.closeButton)
        assertSame(view(R.id.readingOutline), zone.divider)
        assertSame(view(R.id.readingCircle), zone.subtitle)
        assertSame(view(R.id.successTextContainer), zone.content)
        assertSame(view(R.id.errorBox), zone.leftPanel)
        assertSame(view(R.id.tapZoneBox), zone.hint)
        assertSame(view(R.id.spinnerBox), zone.bottomBar)
        assertSame(view(R.id.successBox), zone.rightPanel)
        assertSame(view(R.id.mainRipple), zone.topBar)
        // The bias and sizes sit on the container's params, not on the root's.
        return zone.container.layoutParams as ConstraintLayout.LayoutParams
    }

    @Test
    fun positionedAndAlignedZonesTakeTheirBiasMarginsAndSize() {
        // At the bottom edge, slot 0: the small vertical margin, no side margin, height scaled
        val positioned = place(TapZone.Positioned(1.0f, 0.25f, 0))
        assertEquals(1.0f, positioned.verticalBias, 0f)
        assertEquals(0.25f, positioned.horizontalBias, 0f)
        // Slot 0 gives the small margin above and below and none at the sides; the list order is
        // left, right, top, bottom.
        assertEquals(listOf(0, 0, smallMargin, smallMargin),
            listOf(positioned.leftMargin, positioned.rightMargin, positioned.topMargin, positioned.bottomMargin))
        // Height takes the scaling share of the parent while width stays full at 1.0.
        assertEquals(scaling, positioned.matchConstraintPercentHeight, 0f)
        assertEquals(1.0f, positioned.matchConstraintPercentWidth, 0f)

        // Against the right side, part way down: the large side margins, no vertical margin, width scaled
        val right = place(TapZone.Right(0.4f))
        assertEquals(0.4f, right.verticalBias, 0f)
        assertEquals(1.0f, right.horizontalBias, 0f)
        assertEquals(listOf(largeMargin, largeMargin, 0, 0),
            listOf(right.leftMargin, right.rightMargin, right.topMargin, right.bottomMargin))
        // A side zone scales its width and keeps full height, the reverse of the bottom-edge case.
        assertEquals(scaling, right.matchConstraintPercentWidth, 0f)
        assertEquals(1.0f, right.matchConstraintPercentHeight, 0f)
    }
}

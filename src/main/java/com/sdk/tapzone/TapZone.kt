/*
 * Inflates a view-binding layout for a tap zone and places its container inside a ConstraintLayout
 * parent by vertical and horizontal bias, by margins and by a percent size chosen from the slot
 * number. The sealed base owns the single binding. Subclasses supply the inflate function and map
 * each abstract view property onto their own layout, so inflate must run before any view getter,
 * and clear drops the binding again. Base methods and getters also step a pathCounter and
 * stepCounter pair in a companion object by fixed amounts and throw when a parity test fails, so a
 * call can end in an exception instead of a result.
 */
package com.sdk.tapzone

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.sdk.cipher.AlphabetCipherState
import com.sdk.cipher.BlockCipherState
import com.sdk.cipher.LcgCipherState
import com.sdk.cipher.PlayfairCipherState
import com.sdk.cipher.ShiftCipherState
import com.sdk.cipher.XorCipherState
import com.sdk.databinding.AlignedTapZoneBinding
import com.sdk.databinding.FixedTapZoneBinding
import com.sdk.databinding.PositionedTapZoneBinding
import com.stripe.cots.R

/**
 * verticalBias and horizontalBias go straight into the container's ConstraintLayout.LayoutParams
 * and also decide the margins, while slotIndex decides whether adjust scales height or width. Base
 * members step the base companion counters. Each subclass getter steps its own companion's
 * counters and reads views through bound, which steps the base pair. Companion counters are shared
 * by every instance of a class, so a call on one zone shifts the parity the next zone sees.
 */
sealed class TapZone<T : ViewBinding>(
    private val verticalBias: Float, private val horizontalBias: Float,
    private val slotIndex: Int
) {
    /**
     * Null until inflate stores the result of the subclass factory, and null again after clear.
     * bound reads it with !!, so any view getter used outside that window throws a
     * NullPointerException.
     */
    private var binding: T? = null

    /**
     * Returns the generated binding's inflate function. inflate calls it with attachToParent
     * false, so the caller decides when the root view joins the group.
     */
    protected abstract fun bindingFactory(): (LayoutInflater, ViewGroup, Boolean) -> T

    /**
     * Returns the constructor slot only when pathCounter is even, because pathCounter + 103 is
     * then odd. With the initial 0 the entry is 103 and stepCounter becomes 103. An odd
     * pathCounter throws instead.
     */
    val slot: Int
        get() {
            val entry = pathCounter + 103
            stepCounter = entry % 128
            if (entry % 2 != 0) {
                return slotIndex
            }
            throw NullPointerException()
        }

    /**
     * Hands out the non-null binding when stepCounter is odd (for example 1 + 17 = 18) and throws
     * otherwise, storing the sum mod 128 in pathCounter on the way. Every subclass view getter
     * reaches its view through here.
     */
    protected val bound: T
        get() {
            val entry = stepCounter + 17
            pathCounter = entry % 128
            if (entry % 2 == 0) {
                return binding!!
            }
            throw NullPointerException()
        }

    /**
     * Needs an even pathCounter, or it throws before looking at the binding. When it passes, entry
     * mod 128 is odd, so adding 69 always gives an even number and a present binding yields true.
     * A null binding yields false and leaves pathCounter unchanged. Example: pathCounter 0 gives
     * 117, then 186, stored as 58.
     */
    val isPresent: Boolean
        get() {
            val entry = pathCounter + 117
            var next = entry % 128
            stepCounter = next
            if (entry % 2 != 0) {
                if (binding == null) {
                    return false
                }
                next += 69
                pathCounter = next % 128
                if (next % 2 == 0) {
                    return true
                }
                throw NullPointerException()
            }
            throw NullPointerException()
        }

    /**
     * Each subclass resolves these through bound. Reading any of them therefore throws before
     * inflate, after clear, or when the base stepCounter is even at that moment, in addition to
     * the getter's own parity check.
     */
    abstract val container: ConstraintLayout
    abstract val closeButton: View
    abstract val title: TextView
    abstract val icon: View
    abstract val footer: View
    abstract val hint: ConstraintLayout
    abstract val leftPanel: ConstraintLayout
    abstract val subtitle: View
    abstract val divider: View
    abstract val content: LinearLayout
    abstract val label: TextView
    abstract val rightPanel: ConstraintLayout
    abstract val bottomBar: ConstraintLayout
    abstract val caption: TextView
    abstract val topBar: ConstraintLayout
    abstract val actionButton: Button

    /**
     * Creates the binding, sizes the container from the slot, then writes bias and margins into
     * the container's ConstraintLayout.LayoutParams and returns the binding. Margins are read as
     * pixel sizes from dimension resources of the container's context and truncated to Int.
     */
    fun inflate(inflater: LayoutInflater, group: ViewGroup): T {
        android.os.Process.getGidForName("")
        android.os.Process.getGidForName("")
        // Stored before adjust and before any getter runs, because container and caption are read
        // through bound and would throw on a null binding.
        binding = bindingFactory().invoke(inflater, group, false)
        // adjust also casts container.layoutParams, so it relies on the inflated container already
        // holding ConstraintLayout params.
        adjust(slotIndex)
        val layoutParams = container.layoutParams
        KeyEvent.getMaxKeyCode()
        // The cast throws ClassCastException unless the container's params are ConstraintLayout
        // params. The bias and margin fields set below exist only on that type.
        val params = layoutParams as ConstraintLayout.LayoutParams
        val horizontal = horizontalBias
        val horizontalMargin: Int
        // A horizontal bias of exactly 0.0 (Left) always gets cots_large_margin. Any other bias
        // gets it only when it equals the edge value picked by counter parity, and gets 0
        // otherwise. With stepCounter 1 the entry is 48, so 1.0 (Right) counts. With an even
        // stepCounter only 2.0 would count. Center's 0.5 matches neither value and always gets 0.
        if (horizontal != 0.0f) {
            var counter = stepCounter
            val entry = counter + 47
            pathCounter = entry % 128
            // The edge value that counts depends on the counter parity
            val atEdge = if (entry % 2 != 0) horizontal == 2.0f else horizontal == 1.0f
            if (!atEdge) {
                // The counter is advanced again only on the no-margin path. The margin path keeps
                // the pathCounter written by the entry step.
                counter += 105
                pathCounter = counter % 128
                horizontalMargin = 0
            } else {
                horizontalMargin = container.context.resources.getDimension(R.dimen.cots_large_margin).toInt()
            }
        } else {
            horizontalMargin = container.context.resources.getDimension(R.dimen.cots_large_margin).toInt()
        }
        val vertical = verticalBias
        var verticalMargin = 0
        // The vertical margin is cots_tap_zone_small_margin for a bias of exactly 0.0 or 1.0, and
        // 0 for anything in between, such as Fixed's 0.2.
        if (vertical == 0.0f) {
            val entry = stepCounter + 73
            pathCounter = entry % 128
            verticalMargin = container.context.resources.getDimension(R.dimen.cots_tap_zone_small_margin).toInt()
        } else {
            var counter = pathCounter
            val entry = counter + 113
            stepCounter = entry % 128
            var atEdge = true
            // stepCounter is stepped a second time only for an in-between bias. An edge bias of
            // 1.0 keeps the value from the entry step.
            if (vertical != 1.0f) {
                counter += 109
                stepCounter = counter % 128
                atEdge = false
            }
            if (atEdge) {
                verticalMargin = container.context.resources.getDimension(R.dimen.cots_tap_zone_small_margin).toInt()
            }
        }
        // Left and right margins share one value, as do top and bottom. A zone at bias 1.0 is
        // therefore pushed in from the right edge by the same amount that a zone at 0.0 is pushed
        // in from the left.
        params.verticalBias = verticalBias
        params.horizontalBias = horizontalBias
        params.leftMargin = horizontalMargin
        params.rightMargin = horizontalMargin
        params.topMargin = verticalMargin
        params.bottomMargin = verticalMargin
        // Both views are asked to lay out again so the new params take effect on the next pass.
        // caption is read through the subclass getter, which may throw on its own parity check.
        container.requestLayout()
        caption.requestLayout()
        // Returned through bound, so the base stepCounter must be odd here. Otherwise the call
        // ends with a NullPointerException after all layout changes have been applied.
        return bound
    }

    /**
     * Drops the binding before any parity test, so the reference is released even when the call
     * then throws. It returns only for an even pathCounter: entry is then odd, its value mod 128
     * stays odd, and adding 31 makes it even. Example: 0 gives entry 1 and stores stepCounter 1
     * and pathCounter 32.
     */
    fun clear() {
        val entry = pathCounter + 1
        var next = entry % 128
        stepCounter = next
        binding = null
        if (entry % 2 != 0) {
            next += 31
            pathCounter = next % 128
            if (next % 2 == 0) {
                return
            }
            throw NullPointerException()
        }
        throw NullPointerException()
    }

    /**
     * Sets the container's percent size from the cots_tap_zone_scaling float resource: height for
     * slot 8 or 0, width for any other slot. The default slot of each subclass is 1, so by default
     * it scales width. A slot other than 8 first needs an odd pathCounter. The height path ends
     * with a second check that throws when pathCounter + 29 is even, and that throw comes after
     * the height percent has already been set.
     */
    private fun adjust(i: Int) {
        val scaleHeight: Boolean
        if (i != 8) {
            val entry = pathCounter + 17
            stepCounter = entry % 128
            if (entry % 2 == 0) {
                // No division happens here. The exception is thrown directly with that message.
                throw ArithmeticException("/ by zero")
            }
            scaleHeight = i == 0
        } else {
            scaleHeight = true
        }
        if (scaleHeight) {
            val entry = pathCounter + 51
            stepCounter = entry % 128
            val layoutParams = container.layoutParams
            View.resolveSize(if (entry % 2 == 0) 1 else 0, 0)
            (layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentHeight =
                bound.root.context.resources.getFloat(R.dimen.cots_tap_zone_scaling)
            val exit = pathCounter + 29
            stepCounter = exit % 128
            if (exit % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return
        }
        // This is the width path for every slot other than 8 and 0. It sets the percent width with
        // no closing parity check.
        val layoutParams = container.layoutParams
        TextUtils.getTrimmedLength("")
        (layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth =
            bound.root.context.resources.getFloat(R.dimen.cots_tap_zone_scaling)
    }

    private companion object {
        private var charOffset: Int = 85

        // Parity counters; a wrong parity ends a call with an exception
        private var pathCounter: Int = 0
        /**
         * Starts odd, so the first read of bound passes: 1 + 17 = 18.
         */
        private var stepCounter: Int = 1
        private var alphabet: CharArray = charArrayOf()
        private var readChars: Boolean = true
        private var readBytes: Boolean = true

        // Reads the input backwards and maps each entry through the alphabet
        private fun decryptPairs(shift: Int, text: String?, codes: IntArray?, encoded: String?): String {
            val bytes: ByteArray? = encoded?.toByteArray(Charsets.ISO_8859_1)
            val chars: CharArray? = text?.toCharArray()
            synchronized(AlphabetCipherState.lock) {
                val table = alphabet
                val offset = charOffset
                if (readBytes) {
                    AlphabetCipherState.length = bytes!!.size
                    val out = CharArray(AlphabetCipherState.length)
                    AlphabetCipherState.index = 0
                    while (AlphabetCipherState.index < AlphabetCipherState.length) {
                        out[AlphabetCipherState.index] =
                            (table[bytes[AlphabetCipherState.length - 1 - AlphabetCipherState.index] + shift].code - offset).toChar()
                        AlphabetCipherState.index++
                    }
                    return String(out)
                }
                if (readChars) {
                    AlphabetCipherState.length = chars!!.size
                    val out = CharArray(AlphabetCipherState.length)
                    AlphabetCipherState.index = 0
                    while (AlphabetCipherState.index < AlphabetCipherState.length) {
                        out[AlphabetCipherState.index] =
                            (table[chars[AlphabetCipherState.length - 1 - AlphabetCipherState.index].code - shift].code - offset).toChar()
                        AlphabetCipherState.index++
                    }
                    return String(out)
                }
                AlphabetCipherState.length = codes!!.size
                val out = CharArray(AlphabetCipherState.length)
                AlphabetCipherState.index = 0
                while (AlphabetCipherState.index < AlphabetCipherState.length) {
                    out[AlphabetCipherState.index] =
                        (table[codes[AlphabetCipherState.length - 1 - AlphabetCipherState.index] - shift].code - offset).toChar()
                    AlphabetCipherState.index++
                }
                return String(out)
            }
        }
    }

    /**
     * A tap zone whose views live in a nested tapZone binding. caption sits directly on the root
     * binding, and label and actionButton sit in labelBar and actionBar. Only verticalBias is
     * required. Horizontal bias defaults to the centre and slot defaults to 1, so adjust scales
     * its width. Its getters step this class's own companion counters, which are separate from the
     * base pair that bound steps.
     */
    class Positioned(
        verticalBias: Float,
        horizontalBias: Float = 0.5f,
        slot: Int = 1
    ) : TapZone<PositionedTapZoneBinding>(verticalBias, horizontalBias, slot) {
        /**
         * Held once per instance, so bindingFactory returns the same function reference on every
         * call.
         */
        private val factory: (LayoutInflater, ViewGroup, Boolean) -> PositionedTapZoneBinding =
            PositionedTapZoneBinding::inflate

        /**
         * Never throws. It only moves stepCounter, which ends at pathCounter + 65 mod 128.
         */
        override fun bindingFactory(): (LayoutInflater, ViewGroup, Boolean) -> PositionedTapZoneBinding {
            val counter = pathCounter
            stepCounter = (counter + 101) % 128
            val function = factory
            stepCounter = (counter + 65) % 128
            return function
        }

        /**
         * No parity check. It moves pathCounter forward by 146, which is 18 mod 128, so an even
         * pathCounter stays even. Example: 0 gives stepCounter 81 and pathCounter 18.
         */
        override val container: ConstraintLayout
            get() {
                val entry = pathCounter + 81
                stepCounter = entry % 128
                val layout: ConstraintLayout = bound.tapZone.container
                Color.red(0)
                android.os.Process.myTid()
                ViewConfiguration.getDoubleTapTimeout()
                val exit = stepCounter + 65
                pathCounter = exit % 128
                return layout
            }

        /**
         * Returns only for an even pathCounter, because the exit, pathCounter + 96, is then even.
         * From 0, stepCounter becomes 41 and pathCounter 96. An odd pathCounter throws
         * NullPointerException.
         */
        override val title: TextView
            get() {
                val entry = pathCounter + 41
                stepCounter = entry % 128
                val view: TextView = bound.tapZone.title
                if (entry % 2 == 0) {
                    KeyEvent.getDeadChar(1, 0)
                } else {
                    KeyEvent.getDeadChar(0, 0)
                }
                TypedValue.complexToFloat(0)
                android.os.Process.myTid()
                val exit = stepCounter + 55
                pathCounter = exit % 128
                if (exit % 2 == 0) {
                    return view
                }
                throw NullPointerException()
            }

        /**
         * Same rule as title with different offsets. From pathCounter 0 the entry is 103 and the
         * exit 122 is even, so the view is returned. An odd pathCounter ends in
         * ArithmeticException.
         */
        override val icon: View
            get() {
                val entry = pathCounter + 103
                stepCounter = entry % 128
                val view: View = bound.tapZone.icon
                SystemClock.currentThreadTimeMillis()
                ViewConfiguration.getEdgeSlop()
                Gravity.getAbsoluteGravity(0, 0)
                val exit = stepCounter + 19
                pathCounter = exit % 128
                if (exit % 2 == 0) {
                    return view
                }
                throw ArithmeticException("/ by zero")
            }

        /**
         * No parity check. pathCounter advances by 180, so from 0 it becomes 52 and stepCounter
         * becomes 61.
         */
        override val footer: View
            get() {
                val entry = pathCounter + 61
                stepCounter = entry % 128
                val view: View = bound.tapZone.footer
                if (entry % 2 != 0) {
                    TypedValue.complexToFloat(0)
                } else {
                    TypedValue.complexToFloat(1)
                }
                View.getDefaultSize(0, 0)
                ViewConfiguration.getJumpTapTimeout()
                val exit = stepCounter + 119
                pathCounter = exit % 128
                return view
            }

        /**
         * Returns for an even pathCounter, with the exit at pathCounter + 120 mod 128. From 0 that
         * is 120, which is stored in pathCounter. An odd value throws NullPointerException.
         */
        override val closeButton: View
            get() {
                val entry = pathCounter + 41
                stepCounter = entry % 128
                val view: View = bound.tapZone.closeButton
                ViewConfiguration.getWindowTouchSlop()
                ViewConfiguration.getPressedStateDuration()
                ViewConfiguration.getScrollBarSize()
                val exit = stepCounter + 79
                pathCounter = exit % 128
                if (exit % 2 == 0) {
                    return view
                }
                throw NullPointerException()
            }

        /**
         * Never throws and leaves pathCounter unchanged. Only stepCounter moves, to pathCounter +
         * 93 mod 128.
         */
        override val divider: View
            get() {
                val entry = pathCounter + 93
                stepCounter = entry % 128
                val view: View = bound.tapZone.divider
                if (entry % 2 == 0) {
                    TypedValue.complexToFraction(1, 2.0f, 2.0f)
                } else {
                    TypedValue.complexToFraction(0, 0.0f, 0.0f)
                }
                ViewConfiguration.getScrollDefaultDelay()
                KeyEvent.keyCodeFromString("")
                return view
            }

        /**
         * Keyed on stepCounter rather than pathCounter, and never throws. pathCounter becomes
         * stepCounter + 19, and stepCounter then moves by 120 in total. From stepCounter 1:
         * pathCounter 20, stepCounter 121.
         */
        override val subtitle: View
            get() {
                val entry = stepCounter + 19
                pathCounter = entry % 128
                val view: View = bound.tapZone.subtitle
                TextUtils.getCapsMode("", 0, 0)
                TextUtils.getCapsMode("", 0, 0)
                TextUtils.lastIndexOf("", '0')
                val exit = pathCounter + 101
                stepCounter = exit % 128
                return view
            }

        /**
         * Needs an odd stepCounter, so that stepCounter + 51 is even. From 1 this gives 52 and the
         * layout is returned. It never writes stepCounter, so repeated reads keep passing while
         * stepCounter stays odd.
         */
        override val content: LinearLayout
            get() {
                val entry = stepCounter + 51
                pathCounter = entry % 128
                val layout: LinearLayout = bound.tapZone.content
                ViewConfiguration.getMinimumFlingVelocity()
                android.os.Process.myPid()
                ViewConfiguration.getTouchSlop()
                if (entry % 2 == 0) {
                    return layout
                }
                throw NullPointerException()
            }

        /**
         * Passes for an even pathCounter, which it leaves unchanged. stepCounter ends at
         * pathCounter + 35, so from 0 it is 35.
         */
        override val leftPanel: ConstraintLayout
            get() {
                val entry = pathCounter + 103
                stepCounter = entry % 128
                val layout: ConstraintLayout = bound.tapZone.leftPanel
                Color.blue(0)
                TextUtils.getOffsetAfter("", 0)
                View.resolveSize(0, 0)
                val exit = pathCounter + 35
                stepCounter = exit % 128
                if (exit % 2 != 0) {
                    return layout
                }
                throw NullPointerException()
            }

        /**
         * No parity check. pathCounter moves by 208, which is 80 mod 128. From 0, stepCounter
         * becomes 117 and pathCounter 80.
         */
        override val hint: ConstraintLayout
            get() {
                val entry = pathCounter + 117
                stepCounter = entry % 128
                val layout: ConstraintLayout = bound.tapZone.hint
                ViewConfiguration.getGlobalActionKeyTimeout()
                ViewConfiguration.getFadingEdgeLength()
                KeyEvent.normalizeMetaState(if (entry % 2 != 0) 0 else 1)
                val exit = stepCounter + 91
                pathCounter = exit % 128
                return layout
            }

        /**
         * No parity check. Both counters derive from stepCounter: from 1, pathCounter becomes 82
         * and stepCounter 53.
         */
        override val bottomBar: ConstraintLayout
            get() {
                val entry = stepCounter + 81
                pathCounter = entry % 128
                val layout: ConstraintLayout = bound.tapZone.bottomBar
                PointF.length(0.0f, 0.0f)
                ExpandableListView.getPackedPositionForGroup(0)
                TextUtils.indexOf("", "")
                val exit = pathCounter + 99
                stepCounter = exit % 128
                return layout
            }

        /**
         * No parity check. stepCounter is read but not written, and pathCounter ends at
         * stepCounter + 125, so from 1 it is 126.
         */
        override val rightPanel: ConstraintLayout
            get() {
                val entry = stepCounter + 21
                pathCounter = entry % 128
                val layout: ConstraintLayout = bound.tapZone.rightPanel
                ExpandableListView.getPackedPositionForGroup(0)
                TextUtils.indexOf("", "", 0)
                ViewConfiguration.getJumpTapTimeout()
                val exit = stepCounter + 125
                pathCounter = exit % 128
                return layout
            }

        /**
         * Writes only stepCounter, to pathCounter + 109 mod 128, and never throws.
         */
        override val topBar: ConstraintLayout
            get() {
                val entry = pathCounter + 109
                stepCounter = entry % 128
                val layout: ConstraintLayout = bound.tapZone.topBar
                KeyEvent.getMaxKeyCode()
                Drawable.resolveOpacity(0, 0)
                TextUtils.getTrimmedLength("")
                return layout
            }

        /**
         * Reads caption from the root binding rather than the nested tapZone. pathCounter stays
         * fixed, and the view is returned only when pathCounter is even, since the exit,
         * pathCounter + 113, must then be odd. From 0, stepCounter ends at 113.
         */
        override val caption: TextView
            get() {
                val entry = pathCounter + 5
                stepCounter = entry % 128
                val view: TextView = bound.caption
                if (entry % 2 != 0) {
                    View.MeasureSpec.makeMeasureSpec(0, 0)
                    ViewConfiguration.getDoubleTapTimeout()
                    TextUtils.indexOf("", '0', 0)
                } else {
                    View.MeasureSpec.makeMeasureSpec(1, 0)
                    ViewConfiguration.getDoubleTapTimeout()
                    TextUtils.indexOf("", 'Q', 1)
                }
                val exit = pathCounter + 113
                stepCounter = exit % 128
                if (exit % 2 != 0) {
                    return view
                }
                throw NullPointerException()
            }

        /**
         * Comes from the labelBar sub-binding. Returns for an even pathCounter: from 0,
         * stepCounter is 51 and the exit is 150, stored in pathCounter as 22.
         */
        override val label: TextView
            get() {
                val entry = pathCounter + 51
                stepCounter = entry % 128
                val view: TextView = bound.labelBar.label
                ExpandableListView.getPackedPositionType(0L)
                TextUtils.indexOf("", "", 0, 0)
                ViewConfiguration.getScrollDefaultDelay()
                val exit = stepCounter + 99
                pathCounter = exit % 128
                if (exit % 2 == 0) {
                    return view
                }
                throw NullPointerException()
            }

        /**
         * Comes from the actionBar sub-binding. Returns for an even pathCounter and throws
         * ArithmeticException otherwise. From 0 the entry is 125 and the exit is 222, stored as
         * 94.
         */
        override val actionButton: Button
            get() {
                val entry = pathCounter + 125
                stepCounter = entry % 128
                val button: Button = bound.actionBar.actionButton
                AudioTrack.getMaxVolume()
                TextUtils.indexOf("", "")
                View.combineMeasuredStates(0, 0)
                val exit = stepCounter + 97
                pathCounter = exit % 128
                if (exit % 2 == 0) {
                    return button
                }
                throw ArithmeticException("/ by zero")
            }

        private companion object {
            /**
             * Counters for Positioned's getters. They start at 0 and 1 like the base pair but move
             * independently of it.
             */
            private var pathCounter: Int = 0
            private var stepCounter: Int = 1
            private var xorTable: CharArray = charArrayOf()
            private var xorMask: Long = -8143789441760394755L
            private var shift: Int = 43

            private fun decryptXor(length: Int, offset: Int, key: Char): String {
                synchronized(XorCipherState.lock) {
                    val out = CharArray(length)
                    XorCipherState.index = 0
                    while (XorCipherState.index < length) {
                        out[XorCipherState.index] = (xorTable[XorCipherState.index + offset].code.toLong()
                            xor (XorCipherState.index * xorMask) xor key.code.toLong()).toInt().toChar()
                        XorCipherState.index++
                    }
                    return String(out)
                }
            }

            private fun decryptShifted(rotation: Int, reverse: Boolean, addend: Int, length: Int, input: String?): String {
                val source = input?.toCharArray()
                synchronized(ShiftCipherState.lock) {
                    var out = CharArray(length)
                    ShiftCipherState.index = 0
                    while (ShiftCipherState.index < length) {
                        ShiftCipherState.current = source!![ShiftCipherState.index]
                        out[ShiftCipherState.index] = (ShiftCipherState.current.code + addend).toChar()
                        out[ShiftCipherState.index] = (out[ShiftCipherState.index].code - shift).toChar()
                        ShiftCipherState.index++
                    }
                    if (rotation > 0) {
                        ShiftCipherState.rotation = rotation
                        val copy = CharArray(length)
                        System.arraycopy(out, 0, copy, 0, length)
                        System.arraycopy(copy, 0, out, length - ShiftCipherState.rotation, ShiftCipherState.rotation)
                        System.arraycopy(copy, ShiftCipherState.rotation, out, 0, length - ShiftCipherState.rotation)
                    }
                    if (reverse) {
                        val reversed = CharArray(length)
                        ShiftCipherState.index = 0
                        while (ShiftCipherState.index < length) {
                            reversed[ShiftCipherState.index] = out[length - ShiftCipherState.index - 1]
                            ShiftCipherState.index++
                        }
                        out = reversed
                    }
                    return String(out)
                }
            }
        }
    }

    /**
     * A tap zone with fixed placement: vertical bias 0.2, horizontal 0.5 and slot 1. inflate
     * therefore gives it zero margins on all sides, since neither value sits on an edge, and
     * adjust scales its width. Its views sit directly on the root binding, except label and
     * actionButton, which are in labelBar and actionBar. Its getters use this class's own
     * companion counters.
     */
    class Fixed : TapZone<FixedTapZoneBinding>(0.2f, 0.5f, 1) {
        private val factory: (LayoutInflater, ViewGroup, Boolean) -> FixedTapZoneBinding =
            FixedTapZoneBinding::inflate

        /**
         * Unlike Positioned's factory, this one can fail. It returns only when stepCounter is odd,
         * because stepCounter + 3 must be even. From the initial 1, pathCounter ends at 4.
         */
        override fun bindingFactory(): (LayoutInflater, ViewGroup, Boolean) -> FixedTapZoneBinding {
            val counter = stepCounter
            pathCounter = (counter + 53) % 128
            val function = factory
            val exit = counter + 3
            pathCounter = exit % 128
            if (exit % 2 == 0) {
                return function
            }
            throw ArithmeticException("/ by zero")
        }

        /**
         * Returns for an even pathCounter, which it leaves as is. stepCounter ends at pathCounter
         * + 123, so it is 123 from 0.
         */
        override val container: ConstraintLayout
            get() {
                val entry = pathCounter + 99
                stepCounter = entry % 128
                val layout: ConstraintLayout = bound.container
                TextUtils.indexOf("", "")
                TextUtils.indexOf("", "", 0)
                val exit = pathCounter + 123
                stepCounter = exit % 128
                if (exit % 2 != 0) {
                    return layout
                }
                throw NullPointerException()
            }

        /**
         * Checks twice, but both checks come down to pathCounter being even: entry = pathCounter +
         * 57 is then odd, and the exit adds 47 more, which makes it even. From 0, pathCounter
         * becomes 104. On an odd pathCounter the view is still read through bound before the
         * NullPointerException is thrown.
         */
        override val title: TextView
            get() {
                val entry = pathCounter + 57
                stepCounter = entry % 128
                if (entry % 2 != 0) {
                    val view: TextView = bound.title
                    android.os.Process.getGidForName("")
                    val exit = stepCounter + 47
                    pathCounter = exit % 128
                    if (exit % 2 == 0) {
                        return view
                    }
                    throw NullPointerException()
                }
                bound.title
                android.os.Process.getGidForName("")
                throw NullPointerException()
            }

        /**
         * Returns for an even pathCounter, which it leaves unchanged. stepCounter ends at
         * pathCounter + 13.
         */
        override val icon: View
            get() {
                val entry = pathCounter + 85
                stepCounter = entry % 128
                val view: View = bound.icon
                ExpandableListView.getPackedPositionForGroup(0)
                ViewConfiguration.getKeyRepeatDelay()
                val exit = pathCounter + 13
                stepCounter = exit % 128
                if (exit % 2 != 0) {
                    return view
                }
                throw NullPointerException()
            }

        /**
         * Resolves to the binding's closeButton view, the same view that closeButton returns.
         * Passes for an odd stepCounter: from 1, pathCounter becomes 100 and stepCounter 65. An
         * even stepCounter throws ArithmeticException.
         */
        override val footer: View
            get() {
                val entry = stepCounter + 99
                pathCounter = entry % 128
                val view: View = bound.closeButton
                View.combineMeasuredStates(0, 0)
                val exit = pathCounter + 93
                stepCounter = exit % 128
                if (exit % 2 != 0) {
                    return view
                }
                throw ArithmeticException("/ by zero")
            }

        /**
         * Passes for an odd stepCounter. From 1, pathCounter is 62 and the exit is 187, stored in
         * stepCounter as 59.
         */
        override val closeButton: View
            get() {
                val entry = stepCounter + 61
                pathCounter = entry % 128
                val view: View = bound.closeButton
                PointF.length(0.0f, 0.0f)
                val exit = pathCounter + 125
                stepCounter = exit % 128
                if (exit % 2 != 0) {
                    return view
                }
                throw NullPointerException()
            }

        /**
         * Also the closeButton view. Returns for an even pathCounter, which then advances by 104
         * (79 + 25). An odd pathCounter still reads the view and then throws.
         */
        override val divider: View
            get() {
                val entry = pathCounter + 79
                stepCounter = entry % 128
                if (entry % 2 != 0) {
                    val view: View = bound.closeButton
                    AudioTrack.getMaxVolume()
                    val exit = stepCounter + 25
                    pathCounter = exit % 128
                    return view
                }
                bound.closeButton
                AudioTrack.getMaxVolume()
                throw NullPointerException()
            }

        /**
         * Again the closeButton view, with no parity check. pathCounter is untouched, and
         * stepCounter ends at pathCounter + 81.
         */
        override val subtitle: View
            get() {
                val entry = pathCounter + 31
                stepCounter = entry % 128
                val view: View = bound.closeButton
                TextUtils.lastIndexOf("", '0', 0)
                val exit = pathCounter + 81
                stepCounter = exit % 128
                return view
            }

        /**
         * Needs an odd stepCounter. From 1, pathCounter becomes 116, and the exit 181 is odd and
         * is stored as 53.
         */
        override val content: LinearLayout
            get() {
                val entry = stepCounter + 115
                pathCounter = entry % 128
                val layout: LinearLayout = bound.content
                AudioTrack.getMinVolume()
                CdmaCellLocation.convertQuartSecToDecDegrees(if (entry % 2 == 0) 0 else 1)
                val exit = pathCounter + 65
                stepCounter = exit % 128
                if (exit % 2 != 0) {
                    return layout
                }
                throw NullPointerException()
            }

        /**
         * No parity check. From stepCounter 1, pathCounter becomes 114 and stepCounter 29.
         */
        override val leftPanel: ConstraintLayout
            get() {
                val entry = stepCounter + 113
                pathCounter = entry % 128
                val layout: ConstraintLayout = bound.leftPanel
                if (entry % 2 != 0) {
                    Color.argb(1, 0, 0, 1)
                } else {
                    Color.argb(0, 0, 0, 0)
                }
                val exit = pathCounter + 43
                stepCounter = exit % 128
                return layout
            }

        /**
         * No parity check. pathCounter stays put, and stepCounter ends at pathCounter + 41.
         */
        override val hint: ConstraintLayout
            get() {
                val entry = pathCounter + 29
                stepCounter = entry % 128
                val layout: ConstraintLayout = bound.hint
                ViewConfiguration.getJumpTapTimeout()
                val exit = pathCounter + 41
                stepCounter = exit % 128
                return layout
            }

        /**
         * No parity check and no exit step. stepCounter becomes pathCounter + 99 mod 128.
         */
        override val bottomBar: ConstraintLayout
            get() {
                val entry = pathCounter + 99
                stepCounter = entry % 128
                val layout: ConstraintLayout = bound.bottomBar
                ViewConfiguration.getDoubleTapTimeout()
                TypedValue.complexToFloat(0)
                return layout
            }

        /**
         * Needs an odd stepCounter, which it does not change. pathCounter ends at stepCounter +
         * 21, so it is 22 from 1.
         */
        override val rightPanel: ConstraintLayout
            get() {
                val entry = stepCounter + 7
                pathCounter = entry % 128
                val layout: ConstraintLayout = bound.rightPanel
                View.MeasureSpec.makeMeasureSpec(0, 0)
                TextUtils.getTrimmedLength("")
                val exit = stepCounter + 21
                pathCounter = exit % 128
                if (exit % 2 == 0) {
                    return layout
                }
                throw NullPointerException()
            }

        /**
         * Returns the binding's hint layout, the same layout that hint returns. Needs an odd
         * stepCounter: from 1, pathCounter becomes 124.
         */
        override val topBar: ConstraintLayout
            get() {
                val entry = stepCounter + 9
                pathCounter = entry % 128
                val layout: ConstraintLayout = bound.hint
                ExpandableListView.getPackedPositionForGroup(0)
                val exit = stepCounter + 123
                pathCounter = exit % 128
                if (exit % 2 == 0) {
                    return layout
                }
                throw NullPointerException()
            }

        /**
         * Needs an odd stepCounter. From 1, pathCounter becomes 32 and the exit 121 passes. An
         * even stepCounter throws ArithmeticException.
         */
        override val caption: TextView
            get() {
                val entry = stepCounter + 31
                pathCounter = entry % 128
                val view: TextView = bound.caption
                SystemClock.elapsedRealtimeNanos()
                val exit = pathCounter + 89
                stepCounter = exit % 128
                if (exit % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return view
            }

        /**
         * Needs an even pathCounter, which it leaves alone. The throw comes after the view is
         * read, and stepCounter ends at pathCounter + 55.
         */
        override val label: TextView
            get() {
                val entry = pathCounter + 75
                stepCounter = entry % 128
                val view: TextView = bound.labelBar.label
                ViewConfiguration.getTouchSlop()
                if (entry % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                val exit = pathCounter + 55
                stepCounter = exit % 128
                return view
            }

        /**
         * Needs an even pathCounter, which it leaves unchanged. From 0, stepCounter ends at 113.
         */
        override val actionButton: Button
            get() {
                val entry = pathCounter + 63
                stepCounter = entry % 128
                val button: Button = bound.actionBar.actionButton
                ViewConfiguration.getScrollFriction()
                TextUtils.getOffsetAfter("", 0)
                val exit = pathCounter + 113
                stepCounter = exit % 128
                if (exit % 2 != 0) {
                    return button
                }
                throw NullPointerException()
            }

        private companion object {
            private var teaKey0: Char = '\u2b2f'
            private var mixKey: Char = '\ua835'
            private var xorSeed: Int = 0
            private var xorMask: Long = 0L
            /**
             * Fixed's own counter pair. The start values of 1 and 0 meet both parity rules that
             * Fixed's getters use: an odd stepCounter and an even pathCounter.
             */
            private var stepCounter: Int = 1
            private var teaKey3: Char = '\ufbc0'
            private var teaKey1: Char = '\uf56f'
            private var pathCounter: Int = 0
            private var teaKey2: Char = '\u1a97'

            private fun decryptMixed(step: Int, carryText: String?, stateText: String?, key: Char, input: String?): String {
                val source = input?.toCharArray()
                val stateChars = stateText?.toCharArray()
                val carryChars = carryText?.toCharArray()
                synchronized(LcgCipherState.lock) {
                    val state = stateChars!!.clone()
                    val carry = carryChars!!.clone()
                    state[0] = (key.code xor state[0].code).toChar()
                    carry[2] = (carry[2].code + step.toChar().code).toChar()
                    val length = source!!.size
                    val out = CharArray(length)
                    LcgCipherState.index = 0
                    while (LcgCipherState.index < length) {
                        val carryIndex = (LcgCipherState.index + 2) % 4
                        val target = (LcgCipherState.index + 3) % 4
                        LcgCipherState.value =
                            ((state[LcgCipherState.index % 4].code * 32718 + carry[carryIndex].code) % 65535).toChar()
                        carry[target] = ((state[target].code * 32718 + carry[carryIndex].code) / 65535).toChar()
                        state[target] = LcgCipherState.value
                        val position = LcgCipherState.index
                        val encrypted = source[LcgCipherState.index]
                        out[position] = (state[target].code.toLong() xor encrypted.code.toLong() xor xorMask
                            xor xorSeed.toLong() xor mixKey.code.toLong()).toInt().toChar()
                        LcgCipherState.index++
                    }
                    return String(out)
                }
            }

            private fun decryptPairs(input: String?, length: Int): String {
                val source = input?.toCharArray()
                synchronized(BlockCipherState.lock) {
                    val out = CharArray(source!!.size)
                    BlockCipherState.index = 0
                    val block = CharArray(2)
                    while (BlockCipherState.index < source.size) {
                        block[0] = source[BlockCipherState.index]
                        block[1] = source[BlockCipherState.index + 1]
                        var sum = 58224
                        repeat(16) {
                            val right = block[1]
                            val left = block[0]
                            val newRight = (right.code - ((left.code + sum) xor ((left.code shl 4) + teaKey2.code)
                                xor ((left.code ushr 5) + teaKey3.code))).toChar()
                            block[1] = newRight
                            val mixed = (newRight.code + sum) xor ((newRight.code shl 4) + teaKey0.code)
                            block[0] = (left.code - (((newRight.code ushr 5) + teaKey1.code) xor mixed)).toChar()
                            sum -= 40503
                        }
                        out[BlockCipherState.index] = block[0]
                        out[BlockCipherState.index + 1] = block[1]
                        BlockCipherState.index += 2
                    }
                    return String(out, 0, length)
                }
            }
        }
    }

    /**
     * Shared base for Center, Left and Right. All view getters and the factory are final, so the
     * three differ only in the biases and slot they pass up. Views come from the nested tapZone
     * binding, caption comes from the root, and label and actionButton come from labelBar and
     * actionBar. Its getters use Aligned's companion counters.
     */
    sealed class Aligned(
        verticalBias: Float, horizontalBias: Float,
        slot: Int
    ) : TapZone<AlignedTapZoneBinding>(verticalBias, horizontalBias, slot) {
        private val factory: (LayoutInflater, ViewGroup, Boolean) -> AlignedTapZoneBinding =
            AlignedTapZoneBinding::inflate

        /**
         * Needs an even pathCounter and throws ArithmeticException otherwise. stepCounter ends at
         * pathCounter + 81, so it is 81 from 0.
         */
        final override fun bindingFactory(): (LayoutInflater, ViewGroup, Boolean) -> AlignedTapZoneBinding {
            var counter = pathCounter
            val entry = counter + 125
            stepCounter = entry % 128
            val function = factory
            if (entry % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            counter += 81
            stepCounter = counter % 128
            return function
        }

        /**
         * No parity check. pathCounter is unchanged, and stepCounter ends at pathCounter + 101.
         */
        final override val container: ConstraintLayout
            get() {
                val entry = pathCounter + 97
                stepCounter = entry % 128
                val layout: ConstraintLayout = bound.tapZone.container
                ImageFormat.getBitsPerPixel(0)
                ViewConfiguration.getGlobalActionKeyTimeout()
                ExpandableListView.getPackedPositionForChild(0, 0)
                val exit = pathCounter + 101
                stepCounter = exit % 128
                return layout
            }

        /**
         * Needs an even pathCounter. From 0, stepCounter is 77 and the exit is 146, stored in
         * pathCounter as 18.
         */
        final override val title: TextView
            get() {
                val entry = pathCounter + 77
                stepCounter = entry % 128
                val view: TextView = bound.tapZone.title
                View.MeasureSpec.getSize(0)
                ViewConfiguration.getZoomControlsTimeout()
                android.os.Process.myPid()
                val exit = stepCounter + 69
                pathCounter = exit % 128
                if (exit % 2 == 0) {
                    return view
                }
                throw NullPointerException()
            }

        /**
         * Checks entry before the exit step, so an odd pathCounter throws after stepCounter has
         * moved but before pathCounter does. From 0, stepCounter becomes 73 and pathCounter 82.
         */
        final override val icon: View
            get() {
                val entry = pathCounter + 73
                stepCounter = entry % 128
                val view: View = bound.tapZone.icon
                ViewConfiguration.getScrollBarFadeDuration()
                ViewConfiguration.getZoomControlsTimeout()
                if (entry % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                val exit = stepCounter + 9
                pathCounter = exit % 128
                return view
            }

        /**
         * No parity check and no exit step. stepCounter becomes pathCounter + 91.
         */
        final override val footer: View
            get() {
                val entry = pathCounter + 91
                stepCounter = entry % 128
                val view: View = bound.tapZone.footer
                if (entry % 2 == 0) {
                    TypedValue.complexToFraction(0, 2.0f, 2.0f)
                    android.os.Process.myTid()
                    KeyEvent.normalizeMetaState(1)
                } else {
                    TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    android.os.Process.myTid()
                    KeyEvent.normalizeMetaState(0)
                }
                return view
            }

        /**
         * Needs an odd stepCounter. From 1, pathCounter becomes 64, and the exit 121 is stored as
         * stepCounter.
         */
        final override val closeButton: View
            get() {
                val entry = stepCounter + 63
                pathCounter = entry % 128
                val view: View = bound.tapZone.closeButton
                AudioTrack.getMinVolume()
                ViewConfiguration.getFadingEdgeLength()
                val exit = pathCounter + 57
                stepCounter = exit % 128
                if (exit % 2 != 0) {
                    return view
                }
                throw NullPointerException()
            }

        /**
         * Needs an even pathCounter, which it leaves unchanged. An odd pathCounter gives an even
         * exit and ArithmeticException. stepCounter ends at pathCounter + 71.
         */
        final override val divider: View
            get() {
                val entry = pathCounter + 83
                stepCounter = entry % 128
                val view: View = bound.tapZone.divider
                ViewConfiguration.getDoubleTapTimeout()
                ExpandableListView.getPackedPositionForGroup(0)
                val exit = pathCounter + 71
                stepCounter = exit % 128
                if (exit % 2 != 0) {
                    return view
                }
                throw ArithmeticException("/ by zero")
            }

        /**
         * Needs an even pathCounter. From 0, stepCounter becomes 1 and pathCounter 84.
         */
        final override val subtitle: View
            get() {
                val entry = pathCounter + 1
                stepCounter = entry % 128
                val view: View = bound.tapZone.subtitle
                View.MeasureSpec.getSize(0)
                ViewConfiguration.getScrollBarSize()
                View.MeasureSpec.getSize(0)
                val exit = stepCounter + 83
                pathCounter = exit % 128
                if (exit % 2 == 0) {
                    return view
                }
                throw NullPointerException()
            }

        /**
         * No parity check. stepCounter is read twice without being written, so pathCounter ends at
         * stepCounter + 93.
         */
        final override val content: LinearLayout
            get() {
                val entry = stepCounter + 19
                pathCounter = entry % 128
                val layout: LinearLayout = bound.tapZone.content
                TextUtils.indexOf("", "", 0, 0)
                TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val exit = stepCounter + 93
                pathCounter = exit % 128
                return layout
            }

        /**
         * Needs an even pathCounter and throws before the exit step otherwise. From 0, stepCounter
         * first becomes 119 and then 23.
         */
        final override val leftPanel: ConstraintLayout
            get() {
                val entry = pathCounter + 119
                stepCounter = entry % 128
                val layout: ConstraintLayout = bound.tapZone.leftPanel
                ViewConfiguration.getGlobalActionKeyTimeout()
                SystemClock.uptimeMillis()
                if (entry % 2 != 0) {
                    val exit = pathCounter + 23
                    stepCounter = exit % 128
                    return layout
                }
                throw NullPointerException()
            }

        /**
         * No parity check. From stepCounter 1, pathCounter becomes 118, and stepCounter becomes
         * 225, stored as 97.
         */
        final override val hint: ConstraintLayout
            get() {
                val entry = stepCounter + 117
                pathCounter = entry % 128
                val layout: ConstraintLayout = bound.tapZone.hint
                ExpandableListView.getPackedPositionType(0L)
                TextUtils.lastIndexOf("", '0')
                SystemClock.uptimeMillis()
                val exit = pathCounter + 107
                stepCounter = exit % 128
                return layout
            }

        /**
         * No parity check or exit step. stepCounter becomes pathCounter + 123.
         */
        final override val bottomBar: ConstraintLayout
            get() {
                val entry = pathCounter + 123
                stepCounter = entry % 128
                val layout: ConstraintLayout = bound.tapZone.bottomBar
                ViewConfiguration.getGlobalActionKeyTimeout()
                TypedValue.complexToFloat(0)
                return layout
            }

        /**
         * Needs an even pathCounter, which the call leaves unchanged. stepCounter ends at
         * pathCounter + 63.
         */
        final override val rightPanel: ConstraintLayout
            get() {
                val entry = pathCounter + 85
                stepCounter = entry % 128
                val layout: ConstraintLayout = bound.tapZone.rightPanel
                ViewConfiguration.getMaximumDrawingCacheSize()
                SystemClock.currentThreadTimeMillis()
                val exit = pathCounter + 63
                stepCounter = exit % 128
                if (exit % 2 != 0) {
                    return layout
                }
                throw NullPointerException()
            }

        /**
         * No parity check. Only pathCounter moves, to stepCounter + 61.
         */
        final override val topBar: ConstraintLayout
            get() {
                val entry = stepCounter + 61
                pathCounter = entry % 128
                val layout: ConstraintLayout = bound.tapZone.topBar
                AudioTrack.getMinVolume()
                KeyEvent.getMaxKeyCode()
                Gravity.getAbsoluteGravity(0, 0)
                return layout
            }

        /**
         * Needs an odd stepCounter. From 1, pathCounter becomes 8 and the exit is 123.
         */
        final override val caption: TextView
            get() {
                val entry = stepCounter + 7
                pathCounter = entry % 128
                val view: TextView = bound.caption
                ViewConfiguration.getWindowTouchSlop()
                ViewConfiguration.getScrollDefaultDelay()
                ViewConfiguration.getScrollBarFadeDuration()
                val exit = pathCounter + 115
                stepCounter = exit % 128
                if (exit % 2 != 0) {
                    return view
                }
                throw NullPointerException()
            }

        /**
         * No parity check. stepCounter becomes pathCounter + 41, and pathCounter is left alone.
         */
        final override val label: TextView
            get() {
                val entry = pathCounter + 41
                stepCounter = entry % 128
                val view: TextView = bound.labelBar.label
                ViewConfiguration.getKeyRepeatTimeout()
                ExpandableListView.getPackedPositionType(0L)
                val shade = if (entry % 2 != 0) 0 else 1
                Color.rgb(shade, shade, shade)
                return view
            }

        /**
         * No parity check. From pathCounter 0, stepCounter becomes 93 and pathCounter 160, stored
         * as 32.
         */
        final override val actionButton: Button
            get() {
                val entry = pathCounter + 93
                stepCounter = entry % 128
                val button: Button = bound.actionBar.actionButton
                ViewConfiguration.getJumpTapTimeout()
                ViewConfiguration.getGlobalActionKeyTimeout()
                ViewConfiguration.getKeyRepeatTimeout()
                val exit = stepCounter + 67
                pathCounter = exit % 128
                return button
            }

        private companion object {
            /**
             * Shared by Center, Left and Right, so reading a getter on one instance shifts the
             * parity that the others see.
             */
            private var stepCounter: Int = 1
            private var pathCounter: Int = 0
            private var xorTable: CharArray = charArrayOf()
            private var xorMask: Long = -2821723324013339309L
            private var playfairTable: CharArray = charArrayOf()
            private var playfairSize: Char = '\u0006'

            private fun decryptXor(length: Int, offset: Int, key: Char): String {
                synchronized(XorCipherState.lock) {
                    val out = CharArray(length)
                    XorCipherState.index = 0
                    while (XorCipherState.index < length) {
                        out[XorCipherState.index] = (xorTable[XorCipherState.index + offset].code.toLong()
                            xor (XorCipherState.index * xorMask) xor key.code.toLong()).toInt().toChar()
                        XorCipherState.index++
                    }
                    return String(out)
                }
            }

            private fun decryptPlayfair(offset: Byte, input: String?, length: Int): String {
                val source = input?.toCharArray()
                synchronized(PlayfairCipherState.lock) {
                    val table = playfairTable
                    val size = playfairSize.code
                    val out = CharArray(length)
                    val pairedLength: Int
                    if (length % 2 != 0) {
                        pairedLength = length - 1
                        out[pairedLength] = (source!![pairedLength].code - offset).toChar()
                    } else {
                        pairedLength = length
                    }
                    if (pairedLength > 1) {
                        PlayfairCipherState.index = 0
                        while (PlayfairCipherState.index < pairedLength) {
                            PlayfairCipherState.first = source!![PlayfairCipherState.index]
                            PlayfairCipherState.second = source[PlayfairCipherState.index + 1]
                            if (PlayfairCipherState.first == PlayfairCipherState.second) {
                                out[PlayfairCipherState.index] = (PlayfairCipherState.first.code - offset).toChar()
                                out[PlayfairCipherState.index + 1] = (PlayfairCipherState.second.code - offset).toChar()
                            } else {
                                PlayfairCipherState.firstRow = PlayfairCipherState.first.code / size
                                PlayfairCipherState.firstColumn = PlayfairCipherState.first.code % size
                                PlayfairCipherState.secondRow = PlayfairCipherState.second.code / size
                                PlayfairCipherState.secondColumn = PlayfairCipherState.second.code % size
                                if (PlayfairCipherState.firstColumn == PlayfairCipherState.secondColumn) {
                                    PlayfairCipherState.firstRow = (PlayfairCipherState.firstRow + size - 1) % size
                                    PlayfairCipherState.secondRow = (PlayfairCipherState.secondRow + size - 1) % size
                                    val firstIndex = PlayfairCipherState.firstRow * size + PlayfairCipherState.firstColumn
                                    val secondIndex = PlayfairCipherState.secondRow * size + PlayfairCipherState.secondColumn
                                    out[PlayfairCipherState.index] = table[firstIndex]
                                    out[PlayfairCipherState.index + 1] = table[secondIndex]
                                } else if (PlayfairCipherState.firstRow == PlayfairCipherState.secondRow) {
                                    PlayfairCipherState.firstColumn = (PlayfairCipherState.firstColumn + size - 1) % size
                                    PlayfairCipherState.secondColumn = (PlayfairCipherState.secondColumn + size - 1) % size
                                    val firstIndex = PlayfairCipherState.firstRow * size + PlayfairCipherState.firstColumn
                                    val secondIndex = PlayfairCipherState.secondRow * size + PlayfairCipherState.secondColumn
                                    out[PlayfairCipherState.index] = table[firstIndex]
                                    out[PlayfairCipherState.index + 1] = table[secondIndex]
                                } else {
                                    val firstIndex = PlayfairCipherState.firstRow * size + PlayfairCipherState.secondColumn
                                    val secondIndex = PlayfairCipherState.secondRow * size + PlayfairCipherState.firstColumn
                                    out[PlayfairCipherState.index] = table[firstIndex]
                                    out[PlayfairCipherState.index + 1] = table[secondIndex]
                                }
                            }
                            PlayfairCipherState.index += 2
                        }
                    }
                    for (position in 0 until length) {
                        out[position] = (out[position].code xor 0x359a).toChar()
                    }
                    return String(out)
                }
            }
        }
    }

    /**
     * Horizontally centred at 0.5 with slot 1. inflate gives it no horizontal margin, since 0.5
     * matches neither edge value, and adjust scales its width.
     */
    class Center(verticalBias: Float) : Aligned(verticalBias, 0.5f, 1)

    /**
     * Passes horizontal bias 0.0 to Aligned, so inflate always applies cots_large_margin on both
     * sides. The default vertical bias of 0.0 places it at the top with the small vertical margin.
     */
    class Left(
        verticalBias: Float = 0.0f, horizontalBias: Float = 0.0f,
        slot: Int = 1
    ) : Aligned(verticalBias, 0.0f, slot)

    /**
     * Passes horizontal bias 1.0, so whether it gets the large side margins depends on the
     * stepCounter parity rule in inflate. Its vertical bias defaults to 0.0, which gets the small
     * vertical margin.
     */
    class Right(
        verticalBias: Float = 0.0f, horizontalBias: Float = 1.0f,
        slot: Int = 1
    ) : Aligned(verticalBias, 1.0f, slot)
}

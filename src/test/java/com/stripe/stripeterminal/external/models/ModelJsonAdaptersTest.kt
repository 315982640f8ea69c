/*
 * Checks the Moshi adapters for CardPresentOptions and GeneratedFrom. Unknown keys are skipped on
 * read, absent keys take the constructor defaults, and on write the output holds only the keys the
 * tests expect, with unknown input dropped and unset properties left out.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class ModelJsonAdaptersTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun cardPresentOptionsReadAndWriteThroughMoshi() {
        val adapter = moshi.adapter(CardPresentOptions::class.java)
        // The unknown keys, other inside routing and x at the top level, are dropped, and
        // computedPriority keeps its order.
        val options = adapter.fromJson(
            """{"routing":{"requestedPriority":"DOMESTIC","other":[1],"computedPriority":["INTERNATIONAL","DOMESTIC"]},"x":{}}"""
        )
        assertEquals(CardPresentOptions(CardPresentRoutingOptions(RoutingPriority.DOMESTIC,
            listOf(RoutingPriority.INTERNATIONAL, RoutingPriority.DOMESTIC))), options)
        assertEquals("""{"routing":{"requestedPriority":"DOMESTIC","computedPriority":["INTERNATIONAL","DOMESTIC"]}}""",
            adapter.toJson(options))
        // The adapter's toString names the class it handles.
        assertEquals("GeneratedJsonAdapter(CardPresentOptions)", CardPresentOptionsJsonAdapter(moshi).toString())
    }

    @Test
    fun generatedFromUsesDefaultsForAbsentKeys() {
        val adapter = moshi.adapter(GeneratedFrom::class.java)
        assertEquals(GeneratedFrom(charge = "ch_1"), adapter.fromJson("""{"charge":"ch_1","unknown":true}"""))
        assertEquals(GeneratedFrom("ch_2", null, "setatt_1"),
            adapter.fromJson("""{"charge":"ch_2","paymentMethodDetails":null,"setupAttempt":"setatt_1"}"""))
        assertEquals("""{"charge":"ch_1"}""", adapter.toJson(GeneratedFrom(charge = "ch_1")))
    }

    @Test(expected = NullPointerException::class)
    fun writingNullNeedsNullSafe() {
        // The generated adapter itself throws on null; handling null is left to Moshi's nullSafe
        // wrapper.
        GeneratedFromJsonAdapter(moshi).toJson(null)
    }
}

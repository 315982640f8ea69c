/*
 * Serves the cots requests from this phone. discover returns the same reader id and device type
 * every time. activate checks the id and token and records the active reader. collectPayment
 * requires that record; it opens the payment screen and blocks until an outcome is published to
 * CotsResultHolder. cancelCollectPayment publishes a failed outcome only while a collection waits,
 * and disconnect clears the active reader. The two volatile fields are the state these calls
 * share, since a cancel must arrive on another thread while collectPayment blocks.
 */
package com.stripe.cots.aidlservice

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.app.core.AidlServiceHost
import com.s.w.CotsResult
import com.s.w.CotsResultHolder
import com.s.w.CotsServiceLogger
import com.s.w.awaitCotsOutcome
import com.stripe.cots.simulator.SimulatedContactlessPaymentActivity
import kotlinx.coroutines.runBlocking
import java.util.Calendar

/**
 * The contactless reader service of this phone: the phone is the one reader it discovers, it is
 * activated with a connection token, and it collects a payment on the simulated contactless payment
 * screen, waiting (on the calling thread, never the main one) until the screen publishes its outcome.
 */
class CotsServiceImpl(context: Context) : AidlServiceHost {
    private val context = context.applicationContext
    private val main = Handler(Looper.getMainLooper())

    /**
     * Set only by a successful activate and cleared by disconnect; collectPayment refuses to run
     * while it is null.
     */
    @Volatile private var activeReader: String? = null
    /**
     * True only while collectPayment waits for an outcome; cancelCollectPayment reads it to decide
     * whether to publish.
     */
    @Volatile private var collecting = false

    override fun discover(request: CotsDiscoverReaderRequest) =
        CotsDiscoverReaderResponse(reader_id = READER_ID, device_type = DEVICE_TYPE)

    override fun activate(request: CotsActivateReaderRequest): CotsActivateReaderResponse {
        val error = when {
            // The id is checked first: id "X" gives "No such reader: X" whatever the token, and
            // the right id with an empty token gives "No connection token".
            request.reader_id != READER_ID -> "No such reader: ${request.reader_id}"
            request.connection_token.isEmpty() -> "No connection token"
            else -> ""
        }
        // A failed activation leaves any earlier active reader in place.
        if (error.isEmpty()) activeReader = request.reader_id
        CotsServiceLogger.logInfo("activate ${request.reader_id}: ${error.ifEmpty { "active" }}")
        return CotsActivateReaderResponse(error = error)
    }

    override fun collectPayment(request: CotsCollectPaymentMethodRequest): CotsCollectPaymentMethodResponse {
        if (activeReader == null) {
            return CotsCollectPaymentMethodResponse(status = CotsPaymentStatus.FAILED, error = "The reader is not active")
        }
        CotsServiceLogger.beginOperation("collectPayment")
        // The reset happens before collecting is set and before the screen starts, so nothing for
        // this collection can be published before it.
        CotsResultHolder.reset()
        collecting = true
        val screen = Intent(context, SimulatedContactlessPaymentActivity::class.java)
            .putExtra(SimulatedContactlessPaymentActivity.EXTRA_AMOUNT, request.amount)
            .putExtra(SimulatedContactlessPaymentActivity.EXTRA_CURRENCY, request.currency)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK. The
        // start is posted to the main thread while this thread goes on to wait.
        main.post { context.startActivity(screen) }
        val outcome = try {
            // runBlocking keeps this call from returning until awaitCotsOutcome has returned.
            runBlocking { awaitCotsOutcome() }
        } finally {
            // The flag is cleared in finally, so a later cancel request answers false even when
            // the wait threw.
            collecting = false
        }
        if (!outcome.success) {
            CotsServiceLogger.endOperation(outcome.error ?: Exception("canceled"))
            // Any unsuccessful outcome is reported as CANCELED, with the outcome's error message
            // or an empty string.
            return CotsCollectPaymentMethodResponse(status = CotsPaymentStatus.CANCELED, error = outcome.error?.message ?: "")
        }
        CotsServiceLogger.endOperation()
        // Success returns the fixed simulated card, expiring in month 12 of the year three years
        // after the current calendar year.
        return CotsCollectPaymentMethodResponse(
            status = CotsPaymentStatus.SUCCEEDED, card_number = SIMULATED_CARD, exp_month = 12,
            exp_year = Calendar.getInstance().get(Calendar.YEAR) + 3
        )
    }

    /** Cancels the collection that waits for a tap; its screen closes on the published outcome. */
    override fun cancelCollectPayment(request: CotsCancelCollectPaymentMethodRequest): CotsCancelCollectPaymentMethodResponse {
        // The flag is read once, so the reply states whether this call published an outcome.
        val waiting = collecting
        if (waiting) CotsResultHolder.publish(CotsResult(false))
        return CotsCancelCollectPaymentMethodResponse(canceled = waiting)
    }

    override fun disconnect(request: CotsDisconnectReaderRequest): CotsDisconnectReaderResponse {
        // Later collectPayment calls fail until activate succeeds again; a collection that is
        // already waiting is not stopped.
        activeReader = null
        return CotsDisconnectReaderResponse()
    }

    companion object {
        const val READER_ID = "COTS-PHONE"
        const val DEVICE_TYPE = "Tap to Pay"

        /** The card that the simulated screen's tap presents. */
        const val SIMULATED_CARD = "4242424242424242"
    }
}

package com.stripe.cots.simulator

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.s.ak.ActivitySimulatedContactlessPaymentBinding
import com.s.ak.TransactionBinding
import com.s.w.CotsResult
import com.s.w.CotsResultHolder
import com.s.w.awaitCotsOutcome
import com.s.x.ScreenHost
import com.sdk.tapzone.TapZone
import com.stripe.cots.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.concurrent.Executor

/**
 * The simulated contactless payment screen: it shows the amount and the tap zone; simulate tap
 * completes the payment, cancel (or back) cancels it. The outcome goes to the waiting cots service,
 * and the screen closes on any published outcome, also one from a cancel request.
 */
class SimulatedContactlessPaymentActivity : Activity(), ScreenHost {
    private val main = Handler(Looper.getMainLooper())
    private val scope = CoroutineScope(Executor { main.post(it) }.asCoroutineDispatcher())
    private val tapZone = TapZone.Fixed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySimulatedContactlessPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val amount = amountText(intent.getLongExtra(EXTRA_AMOUNT, 0L), intent.getStringExtra(EXTRA_CURRENCY) ?: "usd")
        TransactionBinding.bind(binding.root.findViewById(R.id.transactionInclude)).amountTextView.text = amount
        binding.root.addView(tapZone.inflate(layoutInflater, binding.root).root)
        tapZone.label.text = amount
        binding.simulateTapButton.setOnClickListener(SimulateTapClickListener(this))
        binding.cancelBox.cancelButton.setOnClickListener { cancel() }
        scope.launch {
            awaitCotsOutcome()
            finish()
        }
    }

    /** A card was tapped: the payment completes. */
    override fun simulateTap() {
        CotsResultHolder.publish(CotsResult(true))
    }

    private fun cancel() {
        CotsResultHolder.publish(CotsResult(false))
    }

    @Deprecated("Back cancels the payment")
    override fun onBackPressed() {
        cancel()
    }

    override fun onDestroy() {
        scope.cancel()
        tapZone.clear()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_AMOUNT = "com.stripe.cots.simulator.AMOUNT"
        const val EXTRA_CURRENCY = "com.stripe.cots.simulator.CURRENCY"

        /** The amount, given in the currency's smallest unit, in the currency's format. */
        private fun amountText(amount: Long, currencyCode: String): String {
            val currency = Currency.getInstance(currencyCode.uppercase(Locale.ROOT))
            val format = NumberFormat.getCurrencyInstance().apply { this.currency = currency }
            return format.format(BigDecimal.valueOf(amount, currency.defaultFractionDigits.coerceAtLeast(0)))
        }
    }
}

/*
 * Robolectric tests pin down how KernelParameters, SupportedCountry, the transaction processor,
 * PaymentConfig, CvmList, TokenFactory and the Task listener adapters behave. Each test builds its
 * inputs directly and checks the results with JUnit asserts. The private await helper turns a Play
 * services Task into a suspending call. It registers success, failure and cancel listeners that
 * each resume the same coroutine.
 */
package com.elvevo

import com.billing.tasks.TokenFactory
import com.elvevo.billing.LimitCategory
import com.elvevo.billing.Metric
import com.elvevo.billing.Parameters
import com.elvevo.data.TransactionData
import com.elvevo.kernel.KernelParameters
import com.elvevo.kernel.SupportedCountry
import com.elvevo.result.TaskResult
import com.elvevo.tasks.CancelListener
import com.elvevo.tasks.FailureListener
import com.elvevo.tasks.ResumeContinuation
import com.elvevo.tasks.SuccessListener
import com.elvevo.transaction.KernelTransactionProcessor
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.neovisionaries.i18n.CountryCode
import com.neovisionaries.i18n.CurrencyCode
import com.s.aj.PaymentConfig
import com.s.aj.UnsupportedCountryException
import com.s.aj.UnsupportedCurrencyException
import com.s.m.CvmList
import com.stripe.jvmcore.currency.Amount
import com.sylatix.terminalsdk.iso8825.BerTlv
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric provides the Application used by the processor, PaymentConfig and the signature
 * check.
 */
@RunWith(RobolectricTestRunner::class)
class KernelAndConfigTest {
    /**
     * 1500 in GBP, a currency that the GB country code accepts. It is shared by the tests that
     * need a valid amount.
     */
    private val gbp = Amount(1500, CurrencyCode.GBP)

    /**
     * The country code is matched without regard to case, so "gb" gives UK. A category missing
     * from the limits map reads as 0, while NO_LIMIT reads as 999999999999. An unknown country
     * throws, as does a country whose currency differs from the amount's (US with GBP) and JPY
     * paired with GB.
     */
    @Test
    fun kernelParametersCountryCurrencyAndLimits() {
        val params = KernelParameters(gbp, "gb", mapOf(LimitCategory.DOMESTIC to 10000L))
        assertEquals(SupportedCountry.UK, params.country)
        assertEquals(10000L, params.limit(LimitCategory.DOMESTIC))
        assertEquals(0L, params.limit(LimitCategory.INTERNATIONAL))
        assertEquals(999999999999L, params.limit(LimitCategory.NO_LIMIT))
        assertThrows(UnsupportedCountryException::class.java) { KernelParameters(gbp, "JP", null) }
        assertThrows(UnsupportedCurrencyException::class.java) { KernelParameters(gbp, "US", null) }
        assertThrows(UnsupportedCurrencyException::class.java) { KernelParameters(Amount(1, CurrencyCode.JPY), "GB", null) }
        // countryLookup maps a CountryCode to its SupportedCountry. The two counts pin the sizes
        // of sdkCodes and billingCurrencies, so adding a country or currency means updating them.
        assertSame(SupportedCountry.IRELAND, SupportedCountry.countryLookup()[CountryCode.IE])
        assertEquals(9, SupportedCountry.sdkCodes().size)
        assertEquals(7, SupportedCountry.billingCurrencies().size)
    }

    @Test
    fun processStopsWhereTheHiddenNamesAre() {
        // The processor gets null for its first two arguments. The test pins only that process
        // throws ArrayIndexOutOfBoundsException for a GBP amount, details "00" and an empty
        // BerTlv.
        val params = KernelParameters(gbp, "GB", null)
        val processor = KernelTransactionProcessor(null, null, RuntimeEnvironment.getApplication())
        val data = TransactionData(gbp, TransactionData.Details("00"), null)
        // the hidden class and method names of buildParameters are not decoded here
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { runBlocking { processor.process(data, Parameters(BerTlv(null, null))) } }
    }

    /**
     * A metrics map, including a zero value, comes back equal after toBundle then fromBundle.
     * withContext keeps the same Application instance through create.
     */
    @Test
    fun paymentConfigBundlesAndContext() {
        val metrics = mapOf(Metric.TRANSACTIONS to 3L, Metric.TIMEOUTS to 0L)
        assertEquals(metrics, PaymentConfig.fromBundle(PaymentConfig.toBundle(metrics)))
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, PaymentConfig().withContext(app).create().context)
    }

    /**
     * Under Robolectric the vending signature check returns false, and a seven-byte CVM list is
     * rejected with IllegalArgumentException.
     */
    @Test
    fun playStoreSignatureCheckRefusesAndShortCvmListsAreRefused() {
        assertFalse(CvmList.verifyVendingSignature(RuntimeEnvironment.getApplication()))
        assertThrows(IllegalArgumentException::class.java) { CvmList(ByteArray(7)) }
    }

    /**
     * get builds a new object on each call, so two calls never return the same instance.
     */
    @Test
    fun factoriesBuildTheirObjects() {
        assertNotSame(TokenFactory.getInstance().get(), TokenFactory.getInstance().get())
    }

    /**
     * A direct executor runs each listener on the thread that completes the task, so no looper has
     * to be pumped for the coroutine to resume.
     */
    private suspend fun await(task: Task<TaskResult>): TaskResult = suspendCancellableCoroutine { cont ->
        val direct = java.util.concurrent.Executor { it.run() }
        // Success resumes with the result. FailureListener and CancelListener end the coroutine
        // with the task's exception or a cancellation, as the next test checks.
        task.addOnSuccessListener(direct, SuccessListener { ResumeContinuation(cont)(it as TaskResult) })
        task.addOnFailureListener(direct, FailureListener(cont))
        task.addOnCanceledListener(direct, CancelListener(cont))
    }

    /**
     * run completes a fresh TaskCompletionSource before awaiting, so each listener fires as soon
     * as it is added. runCatching turns the outcome into a Result, so setException's message
     * arrives unchanged and a cancelled task yields a CancellationException.
     */
    @Test
    fun taskOutcomesResumeTheCoroutine() {
        val value = object : TaskResult {}
        fun run(complete: (TaskCompletionSource<TaskResult>) -> Unit): Result<TaskResult> = runBlocking {
            val source = TaskCompletionSource<TaskResult>()
            complete(source)
            runCatching { await(source.task) }
        }
        assertSame(value, run { it.setResult(value) }.getOrThrow())
        assertEquals("no", run { it.setException(IllegalStateException("no")) }.exceptionOrNull()?.message)
        val cancelled = runBlocking { runCatching { await(com.google.android.gms.tasks.Tasks.forCanceled()) } }
        assert(cancelled.exceptionOrNull() is CancellationException)
    }
}

/*
 * Exercises TraceLoggingCrpcServerInterceptor, which wraps each server call in a trace and a timed
 * metric. The loggers append their arguments to log and return the shared trace and metric, so a
 * single list shows the order of start and end calls. preCallAction starts the trace, then the
 * metric, and returns both as a PendingCall. postCallAction ends the trace only when the result's
 * shouldLogTrace is set, and in every case shown it ends the metric with an outcome taken from the
 * result.
 */
package com.stripe.core.logginginterceptors

import com.squareup.wire.Message
import com.stripe.jvmcore.crpcserver.CrpcRequestContext
import com.stripe.jvmcore.crpcserver.CrpcResult
import com.stripe.jvmcore.loggingmodels.Metric
import com.stripe.jvmcore.loggingmodels.MetricLogger
import com.stripe.jvmcore.loggingmodels.Outcome
import com.stripe.jvmcore.loggingmodels.Trace
import com.stripe.jvmcore.loggingmodels.TraceLogger
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcRequest
import org.junit.Assert.assertEquals
import org.junit.Test

class TraceLoggingCrpcServerInterceptorTest {
    private val log = mutableListOf<Any?>()
    /**
     * Shared by the trace logger and the PendingCall, so the equality checks tie log entries to
     * this one instance.
     */
    private val trace = Trace()
    private val metric = Metric()
    private val interceptor = TraceLoggingCrpcServerInterceptor(
        object : MetricLogger {
            override fun startTimedMetric(domain: String, name: String, detail: String): Metric? {
                log += "metric $domain/$name/$detail"
                return metric
            }
            override fun endTimedMetric(timedMetric: Metric?, outcome: Outcome) {
                log.add(listOf(timedMetric, outcome))
            }
        },
        object : TraceLogger {
            override fun startTrace(service: String, method: String, request: Message<*, *>, traceContext: Trace.Context?): Trace? {
                log.add(listOf("trace $service/$method", request, traceContext))
                return trace
            }
            override fun endTraceWithSuccess(trace: Trace?, rpcCallResult: Message<*, *>) {
                log.add(listOf(trace, "success", rpcCallResult))
            }
            override fun endTraceWithErrorMessage(trace: Trace?, errorMessage: String?, errorCode: String) {
                log.add(listOf(trace, errorMessage, errorCode))
            }
        }
    )
    private val request = RpcRequest(id = 1)
    /**
     * Built directly from the same trace and metric, so the return of preCallAction can be
     * compared to it and postCallAction can run without a pre-call.
     */
    private val call = PendingCall(trace, metric)

    @Test
    fun startsTraceAndMetricAndEndsBothOnSuccess() {
        // The incoming context's serial, session and action values reappear in the Trace.Context
        // passed to startTrace.
        val context = CrpcRequestContext(CrpcRequestContext.TraceContext("SN1", "session", "action"))
        // The trace starts before the metric, and the metric's domain is rpc_server, its name is
        // the service and its detail is the method.
        assertEquals(call, interceptor.preCallAction("Reader", "connect", request, context))
        interceptor.postCallAction("Reader", "connect", CrpcResult.Success(request, shouldLogTrace = true), call)
        assertEquals(listOf(
            listOf("trace Reader/connect", request, Trace.Context("SN1", "session", "action")),
            "metric rpc_server/Reader/connect",
            listOf(trace, "success", request),
            listOf(metric, Outcome.Ok)
        ), log)
    }

    @Test
    fun noIncomingContextStartsTraceWithout() {
        interceptor.preCallAction("Reader", "connect", request, CrpcRequestContext(null))
        // A null incoming context gives startTrace a null Trace.Context.
        assertEquals(listOf("trace Reader/connect", request, null), log.first())
    }

    @Test
    fun errorsEndTheMetricWithTheirOutcomeAndTheTraceOnlyWhenAsked() {
        // An application error ends the trace with its message and the code as the string "402",
        // then ends the metric with RpcApplicationError(402).
        interceptor.postCallAction("S", "m", CrpcResult.ApplicationError("declined", 402, shouldLogTrace = true), call)
        // With shouldLogTrace false the trace is left open and only the metric ends, carrying the
        // transport error code.
        interceptor.postCallAction("S", "m", CrpcResult.RpcError("down", RpcEC.RPC_ERROR, shouldLogTrace = false), call)
        // A success that skips the trace still ends the metric as Ok.
        interceptor.postCallAction("S", "m", CrpcResult.Success(request, shouldLogTrace = false), call)
        assertEquals(listOf(
            listOf(trace, "declined", "402"),
            listOf(metric, Outcome.RpcApplicationError(402)),
            listOf(metric, Outcome.RpcTransportError(RpcEC.RPC_ERROR)),
            listOf(metric, Outcome.Ok)
        ), log)
    }
}

package com.stripe.core.logginginterceptors

import com.squareup.wire.Message
import com.stripe.jvmcore.crpcserver.CrpcRequestContext
import com.stripe.jvmcore.crpcserver.CrpcResult
import com.stripe.jvmcore.crpcserver.ServiceLogger
import com.stripe.jvmcore.loggingmodels.MetricLogger
import com.stripe.jvmcore.loggingmodels.Outcome
import com.stripe.jvmcore.loggingmodels.Trace
import com.stripe.jvmcore.loggingmodels.TraceLogger

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reports the following:
 * - Traces of any RPCCalls
 * - Metrics on durations of any RPCCalls
 *
 * This does not do any logging via any kind of LogLevel, merely reports in traces and metrics.
 * @param [metricLogger] [MetricLogger] to log metrics
 * @param [traceLogger] [TraceLogger] to log traces
 */
@Singleton
class TraceLoggingCrpcServerInterceptor @Inject constructor(
    private val metricLogger: MetricLogger,
    private val traceLogger: TraceLogger
) : ServiceLogger<PendingCall> {

    /**
     * Starts a new trace and a timed metric for the incoming call.
     */
    override fun <M : Message<M, *>> preCallAction(
        service: String,
        method: String,
        request: M,
        context: CrpcRequestContext
    ): PendingCall {
        val traceCtx = context.traceContext

        val trace = traceLogger.startTrace(
            service,
            method,
            request,
            traceContext = traceCtx?.let {
                // Only the serial number, session id and action id are copied into the trace
                // context. Without an incoming context the trace starts with none.
                Trace.Context(it.serialNumber, it.sessionId, it.actionId)
            }
        )
        // All calls share one metric domain, with the service as the name and the method as the
        // detail.
        val metric = metricLogger.startTimedMetric(
            domain = METRIC_DOMAIN,
            name = service,
            detail = method
        )

        // Both handles are returned so that postCallAction can end them for this call.
        return PendingCall(
            trace = trace,
            metric = metric
        )
    }

    /**
     * Fires when a CRPC call has completed. This ends the stored trace if it should be logged, and logs metrics.
     */
    override fun <M : Message<M, *>> postCallAction(
        service: String,
        method: String,
        result: CrpcResult<M>,
        payload: PendingCall
    ) {
        when (result) {
            is CrpcResult.Success -> {
                // The trace is ended only when the result asks for it, but the timed metric below
                // is ended for every outcome, so duration metrics cover all calls.
                result.takeIf { it.shouldLogTrace }?.let {
                    traceLogger.endTraceWithSuccess(trace = payload.trace, rpcCallResult = it.content)
                }

                metricLogger.endTimedMetric(
                    timedMetric = payload.metric,
                    outcome = Outcome.Ok
                )
            }
            is CrpcResult.ApplicationError -> {
                result.takeIf { it.shouldLogTrace }?.let {
                    traceLogger.endTraceWithErrorMessage(
                        trace = payload.trace,
                        errorMessage = it.errorMessage,
                        errorCode = it.errorCode.toString()
                    )
                }

                metricLogger.endTimedMetric(
                    timedMetric = payload.metric,
                    outcome = Outcome.RpcApplicationError.toOutcome(result.errorCode)
                )
            }
            is CrpcResult.RpcError -> {
                // The trace is ended under the same condition as for application errors. Only the
                // metric outcome differs.
                result.takeIf { it.shouldLogTrace }?.let {
                    traceLogger.endTraceWithErrorMessage(
                        trace = payload.trace,
                        errorMessage = it.errorMessage,
                        errorCode = it.errorCode.toString()
                    )
                }

                metricLogger.endTimedMetric(
                    timedMetric = payload.metric,
                    outcome = Outcome.RpcTransportError.toOutcome(result.errorCode)
                )
            }
        }
    }

    companion object {
        private const val METRIC_DOMAIN = "rpc_server"
    }
}

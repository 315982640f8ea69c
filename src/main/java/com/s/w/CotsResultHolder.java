package com.s.w;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The type Cots service result holder.
 */
public final class CotsResultHolder {

    /**
     * The constant INSTANCE.
     */
    public final static CotsResultHolder INSTANCE = new CotsResultHolder();

    private final static MutableStateFlow<CotsResult> state = StateFlowKt.MutableStateFlow(null);


    private CotsResultHolder() {}

    /**
     * Reset.
     */
    public static void reset() {
        state.setValue(null);
    }

    /**
     * Publishes a result.
     *
     * @param result the result
     */
    public static void publish(CotsResult result) {
        state.setValue(result);
    }

    /**
     * Suspends until a non-null result is available.
     *
     * @param continuation the continuation
     * @return the result
     */
    public static Object awaitOutcome(Continuation<? super CotsResult> continuation) {
        return FlowKt.first(FlowKt.filterNotNull(state), continuation);
    }

}

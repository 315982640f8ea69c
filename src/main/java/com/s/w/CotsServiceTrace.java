/*
 * Trace record tagged with the "CotsService" category and a caller-supplied trace name.
 */
package com.s.w;

import com.stripe.jvmcore.loggingmodels.ApplicationTrace;

public final class CotsServiceTrace extends ApplicationTrace {
    public CotsServiceTrace(String traceName) {
        super("CotsService", traceName, null, 4, null);
    }
}

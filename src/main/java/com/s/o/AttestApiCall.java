/*
 * Base for attest calls. The constructor gives each call a CallbackAdapter that points back at it,
 * so the service's reply can complete that same call. A failed call produces an AttestResult with
 * the status and no note.
 */
package com.s.o;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

abstract class AttestApiCall extends BaseApiCall
{
	private static int stateA = 0;
	private static int stateB = 1;
	
    protected final SafetyNetCallbacks callback;

    public AttestApiCall(GoogleApiClient client)
    {
        super(client);
        // callback is the object handed to the service. Building it here ties every reply to the
        // call that created it.
        callback = new CallbackAdapter(this);
    }

    @Override
    protected final Result createFailedResult(Status status)
    {
    	int sa = ((stateA|41)<<1)-((stateA^41));
		stateB = (sa % 128);
		boolean so = (sa % 2 != 0);
		return new AttestResult(status, null);
    }
}

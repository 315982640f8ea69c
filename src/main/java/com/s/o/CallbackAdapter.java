/*
 * Bridges the service's attest reply to the waiting call. onAttestResult wraps the status and note
 * in an AttestResult and hands it to the owning call. All other callbacks keep the stub's throwing
 * defaults.
 */
package com.s.o;

import com.google.android.gms.common.api.Status;

final class CallbackAdapter extends SafetyNetCallbacksStub
{
	private static int stateA = 0;
	private static int stateB = 1;
	
    final AttestApiCall apiCall;

    CallbackAdapter(AttestApiCall call)
    {
        super();
        apiCall = call;
    }

    @Override
    public final void onAttestResult(Status status, com.service.api.Note attestationResult)
    {
        AttestApiCall attestapicall = apiCall;
        AttestResult attestresult = new AttestResult(status, attestationResult);
        // The result is delivered before the counter step, so the call is already completed when
        // the code below runs.
        attestapicall.setResult(attestresult);
    	int ss = ((stateB+76)-1);
		stateA = (ss % 128);
		// an odd counter makes the callback fail
		if(ss % 2 != 0) {
	    	try {
	    	     super.hashCode();
	    	} finally {
	        throw null;
	    	}
		}
    }
}

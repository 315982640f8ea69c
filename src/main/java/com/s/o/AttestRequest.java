/*
 * Sends one attest request. doExecute casts the client to AttestServiceClient and uses the app
 * metadata key when no key was given. It then passes the adapter callback, the nonce and the key
 * to the service proxy; the answer arrives later through that callback, not as a return value.
 */
package com.s.o;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

final class AttestRequest extends AttestApiCall
{
	private static int sequence = 1;
	private static int stateB = 0;
	
    final byte data[];
    final String apiKey;

    AttestRequest(GoogleApiClient apiClient, byte nonce[], String apiKey)
    {
        super(apiClient);
        // The caller's array is kept by reference, so changes the caller makes to it before
        // execution are sent.
        data = nonce;
        this.apiKey = apiKey;
    }

    @Override
    protected final void doExecute(Api.AnyClient client)
        throws RemoteException
    {
    	int sj = (stateB+87);
		sequence = (sj % 128);
		boolean rs = (sj % 2 != 0);
        // The client passed in must be an AttestServiceClient; any other type throws
        // ClassCastException here.
        AttestServiceClient android = (AttestServiceClient)client;
        SafetyNetCallbacks safetynetcallbacks = callback;
        byte byte0[] = data;
        String s = apiKey;
        // without an explicit key, the one from the app's metadata is used
        if(TextUtils.isEmpty(s))
        {
        	int si = ((stateB^49)+((stateB&49)<<1));
    		sequence = (si % 128);
    		boolean ri = (si % 2 != 0);
    	    
        	s = android.getMetaDataValue("com.google.android.safetynet.ATTEST_API_KEY");
	    	int sa = (sequence+53);
			stateB = (sa % 128);
			boolean ra = (sa % 2 != 0);
        }
        ((SafetyNetServiceProxy)android.getService()).attest(safetynetcallbacks, byte0, s);
    	int sn = ((stateB|13)<<1)-((stateB^13));
		sequence = (sn % 128);
		boolean rn = (sn % 2 != 0);
    }
}

/*
 * Client side of the remote service. attest packs the callback binder, the nonce and the API key
 * into a parcel and sends it as transaction code 7 through BaseProxy.
 */
package com.s.o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class SafetyNetServiceProxy extends BaseProxy
    implements IInterface
{

	private static int sequence = 0;
	private static int stateB = 1;
	
    SafetyNetServiceProxy(IBinder iBinder)
    {
    	
    	super(iBinder, "com.google.android.gms.safetynet.internal.ISafetyNetService");
    	
    }

    public final void attest(SafetyNetCallbacks safetyCb, byte nonce[], String apiKey)
        throws RemoteException
    {
    	int sj = ((stateB|83)<<1)-((stateB^83));
		sequence = (sj % 128);
		boolean po = (sj % 2 != 0);
    	
        Parcel parcel = obtainData();
        // The write order is binder, byte array, string; the receiving side must read them in this
        // same order.
        ParcelHelper.writeBinder(parcel, safetyCb);
        // Parcel writes a null array as a length marker with no bytes.
        parcel.writeByteArray(nonce);
        parcel.writeString(apiKey);
        // attest returns nothing; the attestation outcome reaches the caller only through
        // safetyCb.
        transactRemote(7, parcel);
        
        int si = ((stateB|79)<<1)-((stateB^79));
		sequence = (si % 128);
		boolean ei = (si % 2 != 0);
        
    }
}

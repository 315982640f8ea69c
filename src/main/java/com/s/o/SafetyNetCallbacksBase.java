/*
 * Turns incoming binder transactions into calls on the SafetyNetCallbacks methods.
 * dispatchTransaction chooses the method by transaction code and reads its arguments from the
 * parcel in the order the sender wrote them. Codes it does not recognise return false and are left
 * unhandled. The constructor gives the base stub the interface name these transactions belong to.
 */
package com.s.o;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class SafetyNetCallbacksBase extends BaseStub
    implements SafetyNetCallbacks
{
	
	// Call counters; an even value at the end of a dispatch makes it fail.
	private static int stateA = 0;
	private static int stateB = 1;
	

    public SafetyNetCallbacksBase()
    {
        // BaseStub receives the interface name this stub answers for.
        super("com.google.android.gms.safetynet.internal.ISafetyNetCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
    {
    	int sj = ((stateB+16)-1);
		stateA = (sj % 128);
		boolean po = (sj % 2 != 0);
        // Each case reads its arguments in parcel order, so the reads must match the sender's
        // write order exactly. One extra or missing read shifts every later value.
        switch(code)
        {
        case 1: // '\001'
            // Reads a Status, then a Note, each through ParcelHelper.readParcelable with that
            // type's CREATOR.
            onAttestResult(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readParcelable(data, com.service.api.Note.CREATOR));
            break;

        case 2: // '\002'
            // Token replies carry only a string and no Status.
            String s = data.readString();
            onTokenResult(s);
            break;

        case 3: // '\003'
            onAppsData(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readParcelable(data, com.service.api.BillingBatch.CREATOR));
            break;

        case 4: // '\004'
            // The boolean comes from ParcelHelper.readBoolean right after the Status.
            onUrlCheck(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readBoolean(data));
            break;

        case 6: // '\006'
            onAttestResultWithDetails(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readParcelable(data, com.service.api.NumberFlag.CREATOR));
            break;
            
        case 8: // '\b'
            onWebResult(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readParcelable(data, com.service.api.DataBundle.CREATOR));
            int si = (stateB+107);
    		stateA = (si % 128);
    		boolean ei = (si % 2 != 0);
        	break;

        case 10: // '\n'
            onVerified(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readBoolean(data));
            int sn = (stateA+51);
    		stateB = (sn % 128);
    		boolean rn = (sn % 2 != 0);
            break;

        case 11: // '\013'
            onStatus(ParcelHelper.readParcelable(data, Status.CREATOR));
            int ss = ((stateB|97)<<1)-((stateB^97));
    		stateA = (ss % 128);
    		boolean rs = (ss % 2 != 0);
            break;

        case 15: // '\017'
            onAttestData(ParcelHelper.readParcelable(data, Status.CREATOR), ParcelHelper.readParcelable(data, com.service.api.Account.CREATOR));
            int se = (stateB+45);
    		stateA = (se % 128);
    		boolean re = (se % 2 != 0);
            break;

        case 16: // '\020'
            // Reads a Status, then a string, then an int, in that order.
            onAppsReport(ParcelHelper.readParcelable(data, Status.CREATOR), data.readString(), data.readInt());
            break;

        // Codes 5, 7, 9, 12, 13 and 14, and any other unlisted code, read nothing from the parcel
        // and report false.
        case 5: // '\005'
        case 7: // '\007'
        case 9: // '\t'
        case 12: // '\f'
        case 13: // '\r'
        case 14: // '\016'
        default:
            return false;
        }
        int sa = (stateA+13);
		stateB = (sa % 128);
		if(sa % 2 == 0) {
	    	try {
	    	     super.hashCode();
	    	} finally {
	        throw null;
	    	}
		}
    	// Returning true tells the caller the code was handled.
    	return true;
    }
}

/*
 * Rebuilds a BillingResults from a parcel. A loop reads each field header inside the object, sends
 * ids 2, 3 and 4 to a string, a byte array and an int, and skips all other ids. Once the end is
 * checked, the three values go to the constructor. newArray returns a typed array unless its exit
 * sum is even.
 */
package com.service.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BillingResultsCreator implements Parcelable.Creator {
    // Counters that feed the parity checks guarding each step.
    private static int flowState;
    private static int flowIndex = 1;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the position where the object ends, which bounds the
        // loop.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        // If a field never appears, the constructor gets a null text, an int of 0 and null bytes.
        int intValue = 0;
        byte[] bytes = null;
        while ((parcel.dataPosition() < validateObjectHeader ? 1 : 0) != 0) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            int shifted;
            int mixed;
            int step;
            // A repeated id overwrites the earlier value, since each branch only assigns.
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        intValue = SafeParcelReader.readInt(parcel, readHeader);
                        int seed = flowState;
                        // ((seed | 0x6b) << 1) - (seed ^ 0x6b) equals seed + 0x6b. The counter
                        // updates in these branches do not change which values are read.
                        shifted = (seed | 0x6b) << 1;
                        mixed = seed ^ 0x6b;
                        step = shifted - mixed;
                        flowIndex = step % 128;
                        int parity = step % 2;
                    }
                } else {
                    bytes = SafeParcelReader.createByteArray(parcel, readHeader);
                    int seed = flowState;
                    shifted = (seed | 0x4f) << 1;
                    mixed = seed ^ 0x4f;
                    step = shifted - mixed;
                    flowIndex = step % 128;
                    int parity = step % 2;
                }
            } else {
                text = SafeParcelReader.createString(parcel, readHeader);
                int seed = flowState;
                shifted = (seed | 9) << 1;
                mixed = seed ^ 9;
                step = shifted - mixed;
                flowIndex = step % 128;
                int parity = step % 2;
            }
            int loopSeed = flowState;
            int loopStep = (loopSeed & 0x39) + (loopSeed | 0x39);
            flowIndex = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        // Throws unless reading stopped exactly at the object end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        BillingResults billingResults = new BillingResults(text, bytes, intValue);
        int exitSeed = flowIndex;
        int exitStep = ((exitSeed | 0x49) << 1) - (exitSeed ^ 0x49);
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
        return billingResults;
    }

    @Override
    public final Object[] newArray(int size) {
        int seed = flowIndex;
        // (seed & 0x31) + (seed | 0x31) equals seed + 0x31. From flowIndex 1 this gives 50, and 50
        // + 0x1d gives 79, which is odd, so the array is returned. An even exit sum throws
        // NullPointerException instead.
        int step = (seed & 0x31) + (seed | 0x31);
        int next = step % 128;
        flowState = next;
        int parity = step % 2;
        BillingResults[] billingResultsArr = new BillingResults[size];
        int exitStep = (next ^ 0x1d) + ((next & 0x1d) << 1);
        flowIndex = exitStep % 128;
        if ((exitStep % 2 == 0 ? 5 : 6) != 5) {
            return billingResultsArr;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}

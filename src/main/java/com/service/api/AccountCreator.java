/*
 * Rebuilds an Account from a parcel by walking the fields inside its object header and keeping the
 * string from field 2. Whether a call reads the parcel or throws depends on the parity of sums
 * taken from the static counters.
 */
package com.service.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountCreator implements Parcelable.Creator {
    // Counters that feed the parity checks guarding each step.
    private static int flowIndex;
    private static int flowState = 1;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int entrySeed = flowState;
        // This equals flowState + 0x75. With flowState 1 the sum is 118, which is even, so branch
        // 23 is taken and the parcel is read.
        int entryStep = (entrySeed ^ 0x75) + ((entrySeed & 0x75) << 1);
        flowIndex = entryStep % 128;
        int branch = entryStep % 2 != 0 ? 51 : 23;
        String value = null;
        if (branch == 23) {
            int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
            // validateObjectHeader returns the position where the object ends, so the loop stops
            // right after the object's last field.
            while ((parcel.dataPosition() < validateObjectHeader ? 0 : 1) != 1) {
                int loopSeed = flowState;
                int loopStep = ((loopSeed | 0x1b) << 1) - (loopSeed ^ 0x1b);
                flowIndex = loopStep % 128;
                int loopParity = loopStep % 2;
                int readHeader = SafeParcelReader.readHeader(parcel);
                // Fields other than 2 are skipped by their recorded size, and a second field 2
                // overwrites the first string.
                if (SafeParcelReader.getFieldId(readHeader) != 2) {
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    int skipSeed = flowIndex;
                    int skipStep = ((skipSeed | 0x3b) << 1) - (skipSeed ^ 0x3b);
                    flowState = skipStep % 128;
                    int skipParity = skipStep % 2;
                    continue;
                }
                value = SafeParcelReader.createString(parcel, readHeader);
            }
            // Throws if reading ended anywhere but the object end.
            SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
            Account account = new Account(value);
            int exitStep = flowState + 19;
            flowIndex = exitStep % 128;
            int exitParity = exitStep % 2;
            return account;
        }
        SafeParcelReader.validateObjectHeader(parcel);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // With flowState still at its first value 1, the sum is 106, which is even, and the array
        // is returned. An odd sum reaches the division by zero, which throws ArithmeticException.
        int step = flowState + 105;
        flowIndex = step % 128;
        int oddStep = step % 2 != 0 ? 1 : 0;
        Account[] accounts = new Account[size];
        if (oddStep == 1) {
            try {
                int trap = 93 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return accounts;
    }
}

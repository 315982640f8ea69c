/*
 * Wraps one string in a SafeParcelable that is written as field 2 inside an object header, and
 * AccountCreator reads that field id back into a new instance. Two static counters move by small
 * sums modulo 128. The parity of each sum picks whether a step goes on or throws.
 */
package com.service.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Account extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Account> CREATOR;
    // Counters that feed the parity checks guarding each step.
    private static int flowIndex = 0;
    private static int flowState = 1;
    private final String value;

    static {
        CREATOR = new AccountCreator();
        int seed = flowIndex;
        // (seed & 0x33) + (seed | 0x33) equals seed + 0x33. From flowIndex 0 this gives 51, which
        // is odd, so class setup goes on without throwing.
        int step = (seed & 0x33) + (seed | 0x33);
        flowState = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 0) {
            try {
                ((Account) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public Account(String str) {
        this.value = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int entryStep = flowState + 59;
        flowIndex = entryStep % 128;
        int entryParity = entryStep % 2;
        int objectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null value leaves field 2 out of the parcel, and the reader then
        // keeps its null default.
        SafeParcelWriter.writeString(parcel, 2, this.value, false);
        SafeParcelWriter.finishObjectHeader(parcel, objectHeader);
        int exitSeed = flowState;
        int exitStep = (exitSeed ^ 0x4b) + ((exitSeed & 0x4b) << 1);
        flowIndex = exitStep % 128;
        if ((exitStep % 2 != 0 ? 78 : 21) == 21) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

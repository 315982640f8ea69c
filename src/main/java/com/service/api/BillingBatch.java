/*
 * Holds a long, an array of BillingResults, an int and a flag, and writes them as fields 2 to 5 of
 * one object header. TerminalCreator reads the same ids and passes them back through the
 * constructor.
 */
package com.service.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BillingBatch extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BillingBatch> CREATOR = new TerminalCreator();
    // Counters that feed the parity checks guarding each step.
    private static int flowIndex = 1;
    private static int flowMark = 0;
    public final long longValue;
    public final BillingResults[] items;
    public final boolean enabled;
    public final int intValue;

    static {
        int seed = flowIndex;
        // Equals flowIndex + 0x53, so class setup leaves flowMark at 84.
        int step = ((seed | 0x53) << 1) - (seed ^ 0x53);
        flowMark = step % 128;
        int parity = step % 2;
    }

    public BillingBatch(long longValue, BillingResults[] items, int intValue, boolean enabled) {
        this.longValue = longValue;
        this.items = items;
        this.enabled = enabled;
        // The int is kept only when enabled is true and is otherwise stored as -1. So new
        // BillingBatch(5, items, 7, false) holds -1, and so does its copy read back from a parcel.
        if (enabled) {
            this.intValue = intValue;
            return;
        }
        this.intValue = -1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int entrySeed = flowIndex;
        int entryStep = (entrySeed ^ 0x2b) + ((entrySeed & 0x2b) << 1);
        flowMark = entryStep % 128;
        int entryParity = entryStep % 2;
        int objectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 2, this.longValue);
        // Each element writes itself using the same flags.
        SafeParcelWriter.writeTypedArray(parcel, 3, this.items, flags, false);
        SafeParcelWriter.writeInt(parcel, 4, this.intValue);
        SafeParcelWriter.writeBoolean(parcel, 5, this.enabled);
        SafeParcelWriter.finishObjectHeader(parcel, objectHeader);
        // From flowIndex 1, the entry step sets flowMark to 44, and 44 + 53 = 97 is odd, so the
        // method returns. An even sum reaches the division by zero and throws ArithmeticException.
        int exitStep = flowMark + 54 - 1;
        flowIndex = exitStep % 128;
        if ((exitStep % 2 == 0 ? 92 : 78) != 92) {
            return;
        }
        try {
            int trap = 39 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }
}

/*
 * Carries an int and a flag and writes them as fields 2 and 3 of one object header. The
 * NumberFlagCreator held in CREATOR is the reading side.
 */
package com.service.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NumberFlag extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NumberFlag> CREATOR = new NumberFlagCreator();
    // Counters that feed the parity checks guarding each step.
    private static int flowIndex = 1;
    private static int flowState = 0;
    public final int number;
    public final boolean flag;

    static {
        // From flowIndex 1 this sets flowState to 98 during class setup.
        int step = flowIndex + 97;
        flowState = step % 128;
        int parity = step % 2;
    }

    public NumberFlag(int number, boolean flag) {
        this.number = number;
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int entrySeed = flowIndex;
        // Equals flowIndex + 0x79, so the first write sets flowState to 122 and the exit sum to
        // 203.
        int entryStep = (entrySeed ^ 0x79) + ((entrySeed & 0x79) << 1);
        flowState = entryStep % 128;
        int entryParity = entryStep % 2;
        int objectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.number);
        SafeParcelWriter.writeBoolean(parcel, 3, this.flag);
        SafeParcelWriter.finishObjectHeader(parcel, objectHeader);
        int exitStep = flowState + 82 - 1;
        flowIndex = exitStep % 128;
        // An odd exit sum such as 203 returns normally. An even one reaches the division by zero
        // and throws ArithmeticException.
        if ((exitStep % 2 != 0 ? 0 : 1) != 0) {
            try {
                int trap = 84 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}

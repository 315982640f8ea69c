/*
 * Holds one string and writes it as field 2 of an object header, for YouCreator to read back.
 * getValue returns the string when that method's counter sum is even.
 */
package com.service.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Note extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Note> CREATOR = new YouCreator();
    // Counters that feed the parity checks guarding each step.
    private static int flowIndex = 0;
    private static int flowState = 1;
    private final String text;

    static {
        int seed = flowIndex;
        // Equals flowIndex + 7. From 0 this is 7, which is odd, so class setup completes without
        // throwing.
        int step = (seed ^ 7) + ((seed & 7) << 1);
        flowState = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public Note(String str) {
        this.text = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int entrySeed = flowState;
        int entryStep = (entrySeed ^ 0xd) + ((entrySeed & 0xd) << 1);
        flowIndex = entryStep % 128;
        int entryParity = entryStep % 2;
        int objectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // A null text is left out of the parcel because writeNull is false.
        SafeParcelWriter.writeString(parcel, 2, this.text, false);
        SafeParcelWriter.finishObjectHeader(parcel, objectHeader);
        int exitStep = flowIndex + 125;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    public final String getValue() {
        // Class setup leaves flowState at 7. If no write comes first, the first call gives 16,
        // which is even, and returns the text. An odd sum ends in a NullPointerException.
        int step = flowState + 9;
        int next = step % 128;
        flowIndex = next;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            String str = this.text;
            int exitStep = (next ^ 0x6b) + ((next & 0x6b) << 1);
            flowState = exitStep % 128;
            int exitParity = exitStep % 2;
            return str;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}

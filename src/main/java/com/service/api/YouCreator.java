/*
 * Rebuilds a Note from the string in field 2 of a parcel's object header and skips other fields.
 * Each loop pass adds to the static counters, and only an even sum reads the next field. An odd
 * sum, or an even sum at the exit check, throws NullPointerException.
 */
package com.service.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class YouCreator implements Parcelable.Creator {
    // Counters that feed the parity checks guarding each step.
    private static int flowState = 1;
    private static int flowIndex;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int entrySeed = flowState;
        // Equals flowState + 0x51; from 1 this sets flowIndex to 82.
        int entryStep = (entrySeed & 0x51) + (entrySeed | 0x51);
        flowIndex = entryStep % 128;
        int entryParity = entryStep % 2;
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        while (true) {
            // 10 means data remains before the object end, and 99 means the end has been reached.
            int hasMore = parcel.dataPosition() < validateObjectHeader ? 10 : 99;
            // evenStep is reset on each pass, so on the final pass it stays 0.
            int evenStep = 0;
            if (hasMore != 99) {
                int loopSeed = flowState;
                // Equals flowState + 0x77. With flowState 1 this is 120, which is even, so
                // evenStep becomes 1 and a field is read.
                int loopStep = ((loopSeed | 0x77) << 1) - (loopSeed ^ 0x77);
                flowIndex = loopStep % 128;
                if (loopStep % 2 == 0) {
                    evenStep = 1;
                }
                if (evenStep != 0) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader) != 2) {
                        // Skipping also sets flowState to flowIndex + 0x47, which changes the
                        // parity later passes see.
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                        int skipSeed = flowIndex;
                        int skipStep = ((skipSeed | 0x47) << 1) - (skipSeed ^ 0x47);
                        flowState = skipStep % 128;
                        int skipParity = skipStep % 2;
                        continue;
                    }
                    // A repeated field 2 overwrites the earlier text.
                    text = SafeParcelReader.createString(parcel, readHeader);
                    int readStep = flowState + 6 - 1;
                    flowIndex = readStep % 128;
                    int readParity = readStep % 2;
                    continue;
                }
                SafeParcelReader.getFieldId(SafeParcelReader.readHeader(parcel));
                try {
                    ((YouCreator) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
            Note note = new Note(text);
            int exitSeed = flowIndex;
            // Equals flowIndex + 9. With no fields read, 82 + 9 = 91, which is odd, so the test
            // uses evenStep, which is 0 here, and the note is returned.
            int exitStep = (exitSeed & 9) + (exitSeed | 9);
            flowState = exitStep % 128;
            if ((exitStep % 2 == 0 ? 1 : evenStep) != 1) {
                return note;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // flowState 1 + 15 = 16, which is even, so the array is returned; an odd sum throws
        // NullPointerException.
        int step = flowState + 16 - 1;
        int next = step % 128;
        flowIndex = next;
        int oddStep = step % 2 == 0 ? 0 : 1;
        Note[] notes = new Note[size];
        if (oddStep == 0) {
            int exitStep = (next & 0x3b) + (next | 0x3b);
            flowState = exitStep % 128;
            int exitParity = exitStep % 2;
            return notes;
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

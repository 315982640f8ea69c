/*
 * Rebuilds a BillingBatch from a parcel by looping over the field headers inside its object. Id 2
 * goes to the long, 3 to an array of BillingResults, 4 to the int and 5 to the flag, and other ids
 * are skipped. Labeled blocks route each id to its reader. The parity of a counter sum picks which
 * of two copies of the dispatch runs, and the copy for even sums throws before using the header.
 */
package com.service.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TerminalCreator implements Parcelable.Creator {
    // Counters that feed the parity checks guarding each step.
    private static int flowIndex = 1;
    private static int flowState;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int entrySeed = flowState;
        // (x & 1) + (x | 1) equals x + 1. From flowState 0, flowIndex becomes 1, and the next step
        // sets flowState to 84.
        int entryStep = (entrySeed & 1) + (entrySeed | 1);
        flowIndex = entryStep % 128;
        int entryParity = entryStep % 2;
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int headerStep = flowIndex + 84 - 1;
        flowState = headerStep % 128;
        int headerParity = headerStep % 2;
        // If a field is absent, its value stays 0, null, 0 or false.
        long longValue = 0L;
        BillingResults[] items = null;
        int intValue = 0;
        boolean enabled = false;
        // 66 means data remains before the object end, and 72 ends the loop.
        while ((parcel.dataPosition() < validateObjectHeader ? 66 : 72) != 72) {
            int loopSeed = flowState;
            // Equals flowState + 0x51. On the first pass, 84 + 81 = 165, which is odd, so the
            // first dispatch copy runs.
            int loopStep = (loopSeed ^ 0x51) + ((loopSeed & 0x51) << 1);
            flowIndex = loopStep % 128;
            int readHeader;
            // break readLongField jumps to the long read after the outer block, and break
            // readIntField jumps to the int read after the inner block. Field 5 falls through to
            // the boolean read. Each read ends in continue, which returns to the loop test.
            readLongField: {
                int step;
                readIntField: {
                    int seed;
                    if ((loopStep % 2 == 0 ? 86 : 61) != 86) {
                        readHeader = SafeParcelReader.readHeader(parcel);
                        int fieldId = SafeParcelReader.getFieldId(readHeader);
                        if (fieldId == 2) {
                            break readLongField;
                        }
                        if (fieldId == 3) {
                            // Each element is rebuilt by the CREATOR of BillingResults from its
                            // own header.
                            items = SafeParcelReader.createTypedArray(parcel, readHeader, BillingResults.CREATOR);
                            continue;
                        }
                        if (fieldId == 4) {
                            break readIntField;
                        }
                        if (fieldId != 5) {
                            // Unknown ids are skipped by their recorded size, so the fields after
                            // them are still read from the right place.
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            seed = flowIndex;
                            step = (seed & 0x35) + (seed | 0x35);
                            flowState = step % 128;
                            int parity = step % 2;
                            continue;
                        }
                    } else {
                        // Reached on an even loop sum. The division by zero throws
                        // ArithmeticException, so nothing below it in this branch runs.
                        readHeader = SafeParcelReader.readHeader(parcel);
                        int fieldId = SafeParcelReader.getFieldId(readHeader);
                        try {
                            int trap = 52 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (fieldId == 2) {
                            break readLongField;
                        }
                        if (fieldId == 3) {
                            items = SafeParcelReader.createTypedArray(parcel, readHeader, BillingResults.CREATOR);
                            continue;
                        }
                        if (fieldId == 4) {
                            break readIntField;
                        }
                        if (fieldId != 5) {
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            seed = flowIndex;
                            step = (seed & 0x35) + (seed | 0x35);
                            flowState = step % 128;
                            int parity = step % 2;
                            continue;
                        }
                    }
                    // In every branch a repeated id overwrites the earlier value.
                    enabled = SafeParcelReader.readBoolean(parcel, readHeader);
                    int boolSeed = flowState;
                    int boolStep = (boolSeed ^ 0x13) + ((boolSeed & 0x13) << 1);
                    flowIndex = boolStep % 128;
                    int boolParity = boolStep % 2;
                    continue;
                }
                intValue = SafeParcelReader.readInt(parcel, readHeader);
                int intSeed = flowIndex;
                step = ((intSeed | 0x4d) << 1) - (intSeed ^ 0x4d);
                flowState = step % 128;
                int intParity = step % 2;
                continue;
            }
            longValue = SafeParcelReader.readLong(parcel, readHeader);
            int longSeed = flowIndex;
            int longStep = (longSeed & 0x7d) + (longSeed | 0x7d);
            flowState = longStep % 128;
            int longParity = longStep % 2;
        }
        // Throws unless reading ended exactly at the object end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The constructor replaces the int with -1 when the flag is false, so field 4 survives
        // only with a true field 5.
        BillingBatch batch = new BillingBatch(longValue, items, intValue, enabled);
        int exitSeed = flowState;
        int exitStep = (exitSeed ^ 0xf) + ((exitSeed & 0xf) << 1);
        flowIndex = exitStep % 128;
        // An odd exit sum gives 54 and returns the batch; an even one throws NullPointerException.
        if ((exitStep % 2 == 0 ? 23 : 54) == 54) {
            return batch;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        int seed = flowState;
        // With flowState at its first value 0 this is 55, which is odd, so the array is returned.
        // An even sum throws NullPointerException.
        int step = seed + 56 - 1;
        flowIndex = step % 128;
        int oddStep = step % 2 == 0 ? 0 : 1;
        BillingBatch[] batches = new BillingBatch[size];
        if (oddStep == 1) {
            int exitStep = (seed ^ 0x77) + ((seed & 0x77) << 1);
            flowIndex = exitStep % 128;
            int exitParity = exitStep % 2;
            return batches;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}

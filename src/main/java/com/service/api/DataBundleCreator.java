/*
 * Writes and reads a DataBundle as five fields in one object header: a name as 2, a DataHolder as
 * 3, a ParcelFileDescriptor as 4, a long as 5 and a byte array as 6. writeConnect and
 * createFromParcel must keep these ids matched, and the constructor takes the values in that same
 * order. The parity of sums over the two static counters decides whether some calls return or
 * throw. In createFromParcel that parity also picks the default long.
 */
package com.service.api;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class DataBundleCreator implements Parcelable.Creator {
    // Counters that feed the parity checks guarding each step.
    private static int flowIndex = 1;
    private static int flowState = 0;

    /**
     * With flowState still 0, the exit sum is 57, which is odd, so the method returns. An even sum
     * ends in a NullPointerException from the call on a null reference.
     */
    static void writeConnect(DataBundle bundle, Parcel parcel, int flags) {
        int entryStep = flowState + 83;
        flowIndex = entryStep % 128;
        int entryParity = entryStep % 2;
        int objectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, bundle.getName(), false);
        // Nested parcelables are written inside their own headers with the caller's flags. With
        // writeNull false, a null getter result leaves the field out.
        SafeParcelWriter.writeParcelable(parcel, 3, bundle.getDataHolder(), flags, false);
        SafeParcelWriter.writeParcelable(parcel, 4, bundle.getFileDescriptor(), flags, false);
        SafeParcelWriter.writeLong(parcel, 5, bundle.getLongValue());
        SafeParcelWriter.writeByteArray(parcel, 6, bundle.getBytes(), false);
        SafeParcelWriter.finishObjectHeader(parcel, objectHeader);
        int exitStep = flowState + 58 - 1;
        flowIndex = exitStep % 128;
        if ((exitStep % 2 != 0 ? 1 : 0) == 1) {
            return;
        }
        try {
            ((DataBundleCreator) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int entrySeed = flowState;
        // Equals flowState + 0x23. From 0 this is 35, which is odd, so the else branch sets the
        // default long to 0. An even sum would set it to 1 instead.
        int entryStep = (entrySeed ^ 0x23) + ((entrySeed & 0x23) << 1);
        flowIndex = entryStep % 128;
        int validateObjectHeader;
        long longValue;
        // Both branches read the same header; they differ only in the default used when field 5 is
        // absent.
        if ((entryStep % 2 == 0 ? 1 : 0) != 0) {
            validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
            longValue = 1L;
        } else {
            validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
            longValue = 0L;
        }
        String name = null;
        DataHolder dataHolder = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        byte[] bytes = null;
        // 83 means data remains before the object end, and 72 means the end has been reached.
        while ((parcel.dataPosition() < validateObjectHeader ? 83 : 72) == 83) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        if (fieldId != 5) {
                            if (fieldId != 6) {
                                SafeParcelReader.skipUnknownField(parcel, readHeader);
                                int seed = flowState;
                                int step = (seed & 0x63) + (seed | 0x63);
                                flowIndex = step % 128;
                                int parity = step % 2;
                            } else {
                                bytes = SafeParcelReader.createByteArray(parcel, readHeader);
                                int seed = flowState;
                                int step = (seed ^ 0x49) + ((seed & 0x49) << 1);
                                flowIndex = step % 128;
                                int parity = step % 2;
                            }
                        } else {
                            // A field 5 in the parcel replaces whichever default the parity chose.
                            longValue = SafeParcelReader.readLong(parcel, readHeader);
                        }
                    } else {
                        // Rebuilt through ParcelFileDescriptor.CREATOR; this path also sets
                        // flowState to flowIndex + 69.
                        parcelFileDescriptor = SafeParcelReader.createParcelable(parcel, readHeader, ParcelFileDescriptor.CREATOR);
                        int step = flowIndex + 70 - 1;
                        flowState = step % 128;
                        int parity = step % 2;
                    }
                } else {
                    // DataHolder.CREATOR rebuilds the nested holder stored in field 3.
                    dataHolder = SafeParcelReader.createParcelable(parcel, readHeader, DataHolder.CREATOR);
                    int seed = flowState;
                    int step = (seed & 0x53) + (0x53 | seed);
                    flowIndex = step % 128;
                    int parity = step % 2;
                }
            } else {
                name = SafeParcelReader.createString(parcel, readHeader);
                int seed = flowIndex;
                int step = (seed ^ 0x75) + ((seed & 0x75) << 1);
                flowState = step % 128;
                int parity = step % 2;
            }
            int loopStep = flowState + 85;
            flowIndex = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        // Throws unless reading ended exactly at the object end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new DataBundle(name, dataHolder, parcelFileDescriptor, longValue, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        int seed = flowIndex;
        // Equals flowIndex + 0x67. From 1 this is 104, so branch 1 is taken and the array is
        // returned, while an odd sum leads to a NullPointerException.
        int step = ((seed | 0x67) << 1) - (seed ^ 0x67);
        flowState = step % 128;
        int branch = step % 2 != 0 ? 57 : 1;
        DataBundle[] bundles = new DataBundle[size];
        if (branch != 57) {
            return bundles;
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

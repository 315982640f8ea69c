/*
 * Writes one entry as a safe-parcel object. The header call reserves the object's length, the
 * three fields go out under ids 2, 3 and 4, and finishing the header fills in the length, so a
 * reader can skip the whole object.
 */
package com.service.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** One entry of a BillingBatch: a name (field 2), its data (field 3) and a number (field 4). */
public final class BillingResults extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BillingResults> CREATOR = new BillingResultsCreator();
    public final String name;
    public final byte[] data;
    public final int number;

    public BillingResults(String name, byte[] data, int number) {
        this.name = name;
        this.data = data;
        this.number = number;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null name or data array is left out of the parcel rather
        // than written as null, so the reader finds no field with that id.
        SafeParcelWriter.writeString(parcel, 2, name, false);
        SafeParcelWriter.writeByteArray(parcel, 3, data, false);
        SafeParcelWriter.writeInt(parcel, 4, number);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}

/*
 * Rebuilds a NumberFlag from a safe parcel. It reads field headers until the object's end offset,
 * dispatches on each field id, then constructs the object from whatever values were found.
 */
package com.service.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a NumberFlag: field 2 the number, field 3 the flag; unknown fields are skipped. */
public final class NumberFlagCreator implements Parcelable.Creator<NumberFlag> {
    @Override
    public NumberFlag createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These starting values stand when a field is absent, so a parcel holding only field 3
        // gives number 0.
        int number = 0;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    number = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the object's end, which catches a length that
        // disagrees with the fields read.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new NumberFlag(number, flag);
    }

    @Override
    public NumberFlag[] newArray(int size) {
        return new NumberFlag[size];
    }
}

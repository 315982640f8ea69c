package com.s.o;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads and writes the AIDL forms of parcelables, booleans and binders. */
final class ParcelHelper {
    private ParcelHelper() {}

    /** A parcelable follows a 0/1 presence flag. */
    static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    static void writeBinder(Parcel parcel, IInterface iInterface) {
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }
}

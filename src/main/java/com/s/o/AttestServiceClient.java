/*
 * Keeps a context and a bound service's binder for Play services calls: getService wraps the
 * binder in a proxy, and getMetaDataValue reads a manifest meta-data string.
 */
package com.s.o;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.api.Api;

/** The client of the bound attestation service of one app. */
final class AttestServiceClient implements Api.AnyClient {
    private final Context context;
    private final IBinder binder;

    AttestServiceClient(Context context, IBinder binder) {
        this.context = context;
        this.binder = binder;
    }

    IInterface getService() {
        // Each call builds a new proxy over the same binder.
        return new SafetyNetServiceProxy(binder);
    }

    /** A value of the app's manifest meta-data, or null. */
    String getMetaDataValue(String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // An app without manifest meta-data has a null metaData, so null is returned.
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

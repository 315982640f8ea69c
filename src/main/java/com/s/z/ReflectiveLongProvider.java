/*
 * Supplies a long by invoking a no-argument static method named Dashboard on a class returned by
 * CipherLoader.loadClass, through one shared stateless INSTANCE.
 */
package com.s.z;

import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.view.View;

import com.s.e.CipherLoader;

/**
 * Loads a class at runtime and reads its long value reflectively.
 */
public final class ReflectiveLongProvider implements LongProvider {

    public final static ReflectiveLongProvider INSTANCE = new ReflectiveLongProvider();

    @Override
    public final long get() {
        try {
            try {
                double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                float minVolume = AudioTrack.getMinVolume();
                // The reflective result is cast to Long and unboxed, so a null return raises
                // NullPointerException, which the handlers below rethrow unchanged because it has
                // no cause.
                return (Long) ((Class) CipherLoader.loadClass(
                        (char) (7941 - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1)),
                        12 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        1169 - View.MeasureSpec.getSize(0)))
                        .getDeclaredMethod("Dashboard")
                        .invoke(null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same undeclared rethrow as in the base URL provider, relying on erasure of T.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

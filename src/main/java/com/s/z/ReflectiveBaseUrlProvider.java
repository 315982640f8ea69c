/*
 * Supplies the REST client's base URL by passing the stored url to a static method named Build on
 * a class returned by CipherLoader.loadClass, and returns that method's String result.
 */
package com.s.z;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.s.e.CipherLoader;
import com.stripe.jvmcore.restclient.RestClient;

/**
 * Resolves the base URL through a class loaded at runtime.
 */
public final class ReflectiveBaseUrlProvider implements RestClient.BaseUrlProvider {
    private final String url;

    public ReflectiveBaseUrlProvider(String str) {
        this.url = str;
    }

    @Override
    public final String getBaseUrl() {
        try {
            String baseUrl = this.url;
            try {
                Object[] objArr = {baseUrl};
                float scrollFriction = ViewConfiguration.getScrollFriction();
                return (String) ((Class) CipherLoader.loadClass(
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7940),
                        12 - TextUtils.getCapsMode("", 0, 0),
                        1169 - (ViewConfiguration.getEdgeSlop() >> 16)))
                        .getDeclaredMethod("Build", String.class)
                        .invoke(null, objArr);
            } catch (Throwable th) {
                // Reflection wraps exceptions thrown by the invoked method, so any throwable that
                // has a cause is replaced by that cause before it propagates.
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
     * Rethrows any throwable, checked or not, without declaring it, because the cast to the type
     * parameter is erased at runtime.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Dagger module bound to one Context that supplies two singletons: an object built by reflection
 * from that Context, and an installation UUID string read from that object. The UUID method takes
 * the first object as its argument, so the graph builds the object first. Both resolve their class
 * through ClassResolver from numeric arguments, unwrap exceptions to their cause and rethrow them
 * without declaring checked exceptions.
 */
package com.elvevo.di;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.elvevo.runtime.ClassResolver;
import com.stripe.jvmcore.dagger.InstallationUuid;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public final class InstallationModule {
    private final Context context;

    public InstallationModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public final Object provideCipherObject() {
        try {
            Context context = this.context;
            try {
                Object[] args = {context};
                // The resolved class must declare a constructor taking exactly one Context;
                // otherwise the reflective lookup fails and that error is rethrown.
                char key = (char) Drawable.resolveOpacity(0, 0);
                int length = TextUtils.getOffsetBefore("", 0) + 16;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The class is resolved at runtime from an encoded name
                return ((Class) ClassResolver.resolve(key, length,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2094))
                        .getDeclaredConstructor(Context.class).newInstance(args);
            } catch (Throwable e) {
                // Reflection wraps failures, for example in InvocationTargetException, so the
                // cause is rethrown when present to surface the underlying error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @InstallationUuid
    @Provides
    @Singleton
    public final String provideInstallationUuid(Object obj) {
        try {
            try {
                // The resolved class must have a public no-argument method named Dashboard
                // returning a String, and obj must be an instance of it, since the method is
                // invoked on obj.
                return (String) ((Class) ClassResolver.resolve((char) (ViewConfiguration.getTouchSlop() >> 8),
                        Color.alpha(0) + 11, MotionEvent.axisFromString("") + 2085)).getMethod("Dashboard", null)
                        .invoke(obj, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Casting to the inferred type lets any Throwable, checked or not, escape methods that declare
     * none; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

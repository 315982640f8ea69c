/*
 * Converts metric maps to and from a Bundle keyed by each Metric's key string, and builds a
 * context provider from a stored Context. withContext must run before create, because create reads
 * the context field that withContext assigns and throws IllegalStateException while it is still
 * null. Both instance methods advance the static counters sequence and tempSequence, each reading
 * the counter the other one last wrote. Each returns normally only when its sums come out odd and
 * ends in NullPointerException otherwise.
 */
package com.s.aj;

import android.content.Context;
import android.os.Bundle;

import com.elvevo.billing.Metric;
import com.s.l.IntegrityTokenService;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PaymentConfig implements IntegrityTokenService {
    // Counters whose parity steers the obfuscated control flow
    private static int sequence = 1;
    /**
     * Written by create and read by withContext; holds a counter value reduced modulo 128.
     */
    private static int tempSequence;
    private static byte[] encodedName = new byte[0];
    public static final int DEFAULT_LIMIT = 100;
    /**
     * Set by withContext and read by create; stays null until withContext stores a context.
     */
    private Context context;

    /**
     * Copies each entry as a long under the metric's key string; an empty map gives an empty
     * Bundle, and a null value throws NullPointerException when longValue unboxes it.
     */
    public static final Bundle toBundle(Map<Metric, Long> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<Metric, Long> entry : map.entrySet()) {
            bundle.putLong(entry.getKey().getKey(), entry.getValue().longValue());
        }
        return bundle;
    }

    /**
     * Walks every Metric constant rather than the Bundle's keys, so keys that match no metric are
     * ignored and metrics without a key are left out; an empty Bundle yields an empty map.
     */
    public static final Map<Metric, Long> fromBundle(Bundle bundle) {
        ArrayList arrayList = new ArrayList();
        for (Metric metric : Metric.values()) {
            Pair pair = bundle.containsKey(metric.getKey()) ? new Pair(metric, Long.valueOf(bundle.getLong(metric.getKey()))) : null;
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        return MapsKt.toMap(arrayList);
    }

    /**
     * Since (a & b) + (a | b) equals a + b, i1 is tempSequence plus 83 and i2 is tempSequence plus
     * 113. With tempSequence 20, i1 is 103 and i2 is 133, both odd, so the context is stored and
     * this is returned. An odd tempSequence makes i1 even, and the method throws
     * NullPointerException without storing anything; a null context also throws through throw
     * null.
     */
    public final PaymentConfig withContext(Context context) {
        int i = tempSequence;
        int i1 = (i & 0x53) + (i | 0x53);
        sequence = i1 % 128;
        if (i1 % 2 != 0) {
            if (context == null) {
                throw null;
            }
            this.context = context;
            int i2 = (i & 0x71) + (i | 0x71);
            sequence = i2 % 128;
            if (i2 % 2 != 0) {
                return this;
            }
            throw null;
        }
        ((PaymentConfig) null).superHashCode();
        throw null;
    }

    /**
     * With the starting sequence of 1, tempSequence becomes 20 and i2 becomes 79, which is odd, so
     * the provider is returned and sequence is left at 79. An even i2 ends in
     * NullPointerException. Any Throwable, including the IllegalStateException for a missing
     * context, is rethrown unchanged through sneakyThrow.
     */
    @Override
    public final com.elvevo.billing.Providers.ContextProvider create() {
        try {
            int i = sequence + 19;
            tempSequence = i % 128;
            Context context = this.context;
            if (context == null) {
                // The message is the canonical name of the class named by decodeClassName followed
                // by " must be set"; if Class.forName fails, its exception propagates in place of
                // the IllegalStateException.
                throw new IllegalStateException(String.valueOf(Class.forName(decodeClassName()).getCanonicalName()).concat(" must be set"));
            }
            com.elvevo.billing.Providers.ContextProvider provider = new com.elvevo.billing.Providers.ContextProvider(context);
            int i2 = tempSequence + 59;
            sequence = i2 % 128;
            if (i2 % 2 != 0) {
                return provider;
            }
            ((PaymentConfig) null).superHashCode();
            throw null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Builds the class name reported when no context has been set
    private static String decodeClassName() {
        // Produces 23 bytes: each byte after the first is the previous one plus encoded[i2] minus
        // 8, with i2 starting at 4 and rising by one per byte. new String(bytes, 0) widens each
        // byte to a char with a zero high byte.
        byte[] encoded = encodedName;
        byte[] decoded = new byte[23];
        int i = 3;
        int i1;
        int i2;
        int i3;
        if (encoded == null) {
            i1 = -1;
            i2 = 3;
            i3 = i + 22 - 8;
        } else {
            i2 = 3;
            i3 = 97;
            i1 = -1;
        }
        while (true) {
            i1++;
            decoded[i1] = (byte) i3;
            i2++;
            // The check comes after the store, so indices 0 through 22 are all filled before the
            // string is built.
            if (i1 == 22) {
                return new String(decoded, 0);
            }
            i3 = i3 + encoded[i2] - 8;
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so the original Throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(t), which ends the
        // branch for the compiler.
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash; the branches that call it on a null reference throw
     * NullPointerException at that call.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

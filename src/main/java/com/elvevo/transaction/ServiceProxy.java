/*
 * Binder client for a remote service, plus a static helper that fills the card kernel's current
 * parameters from a transaction. An instance wraps an IBinder: obtainRequest gives a pooled Parcel
 * headed by the interface token, the caller writes its payload, and sendRequest sends it one-way
 * and recycles it. Static counters shared across calls are stepped modulo 128 on each call, and
 * their parity selects the branch taken. Names needed for reflection in buildParameters come from
 * decode, which reads the byte table that the static initializer loads first.
 */
package com.elvevo.transaction;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.elvevo.billing.BcdEncoder;
import com.elvevo.billing.Parameters;
import com.elvevo.billing.ValueKey;
import com.elvevo.common.ValueHolder;
import com.elvevo.data.TransactionData;
import com.elvevo.kernel.KernelParameters;

import java.util.Map;

public class ServiceProxy implements IInterface {
    // Counters driving the obfuscated control flow
    private static int currentState;

    /**
     * Filled by initData in the static initializer; decode reads its per-byte deltas from it.
     */
    public static byte[] encodedData = null;
    /**
     * Set to 9 by initData; buildParameters uses its low three bits, 9 & 7 = 1, as the decode
     * seed.
     */
    public static int decodeIndex;
    private static int nextState;
    private String descriptor;
    private IBinder remote;

    static {
        decodeIndex = 0;
        // Runs before any static method can decode, and overwrites the zero just assigned to
        // decodeIndex.
        initData();
        currentState = 0;
        nextState = 1;
    }

    /** Wraps a single value behind the {@link ValueHolder} interface. */
    public static final class ValueWrapper implements ValueHolder {
        private static int flowState = 1;
        private static int flowCounter;
        private Object value;

        static {
            new ValueWrapper(null);
            // With flowState at 1 this gives next = 122, so flowCounter starts at 122.
            int next = flowState + 122 - 1;
            flowCounter = next % 128;
            int parity = next % 2;
        }

        private ValueWrapper() {}

        public static ValueHolder of(Object o) {
            ValueWrapper wrapper = new ValueWrapper(o);
            int state = flowCounter;
            // Equivalent to state + 0x63; for example state 122 gives 221, so flowState becomes
            // 93.
            int mixed = ((state | 0x63) << 1) - (state ^ 0x63);
            flowState = mixed % 128;
            int parity = mixed % 2;
            return wrapper;
        }

        @Override
        public final Object getValue() {
            int state = flowCounter;
            // Also a plain sum, state + 0x59; the value is returned only when that sum is odd, for
            // example state 122 gives 211.
            int mixed = (state ^ 0x59) + ((state & 0x59) << 1);
            int reduced = mixed % 128;
            flowState = reduced;
            if ((mixed % 2 == 0 ? 32 : 59) != 32) {
                Object o = value;
                int next = ((reduced | 0x15) << 1) - (reduced ^ 0x15);
                flowCounter = next % 128;
                int parity = next % 2;
                return o;
            }
            try {
                ((ValueWrapper) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        private ValueWrapper(Object o) {
            value = o;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Decodes an obfuscated string from the encoded table
    private static String decode(int seed, short start, short offset) {
        // Output is seed * 33 + 8 bytes long, so seed 1 gives 41; the first byte is start * 4 + 99
        // and each later byte adds the next table entry plus 3, truncated to a byte.
        int value = start * 4 + 99;
        byte[] table = encodedData;
        int length = seed * 33 + 8;
        int index = 11 - offset * 7;
        byte[] out = new byte[length];
        int pos;
        // Without a table the starting value is raised by length + 3 and the read position moves
        // one ahead.
        if (table == null) {
            pos = 0;
            value = value + length + 3;
            index++;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (++pos == length) {
                // The hibyte constructor with 0 maps each byte to a char as b & 0xff.
                return new String(out, 0);
            }
            byte delta = table[index];
            index++;
            value = value + delta + 3;
        }
    }

    @Override
    public IBinder asBinder() {
        int state = nextState;
        // Both steps only move currentState: this one adds 25 and the next adds 0x4b, while the
        // binder is returned untouched and is null for the no-argument constructor.
        int mixed = state + 26 - 1;
        currentState = mixed % 128;
        int parity = mixed % 2;
        IBinder binder = this.remote;
        int next = (state ^ 0x4b) + ((state & 0x4b) << 1);
        currentState = next % 128;
        int nextParity = next % 2;
        return binder;
    }

    public ServiceProxy() {
    }

    static void initData() {
        encodedData = new byte[]{};
        decodeIndex = 9;
    }

    public static KernelParameters buildParameters(TransactionData data, Parameters parameters) {
        try {
            Map map = (Map) KernelParameters.current().asMap();
            map.put("", BcdEncoder.encode(data.amount.getValue(), 6));
            map.put("", BcdEncoder.encode(data.amount.getCurrency().getNumeric(), 2));
            map.put("", new byte[]{});
            map.put("", new byte[]{});
            // Long.parseLong throws NumberFormatException for a non-numeric details code, and the
            // outer handler rethrows it unchanged.
            map.put("", BcdEncoder.encode(Long.parseLong(data.details.code), 2));
            map.put("", new byte[]{});
            map.put("", new byte[]{});
            map.put("", new byte[]{});
            map.put("", new byte[]{});
            map.put("", BcdEncoder.encode(data.valueFor(ValueKey.DEFAULT), 6));
            BerTlv berTlv = parameters.toTlv();
            Object result;
            try {
                // Class and method names for the TLV conversion come from decode, seeded by
                // decodeIndex & 7 with the other arguments taken from table entry 43.
                byte mask = (byte) (decodeIndex & 7);
                byte[] table = encodedData;
                byte first = (byte) table[43];
                Class<?> type = Class.forName(decode(mask, first, (byte) first));
                byte second = (byte) table[43];
                byte third = (byte) (second + 1);
                result = type.getMethod(decode(second, third, (byte) third), null).invoke(berTlv, null);
            } catch (Throwable e) {
                // Unwraps reflection's wrapper exceptions so the conversion's own failure
                // propagates.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            map.put("", result);
            return KernelParameters.current();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final Parcel obtainRequest() {
        // With the initial nextState of 1 the sum is 50, which is even, so the parcel path runs;
        // the caller then owns that Parcel until it hands it to sendRequest.
        int next = nextState + 49;
        currentState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) == 1) {
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(this.descriptor);
            return obtain;
        }
        Parcel.obtain().writeInterfaceToken(this.descriptor);
        try {
            ((ServiceProxy) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public ServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
        this.descriptor = "";
    }

    public final void sendRequest(Parcel parcel) throws RemoteException {
        int state = nextState;
        // Equals state + 0x43; both branches below use the same binder.
        int mixed = ((state | 0x43) << 1) - (state ^ 0x43);
        currentState = mixed % 128;
        int branch = mixed % 2 != 0 ? 1 : 0;
        // Transaction code 2 with flag 1, IBinder.FLAG_ONEWAY, sends without waiting for a reply,
        // which is why no reply Parcel is passed.
        try {
            (branch != 1 ? this.remote : this.remote).transact(2, parcel, null, 1);
        } catch (Throwable e) {
            // The parcel is recycled on failure as well as success, so callers must not touch it
            // after sendRequest in either case.
            parcel.recycle();
            throw e;
        }
        int current = currentState;
        // (current & 9) + (current | 9) equals current + 9.
        int sum = (current & 9) + (current | 9);
        nextState = sum % 128;
        int parity = sum % 2;
        parcel.recycle();
        int latest = currentState;
        int total = (latest & 0x29) + (latest | 0x29);
        nextState = total % 128;
        // Returns normally only when total is odd.
        if ((total % 2 == 0 ? 67 : 87) != 67) {
            return;
        }
        try {
            ((ServiceProxy) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same unchecked rethrow as in InstallationModule: lets checked exceptions leave
     * buildParameters, which declares none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

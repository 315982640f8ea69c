/*
 * Parses a byte array into a list of rule objects and prints them, and separately checks that the
 * installed vending package is enabled and signed with an accepted certificate. The constructor
 * splits the input into a 4-byte header, a 4-byte trailer and 2-byte rule entries, building each
 * rule reflectively from a class returned by ClassResolver.resolve. toString uses the same
 * resolver to fetch a heading prefix and to make each rule write itself into one shared
 * PrintWriter. Failures in the constructor and toString are rethrown unchanged through
 * sneakyThrow.
 */
package com.s.m;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.e.ClassResolver;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.AbstractCollection;
import java.util.LinkedList;

/**
 * Cardholder Verification Method List class.
 */
public final class CvmList {
    /**
     * Works in tandem with nextState: each call adds a constant to one, stores the result modulo
     * 128 in the other, and uses its parity to pick a branch.
     */
    private static int lastState;
    // Logger
    private static final VerificationLogger logger;
    private static int nextState;

    /**
     * Holds one rule object per 2-byte entry after the first 8 bytes, in input order; it stays
     * empty when the input is exactly 8 bytes.
     */
    public LinkedList<Object> rules;
    public byte[] data;

    // Data partitions.
    private byte[] headerBytes;
    /**
     * Together with headerBytes, this holds bytes 0-3 and 4-7 of the input. Both arrays go to
     * every rule, so all rules share the same two instances.
     */
    private byte[] trailerBytes;

    /**
     * Compared with the SignatureHasher.hashSignature output for each signing certificate of the
     * vending package.
     */
    private static final String VENDING_SIGNATURE_SHA256 = "8P1sW0EPJcslw7UzRsiXL64w-O50Ed-RBICtay1g24M";
    private static final String TEST_SIGNATURE_SHA256 = "GXWy8XF3vIml3_MfnmSmyuKBpT3B0dWbHRR_4cgq-gA";

    static {
        nextState = 1;
        logger = new VerificationLogger("PhoneskyVerificationUtils");
        // lastState starts at 0, so nextState is 53 after class loading, and the first
        // verifyVendingSignature call mixes 53 + 55 = 108.
        int step = lastState + 53;
        nextState = step % 128;
        int parity = step % 2;
    }

    public static boolean verifyVendingSignature(Context context) {
        int state = nextState;
        // mixed equals nextState + 55. With 53 it is 108, which is even, so branch becomes 49 and
        // the second test below applies.
        int mixed = (state & 0x37) + (state | 0x37);
        lastState = mixed % 128;
        int branch = mixed % 2 != 0 ? 34 : 49;
        checked: {
            Signature[] signatures;
            int hasSignatures;
            try {
                // Both parity branches break out when the vending app is disabled, skipping the
                // failure log. A missing package does the same through NameNotFoundException.
                if (branch != 49
                        ? (context.getPackageManager().getApplicationInfo("com.android.vending", 0).enabled ? 62 : 66)
                        == 66
                        : (context.getPackageManager().getApplicationInfo("com.android.vending", 0).enabled ? 0 : 1)
                        == 1) {
                    break checked;
                }
                // Flag 64 is PackageManager.GET_SIGNATURES, which is needed for the signatures
                // field to be filled in.
                signatures = context.getPackageManager().getPackageInfo("com.android.vending", 64).signatures;
                hasSignatures = signatures != null ? 1 : 0;
            } catch (PackageManager.NameNotFoundException e) {
                break checked;
            }
            missing: {
                // A null or empty signatures array jumps to missing, the only path that reaches
                // logFailure.
                if (hasSignatures == 1) {
                    int current = lastState;
                    int currentMixed = ((current | 0xd) << 1) - (current ^ 0xd);
                    nextState = currentMixed % 128;
                    int length;
                    if (currentMixed % 2 == 0) {
                        length = signatures.length;
                        try {
                            int unused = 75 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (length == 0) {
                            break missing;
                        }
                    } else {
                        length = signatures.length;
                        if ((length == 0 ? 1 : 0) != 0) {
                            break missing;
                        }
                    }
                    current += 109;
                    nextState = current % 128;
                    int currentParity = current % 2;
                    // The step reduces to i + 1, since ((i | 85) << 1) - (i ^ 85) is i + 85 and 84
                    // is then subtracted. From i = 0 it yields 1, so each certificate is tested in
                    // order.
                    for (int i = 0; i < length; i = ((i | 0x55) << 1) - (i ^ 0x55) - 83 - 1) {
                        int loopState = lastState;
                        int loopMixed = (loopState ^ 0x1b) + ((loopState & 0x1b) << 1);
                        nextState = loopMixed % 128;
                        int loopParity = loopMixed % 2;
                        // Dev or test build here means Build.TAGS contains dev-keys or test-keys.
                        // If no certificate matches, the loop ends and breaks out without logging.
                        String signatureHash = SignatureHasher.hashSignature(signatures[i].toByteArray());
                        // The release signature always passes; the test signature only on dev or test builds.
                        if ((!VENDING_SIGNATURE_SHA256.equals(signatureHash) ? 0 : 1) != 0
                                || ((!android.os.Build.TAGS.contains("dev-keys") ? 56 : 45) != 56
                                || (android.os.Build.TAGS.contains("test-keys") ? 85 : 39) == 85)
                                && (!TEST_SIGNATURE_SHA256.equals(signatureHash) ? 1 : 0) != 1) {
                            return true;
                        }
                    }
                    break checked;
                }
            }
            logger.logFailure();
            int step = nextState + 99;
            lastState = step % 128;
            int stepParity = step % 2;
        }
        // Every path that does not return true ends here; when nextState + 27 is even the method
        // returns false.
        int end = nextState;
        int endMixed = ((end | 0x1b) << 1) - (end ^ 0x1b);
        lastState = endMixed % 128;
        if ((endMixed % 2 != 0 ? 87 : 20) != 87) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Needs at least 8 bytes and an even count after them. For example, 12 bytes give a header, a
     * trailer and two rules, while 11 bytes leave 3 and fail. A null array fails at the length
     * check.
     */
    public CvmList(byte[] data) {
        try {
            Class byteArrayClass = byte[].class;
            rules = new LinkedList<>();
            if (data.length >= 8) {
                this.data = data;
                InputStream is = new ByteArrayInputStream(data);
                headerBytes = new byte[4];
                trailerBytes = new byte[4];
                is.read(headerBytes, 0, 4);
                byte[] trailer = trailerBytes;
                is.read(trailer, 0, trailer.length);
                // An odd remainder would leave half an entry, so rules are built only when the
                // bytes after the first 8 split into whole pairs.
                if (is.available() % 2 == 0) {
                    while (is.available() > 0) {
                        byte[] b = new byte[2];
                        is.read(b, 0, 2);
                        AbstractCollection collection = rules;
                        byte first = b[0];
                        byte second = b[1];
                        byte[] header = headerBytes;
                        byte[] trailerPart = trailerBytes;
                        Object rule;
                        try {
                            // The order matches the looked-up constructor (byte, byte, byte[],
                            // byte[]): the two entry bytes, then headerBytes and trailerBytes.
                            Object[] args = new Object[4];
                            args[3] = trailerPart;
                            args[2] = header;
                            args[1] = second;
                            args[0] = first;
                            // Rule instances are created through a class resolved at runtime
                            rule = ((Class) ClassResolver.resolve((char) View.MeasureSpec.getSize(0),
                                    View.combineMeasuredStates(0, 0) + 17,
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 253))
                                    .getDeclaredConstructor(byte.class, byte.class, byteArrayClass, byteArrayClass)
                                    .newInstance(args);
                        } catch (Throwable e) {
                            // Reflection wraps a constructor's own exception in
                            // InvocationTargetException. Rethrowing the cause surfaces that
                            // exception, and the wrapper is thrown only when there is no cause.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        collection.add(rule);
                    }
                    return;
                }
                // This error is built reflectively as well: a static field read from one resolved
                // class and the message go to a constructor of another resolved class.
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Object code = ((Class) ClassResolver.resolve((char) ((actionKeyTimeout < 0L ? -1
                        : actionKeyTimeout == 0L ? 0 : 1) - 1), TextUtils.indexOf("", "", 0, 0) + 17,
                        View.MeasureSpec.makeMeasureSpec(0, 0))).getField("Stripe").get(null);
                String message = new StringBuilder("CMVRules data is not a multiple of 2. Length=").append(data.length)
                        .toString();
                Throwable error;
                try {
                    Object[] args = new Object[2];
                    args[1] = message;
                    args[0] = code;
                    error = (Throwable) ((Class) ClassResolver.resolve((char) (31139 - (KeyEvent.getMaxKeyCode() >> 16)),
                            ExpandableListView.getPackedPositionChild(0L) + 14, 17 - (android.os.Process.myTid() >> 22)))
                            .getDeclaredConstructor((Class) ClassResolver.resolve((char) Color.blue(0),
                            KeyEvent.keyCodeFromString("") + 17, ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            String.class).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                throw error;
            }
            // Fewer than 8 bytes end here with an IllegalArgumentException that reports the actual
            // length.
            String message = new StringBuilder("Length of CVM list is less than 8. Length=").append(data.length)
                    .toString();
            Throwable error;
            try {
                Object[] args = {message};
                error = (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                        .newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes a heading line of a resolved prefix plus a title, then has each rule print itself
     * through its Build method, passing the shared writer and the int 2. An empty list yields only
     * the heading.
     */
    @Override
    public final String toString() {
        try {
            StringWriter out = new StringWriter();
            // PrintWriter writes straight into the StringWriter, so out.toString sees every
            // printed line without a flush.
            PrintWriter pw = new PrintWriter(out);
            StringBuilder builder = new StringBuilder();
            String prefix;
            try {
                Object[] args = {0};
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                prefix = (String) ((Class) ClassResolver.resolve((char) (31826
                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                        Color.rgb(0, 0, 0) + 16777231, 490 - Color.green(0))).getMethod("As", int.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            pw.println(builder.append(prefix).append("Cardholder Verification Method (CVM) List:").toString());
            for (Object rule : rules) {
                try {
                    Object[] args = new Object[2];
                    args[1] = 2;
                    args[0] = pw;
                    char seed = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                    int count = 16 - TextUtils.indexOf("", '0', 0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    ((Class) ClassResolver.resolve(seed, count,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 252))
                            .getMethod("Build", PrintWriter.class, int.class).invoke(rule, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            return out.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at each call, so checked exceptions pass the compiler. The
     * method always throws; the throw in the caller only satisfies flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

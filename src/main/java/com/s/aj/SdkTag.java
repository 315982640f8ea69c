/*
 * Builds a tag entry from an SDK identifier and a value. The name comes from a no-argument
 * SdkIdentifiers method invoked by reflection, the tag from getTag, and the value from the
 * argument. decodeName supplies the method name, and any failure is rethrown unchanged through
 * sneakyThrow.
 */
package com.s.aj;

import com.elvevo.billing.SdkIdentifiers;
import com.elvevo.tags.TagEntry;

public final class SdkTag extends TagEntry {
    public static final byte[] encodedData = new byte[0];
    public static final int SEED = 49;

    public SdkTag(SdkIdentifiers sdkIdentifier, String tagValue) {
        try {
            String s;
            try {
                // The getter for the name is looked up reflectively by its encoded name
                s = (String) SdkIdentifiers.class.getMethod(decodeName((byte) 0, (byte) 0, (byte) 0), new Class[0]).invoke(sdkIdentifier, new Object[0]);
            } catch (Throwable e) {
                // Method.invoke wraps exceptions thrown by the getter in
                // InvocationTargetException, so the cause is rethrown to surface the getter's own
                // exception. Lookup failures have no cause and are rethrown as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // name, tag and tagValue are fields inherited from TagEntry, assigned only after the
            // reflective call returns.
            name = s;
            tag = sdkIdentifier.getTag();
            this.tagValue = tagValue;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Output length is 4 minus 4 × lengthArg, so all-zero arguments give 4 bytes. The first byte
     * is 110 plus 2 × valueArg, and each later byte is the previous one minus encoded at an index
     * that starts at 4 plus 4 × offsetArg and advances by one.
     */
    private static String decodeName(byte lengthArg, byte offsetArg, byte valueArg) {
        int i = offsetArg * 4 + 4;
        byte[] encoded = encodedData;
        int length = 4 - lengthArg * 4;
        int i2 = valueArg * 2 + 110;
        byte[] output = new byte[length];
        decode: {
            int i3;
            int i4;
            if (encoded == null) {
                i3 = 0;
                i4 = i;
            } else {
                int i5 = 0;
                i4 = i;
                i = i2;
                i3 = i5 + 1;
                output[i5] = (byte) i;
                if (i3 == length) {
                    break decode;
                }
                i2 = encoded[i4];
            }
            while (true) {
                i += -i2;
                i4++;
                int i5 = i3;
                i3 = i5 + 1;
                output[i5] = (byte) i;
                if (i3 == length) {
                    break;
                }
                i2 = encoded[i4];
            }
        }
        return new String(output, 0);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

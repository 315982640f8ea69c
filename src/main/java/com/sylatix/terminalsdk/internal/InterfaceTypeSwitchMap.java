package com.sylatix.terminalsdk.internal;

import com.sylatix.terminalsdk.listeners.CardCommunicationProvider;

/**
 * Maps card interface types to switch case numbers.
 */
class InterfaceTypeSwitchMap {

    public static byte stringTable[];

    public static int stringTableSeed;

    static final int[] $SwitchMap$com$mastercard$terminalsdk$listeners$CardCommunicationProvider$InterfaceType;

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static String decodeString(int indexSeed, int valueSeed, byte lengthSeed) {
        int index = 3 - indexSeed * 3;
        int value = 111 - valueSeed * 2;
        int length = 7 - lengthSeed * 4;
        byte table[] = stringTable;
        byte result[] = new byte[length];
        int pos = 0;
        if (table == null) {
            value = value + -index - 1;
        }
        while (true) {
            result[pos] = (byte) value;
            pos++;
            index++;
            if (pos == length)
                return new String(result, 0);
            value = value + -table[index] - 1;
        }
    }

    static {
        try {
            initStringTable();
            $SwitchMap$com$mastercard$terminalsdk$listeners$CardCommunicationProvider$InterfaceType = new int[CardCommunicationProvider.InterfaceType.values().length];
            try {
                CardCommunicationProvider.InterfaceType type = CardCommunicationProvider.InterfaceType.CONTACT;
                int typeIndex;
                try {
                    byte zero = 0;
                    typeIndex = (Integer) CardCommunicationProvider.InterfaceType.class.getMethod(decodeString(zero, zero, zero), null).invoke(type, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                $SwitchMap$com$mastercard$terminalsdk$listeners$CardCommunicationProvider$InterfaceType[typeIndex] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                CardCommunicationProvider.InterfaceType type = CardCommunicationProvider.InterfaceType.CONTACTLESS;
                int typeIndex;
                try {
                    byte zero = 0;
                    typeIndex = (Integer) CardCommunicationProvider.InterfaceType.class.getMethod(decodeString(zero, zero, zero), null).invoke(type, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                $SwitchMap$com$mastercard$terminalsdk$listeners$CardCommunicationProvider$InterfaceType[typeIndex] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                CardCommunicationProvider.InterfaceType type = CardCommunicationProvider.InterfaceType.MAGSTRIPE;
                int typeIndex;
                try {
                    byte zero = 0;
                    typeIndex = (Integer) CardCommunicationProvider.InterfaceType.class.getMethod(decodeString(zero, zero, zero), null).invoke(type, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                $SwitchMap$com$mastercard$terminalsdk$listeners$CardCommunicationProvider$InterfaceType[typeIndex] = 3;
            } catch (NoSuchFieldError e) {
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initStringTable()
    {
        stringTable = new byte[] {  };
        stringTableSeed = 217;
    }
}

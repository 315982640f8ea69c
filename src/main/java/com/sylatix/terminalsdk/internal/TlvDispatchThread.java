package com.sylatix.terminalsdk.internal;

import com.sylatix.terminalsdk.iso8825.TlvList;

/**
 * Thread that hands the owner's TLV list and a payload to a reflectively resolved handler.
 */
class TlvDispatchThread extends Thread{

    final CardTransactionThread owner;
    final byte[] payload;

    @Override
	public void run() {
        try {
            TlvList tlvList = CardTransactionThread.snapshotTlvsOf(owner);
            CardTransactionThread.sendCounterTlvOf(owner);
            Object tlvService = CardTransactionThread.readerHandleOf(owner);
            try{
                ((Class) ClassResolver.invokeObjectMethod(964, '蛋', 37)).getMethod("", TlvList.class, byte[].class).invoke(tlvService, tlvList, payload);
            }catch (Throwable t){
                Throwable cause;
                try {
                    byte[] table = stringTable;
                    byte[] name = new byte[8];
                    int base = 4;
                    int value = 103;
                    int index = 4;
                    int pos;
                    if (table == null) {
                        pos = -1;
                        index++;
                        value = base + 103 - 9;
                    } else {
                        pos = -1;
                    }
                    while (true) {
                        pos++;
                        name[pos] = (byte) value;
                        if (pos == 7) {
                            break;
                        }
                        byte delta = table[index];
                        index++;
                        value = value + delta - 9;
                    }
                    cause = (Throwable) Throwable.class.getMethod(new String(name, 0), null).invoke(t, null);
                } catch (Throwable reflectionError) {
                    Throwable reflectionCause = reflectionError.getCause();
                    if (reflectionCause != null) {
                        throw reflectionCause;
                    }
                    throw reflectionError;
                }
                if(cause != null) {
                    throw cause;
                }
                throw t;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    TlvDispatchThread(CardTransactionThread owner, byte[] payload) {
        this.owner = owner;
        this.payload = payload;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static byte stringTable[] = {};

    public static final int stringTableSeed = 195;
}

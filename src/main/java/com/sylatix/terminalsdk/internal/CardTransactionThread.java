package com.sylatix.terminalsdk.internal;

import com.sylatix.terminalsdk.emv.Tag;
import com.sylatix.terminalsdk.exception.ExceptionCode;
import com.sylatix.terminalsdk.exception.L1RSPException;
import com.sylatix.terminalsdk.exception.LibraryCheckedException;
import com.sylatix.terminalsdk.exception.LibraryUncheckedException;
import com.sylatix.terminalsdk.exception.ReaderBusyException;
import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.iso8825.TlvList;
import com.sylatix.terminalsdk.listeners.CardCommunicationProvider;
import com.sylatix.terminalsdk.listeners.DEKListener;
import com.sylatix.terminalsdk.listeners.DETListener;
import com.sylatix.terminalsdk.objects.ApplicationInput;
import com.sylatix.terminalsdk.objects.ContentType;
import com.sylatix.terminalsdk.objects.DiscretionaryData;
import com.sylatix.terminalsdk.objects.OutcomeParameterSet;
import com.sylatix.terminalsdk.objects.PaymentData;
import com.sylatix.terminalsdk.objects.ReaderOutcome;
import com.sylatix.terminalsdk.objects.TransactionType;
import com.sylatix.terminalsdk.utility.ByteArrayWrapper;
import com.sylatix.terminalsdk.utility.TLVUtility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

final class CardTransactionThread extends Thread implements OutcomeListener, DEKListener {
    public static byte[] decodeKey = null;
    public static int decodeOffset;
    private static byte[] decodeBytes;
    public static int connectCode = 0;
    private static char[] cipherTable;
    private static char cipherSeed;
    static int stateA;
    static int stateB;
    private static boolean ready;
    private ArrayList<BerTlv> tlvs;
    private boolean providerInit = false;
    private boolean transactionActive = false;
    private boolean sendingFlag = false;
    private Object readerHandle = null;
    private int counter = 0;
    private LibraryConfiguration context;
    private Object kernelHandle;

    static {
        decodeOffset = 0;
        initDecodeKey();
        initDecodeTable();
        stateA = 0;
        stateB = 1;
        initCipherTables();
        ready = false;
        int i = stateB + 15;
        stateA = i % 128;
        int i1 = i % 2;
    }

    private static String decodeString(short offset, short length, short seed) {
        int size = length + 5;
        byte[] key = decodeKey;
        int index = 234 - offset;
        int value = seed + 99;
        byte[] out = new byte[size];
        int pos;
        if (key == null) {
            value = size + -value - 2;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            out[pos] = (byte) value;
            index++;
            if (next == size) {
                return new String(out, 0);
            }
            value = value + -key[index] - 2;
            pos = next;
        }
    }

    CardTransactionThread(LibraryConfiguration configuration) throws LibraryCheckedException {
        try {
            context = configuration;
            configuration.setSession(this);
            if (context.getDekListener() == null) {
                context.withDekListner(this);
            }
            HashMap<Integer, Tag> dolTags = TagRegistry.getInstance().getConfigTags();
            CardCommunicationProvider.InterfaceType type = CardCommunicationProvider.InterfaceType.CONTACT;
            Object handle;
            try {
                Object[] args = {dolTags, true, type};
                handle = ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37))
                        .getDeclaredConstructor(HashMap.class, boolean.class,
                        CardCommunicationProvider.InterfaceType.class).newInstance(args);
            } catch (Throwable e) {
                // unwraps the target exception of a failed reflective call
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            kernelHandle = handle;
            sendConfigTlvs();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void initDecodeTable() {
        decodeBytes = new byte[]{};
        connectCode = 126;
    }

    private static String decodeName(byte start, short offset, int length) {
        int index = offset * 7 + 4;
        int value = (start << 4) + 103;
        byte[] table = decodeBytes;
        int size = 8 - length * 3;
        byte[] out = new byte[size];
        int last = size - 1;
        int pos;
        if (table == null) {
            index++;
            value = value + last - 9;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            pos++;
            byte step = table[index];
            index++;
            value = value + step - 9;
        }
    }

    private final ArrayList<BerTlv> parseWrapperTlvs(ByteArrayWrapper dataDekBytes) {
        try {
            int i = stateA + 89;
            stateB = i % 128;
            int i1 = i % 2;
            try {
                ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            ArrayList<BerTlv> dekTags;
            try {
                dekTags = TLVUtility.parseTlv(dataDekBytes.getBytes(), ContentType.TLV, decipherString("", (byte) 111, 1).intern());
            } catch (LibraryUncheckedException e) {
                return new ArrayList<>();
            }
            int i2 = stateA + 113;
            stateB = i2 % 128;
            int i3 = i2 % 2;
            if (dekTags.size() > 0) {
                int i4 = stateB + 123;
                stateA = i4 % 128;
                int i5 = i4 % 2;
                tlvs.addAll(dekTags);
            }
            Iterator<BerTlv> iterator = dekTags.iterator();
            int i6 = stateA + 35;
            stateB = i6 % 128;
            int i7 = i6 % 2;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                Object handle = kernelHandle;
                byte[] key;
                int tagId;
                try {
                    key = decodeKey;
                    byte b = key[4];
                    tagId = ((Integer) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                            .getMethod(decodeString((short) 231, (byte) key[28], (byte) key[57]), null).invoke(item, null))
                            .intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object kernelTlv;
                try {
                    Object[] args = {tagId};
                    kernelTlv = ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class).invoke(handle, args);
                } catch (Throwable e) {
                    Throwable e1;
                    try {
                        byte b = (byte) decodeBytes[12];
                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                }
                if (kernelTlv != null) {
                    Object exchangeWrapper;
                    try {
                        byte b = key[4];
                        exchangeWrapper = Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                .getMethod(decodeString((short) 94, (byte) key[92], (byte) key[57]), null).invoke(item, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] args = {exchangeWrapper};
                        byte b = key[4];
                        Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                .getMethod(decodeString((short) 154, (byte) key[92], (byte) key[154]), ByteArrayWrapper.class)
                                .invoke(kernelTlv, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            return dekTags;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private final ArrayList<BerTlv> readTlvStream(ByteArrayOutputStream outputStream) {
        try {
            Class byteArrayClass = byte[].class;
            int i = stateA + 57;
            stateB = i % 128;
            ArrayList<BerTlv> tags;
            parsed: {
                failed: {
                    afterGenAc: {
                        if (i % 2 == 0) {
                            try {
                                ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
                            } catch (Throwable e) {
                                Throwable e1;
                                try {
                                    byte b = (byte) decodeBytes[12];
                                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                                } catch (Throwable e2) {
                                    Throwable cause = e2.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e2;
                                }
                                if (e1 != null) {
                                    throw e1;
                                }
                                throw e;
                            }
                            try {
                                Object handle = kernelHandle;
                                int readTagId = TagId.TAGS_TO_READ.toInt();
                                Object readTlv;
                                try {
                                    Object[] args = {readTagId};
                                    readTlv = ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class).invoke(handle, args);
                                } catch (Throwable e) {
                                    Throwable e1;
                                    try {
                                        byte b = (byte) decodeBytes[12];
                                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                                    } catch (Throwable e2) {
                                        Throwable cause = e2.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e2;
                                    }
                                    if (e1 != null) {
                                        throw e1;
                                    }
                                    throw e;
                                }
                                Object encoded;
                                try {
                                    byte[] key = decodeKey;
                                    byte b = key[4];
                                    encoded = Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                            .getMethod(decodeString((short) (key[204] + 1), (byte) key[92], (byte) key[104]), null)
                                            .invoke(readTlv, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                try {
                                    Object[] args = {encoded};
                                    byte b = (byte) (decodeBytes[12] + 1);
                                    ByteArrayOutputStream.class.getMethod(decodeName(b, b, b), byteArrayClass).invoke(outputStream, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                sendTagBytes(TagId.TAGS_TO_READ);
                                Object beforeHandle = kernelHandle;
                                int beforeTagId = TagId.TAGS_TO_WRITE_BEFORE_GEN_AC.toInt();
                                int present;
                                try {
                                    Object[] args = {beforeTagId};
                                    present = ((Boolean) ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class)
                                            .invoke(beforeHandle, args)).booleanValue() ? 1 : 0;
                                } catch (Throwable e) {
                                    Throwable e1;
                                    try {
                                        byte b = (byte) decodeBytes[12];
                                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                                    } catch (Throwable e2) {
                                        Throwable cause = e2.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e2;
                                    }
                                    if (e1 != null) {
                                        throw e1;
                                    }
                                    throw e;
                                }
                                if (present == 0) {
                                    break afterGenAc;
                                }
                            } catch (IOException | LibraryUncheckedException ex) {
                                break failed;
                            }
                        } else {
                            try {
                                ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
                            } catch (Throwable e) {
                                Throwable e1;
                                try {
                                    byte b = (byte) decodeBytes[12];
                                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                                } catch (Throwable e2) {
                                    Throwable cause = e2.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e2;
                                }
                                if (e1 != null) {
                                    throw e1;
                                }
                                throw e;
                            }
                            try {
                                Object handle = kernelHandle;
                                int readTagId = TagId.TAGS_TO_READ.toInt();
                                Object readTlv;
                                try {
                                    Object[] args = {readTagId};
                                    readTlv = ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class).invoke(handle, args);
                                } catch (Throwable e) {
                                    Throwable e1;
                                    try {
                                        byte b = (byte) decodeBytes[12];
                                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                                    } catch (Throwable e2) {
                                        Throwable cause = e2.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e2;
                                    }
                                    if (e1 != null) {
                                        throw e1;
                                    }
                                    throw e;
                                }
                                Object encoded;
                                try {
                                    byte[] key = decodeKey;
                                    byte b = key[4];
                                    encoded = Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                            .getMethod(decodeString((short) (key[204] + 1), (byte) key[92], (byte) key[104]), null)
                                            .invoke(readTlv, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                try {
                                    Object[] args = {encoded};
                                    byte b = (byte) (decodeBytes[12] + 1);
                                    ByteArrayOutputStream.class.getMethod(decodeName(b, b, b), byteArrayClass).invoke(outputStream, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                sendTagBytes(TagId.TAGS_TO_READ);
                                Object beforeHandle = kernelHandle;
                                int beforeTagId = TagId.TAGS_TO_WRITE_BEFORE_GEN_AC.toInt();
                                boolean present;
                                try {
                                    Object[] args = {beforeTagId};
                                    present = (Boolean) ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class)
                                            .invoke(beforeHandle, args);
                                } catch (Throwable e) {
                                    Throwable e1;
                                    try {
                                        byte b = (byte) decodeBytes[12];
                                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                                    } catch (Throwable e2) {
                                        Throwable cause = e2.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e2;
                                    }
                                    if (e1 != null) {
                                        throw e1;
                                    }
                                    throw e;
                                }
                                if (!present) {
                                    break afterGenAc;
                                }
                            } catch (IOException | LibraryUncheckedException ex) {
                                break failed;
                            }
                        }
                        try {
                            Object handle = kernelHandle;
                            int beforeTagId = TagId.TAGS_TO_WRITE_BEFORE_GEN_AC.toInt();
                            Object beforeTlv;
                            try {
                                Object[] args = {beforeTagId};
                                beforeTlv = ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class).invoke(handle, args);
                            } catch (Throwable e) {
                                Throwable e1;
                                try {
                                    byte b = (byte) decodeBytes[12];
                                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                                } catch (Throwable e2) {
                                    Throwable cause = e2.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e2;
                                }
                                if (e1 != null) {
                                    throw e1;
                                }
                                throw e;
                            }
                            Object encoded;
                            try {
                                byte[] key = decodeKey;
                                byte b = key[4];
                                encoded = Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                        .getMethod(decodeString((short) (key[204] + 1), (byte) key[92], (byte) key[104]), null)
                                        .invoke(beforeTlv, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            try {
                                Object[] args = {encoded};
                                byte b = (byte) (decodeBytes[12] + 1);
                                ByteArrayOutputStream.class.getMethod(decodeName(b, b, b), byteArrayClass).invoke(outputStream, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            sendTagBytes(TagId.TAGS_TO_WRITE_BEFORE_GEN_AC);
                        } catch (IOException | LibraryUncheckedException ex) {
                            break failed;
                        }
                    }
                    afterGenAcDone: {
                        try {
                            Object handle = kernelHandle;
                            int afterTagId = TagId.TAGS_TO_WRITE_AFTER_GEN_AC.toInt();
                            boolean present;
                            try {
                                Object[] args = {afterTagId};
                                present = (Boolean) ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class)
                                        .invoke(handle, args);
                            } catch (Throwable e) {
                                Throwable e1;
                                try {
                                    byte b = (byte) decodeBytes[12];
                                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                                } catch (Throwable e2) {
                                    Throwable cause = e2.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e2;
                                }
                                if (e1 != null) {
                                    throw e1;
                                }
                                throw e;
                            }
                            if (!present) {
                                break afterGenAcDone;
                            }
                        } catch (IOException | LibraryUncheckedException ex) {
                            break failed;
                        }
                        int i1 = stateB + 1;
                        stateA = i1 % 128;
                        int i2 = i1 % 2;
                        try {
                            Object handle = kernelHandle;
                            int afterTagId = TagId.TAGS_TO_WRITE_AFTER_GEN_AC.toInt();
                            Object afterTlv;
                            try {
                                Object[] args = {afterTagId};
                                afterTlv = ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class).invoke(handle, args);
                            } catch (Throwable e) {
                                Throwable e1;
                                try {
                                    byte b = (byte) decodeBytes[12];
                                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                                } catch (Throwable e2) {
                                    Throwable cause = e2.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e2;
                                }
                                if (e1 != null) {
                                    throw e1;
                                }
                                throw e;
                            }
                            Object encoded;
                            try {
                                byte[] key = decodeKey;
                                byte b = key[4];
                                encoded = Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                        .getMethod(decodeString((short) (key[204] + 1), (byte) key[92], (byte) key[104]), null)
                                        .invoke(afterTlv, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            try {
                                Object[] args = {encoded};
                                byte b = (byte) (decodeBytes[12] + 1);
                                ByteArrayOutputStream.class.getMethod(decodeName(b, b, b), byteArrayClass).invoke(outputStream, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            sendTagBytes(TagId.TAGS_TO_WRITE_AFTER_GEN_AC);
                        } catch (IOException | LibraryUncheckedException ex) {
                            break failed;
                        }
                    }
                    try {
                        Object handle = kernelHandle;
                        int flagTagId = TagId.PROCEED_FLAG.toInt();
                        Object flagTlv;
                        try {
                            Object[] args = {flagTagId};
                            flagTlv = ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class).invoke(handle, args);
                        } catch (Throwable e) {
                            Throwable e1;
                            try {
                                byte b = (byte) decodeBytes[12];
                                e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                            } catch (Throwable e2) {
                                Throwable cause = e2.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e2;
                            }
                            if (e1 != null) {
                                throw e1;
                            }
                            throw e;
                        }
                        Object encoded;
                        try {
                            byte[] key = decodeKey;
                            byte b = key[4];
                            encoded = Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                    .getMethod(decodeString((short) (key[204] + 1), (byte) key[92], (byte) key[104]), null)
                                    .invoke(flagTlv, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            Object[] args = {encoded};
                            byte b = (byte) (decodeBytes[12] + 1);
                            ByteArrayOutputStream.class.getMethod(decodeName(b, b, b), byteArrayClass).invoke(outputStream, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        tags = TLVUtility.parseTlv(outputStream.toByteArray(), ContentType.TLV,
                                decipherString("", (byte) 111, 1).intern());
                        break parsed;
                    } catch (IOException | LibraryUncheckedException ex) {
                    }
                }
                tags = new ArrayList<>();
            }
            int i1 = stateB + 55;
            stateA = i1 % 128;
            int i2 = i1 % 2;
            return tags;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static TlvList snapshotTlvsOf(CardTransactionThread thread) {
        int i = stateB + 125;
        stateA = i % 128;
        int i1 = i % 2;
        TlvList list = thread.snapshotTlvs();
        int i2 = stateA + 11;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return list;
    }

    private final ByteArrayOutputStream mergeTlvs(ArrayList<BerTlv> readerTlvs, ArrayList<BerTlv> dataDekTlvs) {
        try {
            Class byteArrayClass = byte[].class;
            try {
                ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            new ByteArrayOutputStream();
            byte[] IgnoreExecution = new byte[1];
            ArrayList<BerTlv> FilteredTags = selectTlvsByTag(dataDekTlvs);
            ApplicationInput transactionData = context.getScriptProvider().onDataReceived(readerTlvs, dataDekTlvs);
            ArrayList<BerTlv> ScriptTags = encodeResponse(FilteredTags, transactionData.additionalTlvs());
            byte[] TagCollection = transactionData.tagsToRead();
            ArrayList<BerTlv> PreGenACTags = transactionData.tlvsToWriteBeforeGenAC();
            ArrayList<BerTlv> GenACTags = transactionData.tlvsToWriteAfterGenAC();
            int flag;
            if (transactionData.continueWithTransaction()) {
                int state = stateA;
                int i1 = state + 45;
                stateB = i1 % 128;
                int i2 = i1 % 2;
                if (!sendingFlag) {
                    state += 65;
                    int i3 = state % 128;
                    stateB = i3;
                    flag = state % 2 == 0 ? 0 : 1;
                    i3 += 11;
                    stateA = i3 % 128;
                    int i4 = i3 % 2;
                } else {
                    flag = 0;
                }
            } else {
                flag = 0;
            }
            IgnoreExecution[0] = (byte) flag;
            Object afterHandle = kernelHandle;
            byte[] afterTag = TagId.TAGS_TO_WRITE_AFTER_GEN_AC.toBytes();
            byte[] afterValue = encodeTlvs(GenACTags).toByteArray();
            try {
                Object[] args = {afterTag, false, afterValue, true};
                ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", byteArrayClass, boolean.class, byteArrayClass, boolean.class).invoke(afterHandle, args);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            Object beforeHandle = kernelHandle;
            byte[] beforeTag = TagId.TAGS_TO_WRITE_BEFORE_GEN_AC.toBytes();
            byte[] beforeValue = encodeTlvs(PreGenACTags).toByteArray();
            try {
                Object[] args = {beforeTag, false, beforeValue, true};
                ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", byteArrayClass, boolean.class, byteArrayClass, boolean.class).invoke(beforeHandle, args);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            Object flagHandle = kernelHandle;
            byte[] flagTag = TagId.PROCEED_FLAG.toBytes();
            try {
                Object[] args = {flagTag, false, IgnoreExecution, true};
                ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", byteArrayClass, boolean.class, byteArrayClass, boolean.class).invoke(flagHandle, args);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            Object readHandle = kernelHandle;
            byte[] readTag = TagId.TAGS_TO_READ.toBytes();
            try {
                Object[] args = {readTag, false, TagCollection, true};
                ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", byteArrayClass, boolean.class, byteArrayClass, boolean.class).invoke(readHandle, args);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            return encodeTlvs(ScriptTags);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private final ArrayList<BerTlv> selectTlvsByTag(ArrayList<BerTlv> inputTlvs) {
        try {
            try {
                ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            ArrayList<BerTlv> tags = new ArrayList<>();
            Iterator<BerTlv> iterator = inputTlvs.iterator();
            int i = stateA + 3;
            stateB = i % 128;
            int i1 = i % 2;
            while (iterator.hasNext()) {
                Object tlvItem = iterator.next();
                byte[] key;
                Tag tag;
                try {
                    key = decodeKey;
                    byte b = key[4];
                    Class<?> tlvClass = Class.forName(decodeString((short) b, (byte) key[6], (byte) b));
                    tag = (Tag) tlvClass.getMethod(decodeString((short) 110, (byte) key[42], (byte) key[57]), null).invoke(tlvItem, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                BerTlv newTlv = new BerTlv(tag.clone(), new ByteArrayWrapper(new byte[0]));
                int tagId;
                try {
                    byte b = key[4];
                    tagId = ((Integer) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                            .getMethod(decodeString((short) 231, (byte) key[28], (byte) key[57]), null).invoke(newTlv, null))
                            .intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object handle = kernelHandle;
                Object kernelTlv;
                boolean present;
                try {
                    Object[] args = {tagId};
                    kernelTlv = ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class).invoke(handle, args);
                    present = kernelTlv != null;
                } catch (Throwable e) {
                    Throwable e1;
                    try {
                        byte b = (byte) decodeBytes[12];
                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                }
                filled: {
                    if (present) {
                        int i3 = stateB + 83;
                        stateA = i3 % 128;
                        emptyValue: {
                            if (i3 % 2 == 0) {
                                int hasLength;
                                try {
                                    byte b = key[4];
                                    hasLength = ((Integer) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                            .getMethod(decodeString((short) key[123], (byte) key[30], (byte) key[57]), null)
                                            .invoke(kernelTlv, null)).intValue() != 0 ? 91 : 15;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                if (hasLength == 15) {
                                    break emptyValue;
                                }
                            } else {
                                int isEmpty;
                                try {
                                    byte b = key[4];
                                    isEmpty = ((Integer) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                            .getMethod(decodeString((short) key[123], (byte) key[30], (byte) key[57]), null)
                                            .invoke(kernelTlv, null)).intValue() != 0 ? 0 : 1;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                if (isEmpty == 1) {
                                    break emptyValue;
                                }
                            }
                            // kernel holds a value: copy it
                            ByteArrayWrapper itemValue;
                            try {
                                byte b = key[4];
                                itemValue = (ByteArrayWrapper) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                        .getMethod(decodeString((short) 94, (byte) key[92], (byte) key[57]), null).invoke(kernelTlv, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            ByteArrayWrapper valueCopy = itemValue.clone();
                            try {
                                Object[] args = {valueCopy};
                                byte b = key[4];
                                Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                        .getMethod(decodeString((short) 154, (byte) key[92], (byte) key[154]),
                                        ByteArrayWrapper.class).invoke(newTlv, args);
                                break filled;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        // kernel value is empty: use a zero value of the minimum length
                        Tag tagId2;
                        try {
                            byte b = key[4];
                            tagId2 = (Tag) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                    .getMethod(decodeString((short) 110, (byte) key[42], (byte) key[57]), null).invoke(kernelTlv, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        byte[] BerTlv_2_byte = new byte[tagId2.getMinLen()];
                        ByteArrayWrapper zeroValue = new ByteArrayWrapper(BerTlv_2_byte);
                        try {
                            Object[] args = {zeroValue};
                            byte b = key[4];
                            Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                    .getMethod(decodeString((short) 154, (byte) key[92], (byte) key[154]), ByteArrayWrapper.class)
                                    .invoke(newTlv, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }
                tags.add(newTlv);
            }
            int i2 = stateB + 49;
            stateA = i2 % 128;
            int i3 = i2 % 2;
            return tags;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private final void sendTagBytes(TagId tagId) {
        try {
            Class byteArrayClass = byte[].class;
            int i = stateB + 113;
            stateA = i % 128;
            if (i % 2 == 0) {
                try {
                    ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable e1;
                    try {
                        byte b = (byte) decodeBytes[12];
                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                }
                Object handle = kernelHandle;
                byte[] tag = tagId.toBytes();
                byte[] value = new byte[0];
                try {
                    Object[] args = {tag, false, value, true};
                    ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", byteArrayClass, boolean.class, byteArrayClass, boolean.class).invoke(handle, args);
                    return;
                } catch (Throwable e) {
                    Throwable e1;
                    try {
                        byte b = (byte) decodeBytes[12];
                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                }
            }
            try {
                ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            Object handle = kernelHandle;
            byte[] tag = tagId.toBytes();
            byte[] value = new byte[1];
            try {
                Object[] args = {tag, false, value, false};
                ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", byteArrayClass, boolean.class, byteArrayClass, boolean.class).invoke(handle, args);
                return;
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static String decipherString(String text, byte shift, int length) {
        Object source = text;
        if (text != null) {
            source = text.toCharArray();
            int i1 = stateA + 93;
            stateB = i1 % 128;
            int i2 = i1 % 2;
        }
        char[] chars = (char[]) source;
        char[] table = cipherTable;
        char seed = cipherSeed;
        char[] out = new char[length];
        if (length % 2 != 0) {
            length--;
            out[length] = (char) (chars[length] - shift);
        }
        if (length > 1) {
            for (int k = 0; k < length; k += 2) {
                char first = chars[k];
                int next = k + 1;
                char second = chars[next];
                if (first == second) {
                    int state = stateB;
                    int i3 = state + 23;
                    stateA = i3 % 128;
                    int i4 = i3 % 2;
                    out[k] = (char) (first - shift);
                    out[next] = (char) (second - shift);
                    int i5 = state + 87;
                    stateA = i5 % 128;
                    int i6 = i5 % 2;
                } else {
                    int row1 = CharGrid.row(first, seed);
                    int column1 = CharGrid.column(first, seed);
                    int row2 = CharGrid.row(second, seed);
                    int column2 = CharGrid.column(second, seed);
                    if (column1 == column2) {
                        int shiftedRow1 = CharGrid.shift(row1, seed);
                        int shiftedRow2 = CharGrid.shift(row2, seed);
                        int index1 = CharGrid.index(shiftedRow1, column1, seed);
                        int index2 = CharGrid.index(shiftedRow2, column2, seed);
                        out[k] = table[index1];
                        out[next] = table[index2];
                    } else if (row1 == row2) {
                        int shiftedColumn1 = CharGrid.shift(column1, seed);
                        int shiftedColumn2 = CharGrid.shift(column2, seed);
                        int index1 = CharGrid.index(row1, shiftedColumn1, seed);
                        int index2 = CharGrid.index(row2, shiftedColumn2, seed);
                        out[k] = table[index1];
                        out[next] = table[index2];
                    } else {
                        int index1 = CharGrid.index(row1, column2, seed);
                        int index2 = CharGrid.index(row2, column1, seed);
                        out[k] = table[index1];
                        out[next] = table[index2];
                    }
                }
            }
        }
        return new String(out);
    }

    private final ArrayList<BerTlv> encodeResponse(ArrayList<BerTlv> filteredTags, ArrayList<BerTlv> additionalTags) {
        try {
            try {
                ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            AbstractMap<Integer, BerTlv> tagMap = new HashMap<>();
            Iterator<BerTlv> iterator = filteredTags.iterator();
            int i = stateB + 11;
            stateA = i % 128;
            int i1 = i % 2;
            while (iterator.hasNext()) {
                int i2 = stateB + 125;
                stateA = i2 % 128;
                BerTlv item;
                int tagId;
                if (i2 % 2 != 0) {
                    item = iterator.next();
                    try {
                        byte[] key = decodeKey;
                        byte b = key[4];
                        tagId = ((Integer) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                .getMethod(decodeString((short) 231, (byte) key[28], (byte) key[57]), null).invoke(item, null))
                                .intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    item = iterator.next();
                    try {
                        byte[] key = decodeKey;
                        byte b = key[4];
                        tagId = ((Integer) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                .getMethod(decodeString((short) 231, (byte) key[28], (byte) key[57]), null).invoke(item, null))
                                .intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                tagMap.put(tagId, item);
            }
            // additional tags replace existing ones only when they carry a value
            Iterator<BerTlv> additionalIterator = additionalTags.iterator();
            while (true) {
                if (!additionalIterator.hasNext()) {
                    return new ArrayList<>(tagMap.values());
                }
                BerTlv item = additionalIterator.next();
                byte[] key;
                int tagId;
                try {
                    key = decodeKey;
                    byte b = key[4];
                    Class<?> tlvClass = Class.forName(decodeString((short) b, (byte) key[6], (byte) b));
                    tagId = ((Integer) tlvClass.getMethod(decodeString((short) 231, (byte) key[28], (byte) key[57]), null).invoke(item, null))
                            .intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int mapKey;
                if (tagMap.containsKey(tagId)) {
                    int i2 = stateB + 47;
                    stateA = i2 % 128;
                    if (i2 % 2 != 0) {
                        int hasLength;
                        try {
                            byte b = key[4];
                            hasLength = ((Integer) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                    .getMethod(decodeString((short) key[123], (byte) key[30], (byte) key[57]), null)
                                    .invoke(item, null)).intValue() > 0 ? 1 : 0;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (hasLength == 0) {
                            continue;
                        }
                    } else {
                        int valueLength;
                        try {
                            byte b = key[4];
                            valueLength = ((Integer) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                    .getMethod(decodeString((short) key[123], (byte) key[30], (byte) key[57]), null)
                                    .invoke(item, null)).intValue();
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (valueLength <= 0) {
                            continue;
                        }
                    }
                    try {
                        byte b = key[4];
                        mapKey = ((Integer) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                .getMethod(decodeString((short) 231, (byte) key[28], (byte) key[57]), null).invoke(item, null)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    try {
                        byte b = key[4];
                        mapKey = ((Integer) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                .getMethod(decodeString((short) 231, (byte) key[28], (byte) key[57]), null).invoke(item, null)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                tagMap.put(mapKey, item);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private final ArrayList<BerTlv> extractTlvs(ByteArrayWrapper dataDekBytes) {
        try {
            try {
                ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            try {
                ArrayList<BerTlv> parsed = TLVUtility.parseTlv(dataDekBytes.getBytes(), ContentType.T, decipherString("", (byte) 111, 1).intern());
                ArrayList<Integer> indexList = new ArrayList<>();
                Iterator<BerTlv> iterator = parsed.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int tagId;
                    try {
                        byte[] key = decodeKey;
                        byte b = key[4];
                        tagId = ((Integer) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                .getMethod(decodeString((short) 231, (byte) key[28], (byte) key[57]), null)
                                .invoke(item, null)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // tags handled by the kernel itself are dropped from the needed list
                    if (tagId == TagId.TAGS_TO_READ.toInt()) {
                        indexList.add(index);
                        int i1 = stateA + 107;
                        stateB = i1 % 128;
                        int i2 = i1 % 2;
                    } else {
                        int i1 = stateA + 105;
                        stateB = i1 % 128;
                        int i2 = i1 % 2;
                        if (tagId == TagId.TAGS_TO_WRITE_BEFORE_GEN_AC.toInt() || tagId == TagId.TAGS_TO_WRITE_AFTER_GEN_AC.toInt()
                                || tagId == TagId.PROCEED_FLAG.toInt()) {
                            indexList.add(index);
                            int i3 = stateA + 107;
                            stateB = i3 % 128;
                            int i4 = i3 % 2;
                        }
                    }
                    index++;
                }
                // remove from the highest index down so earlier removals do not shift later ones
                ListIterator<Integer> indexIterator = indexList.listIterator(indexList.size());
                while (indexIterator.hasPrevious()) {
                    int i1 = stateB + 29;
                    stateA = i1 % 128;
                    int i2 = i1 % 2;
                    parsed.remove(indexIterator.previous().intValue());
                }
                return parsed;
            } catch (LibraryUncheckedException e) {
                return new ArrayList<>();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void sendCounterTlvOf(CardTransactionThread thread) {
        int i = stateB + 41;
        stateA = i % 128;
        int i1 = i % 2;
        thread.sendCounterTlv();
        int i2 = stateA + 51;
        stateB = i2 % 128;
        int i3 = i2 % 2;
    }

    private final ByteArrayOutputStream encodeTlvs(Collection<BerTlv> tlvs) {
        try {
            Class byteArrayClass = byte[].class;
            try {
                ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            ByteArrayOutputStream encoded = new ByteArrayOutputStream();
            Iterator<BerTlv> iterator = tlvs.iterator();
            int i = stateB + 57;
            stateA = i % 128;
            while (true) {
                int i1 = i % 2;
                if (iterator.hasNext()) {
                    int i2 = stateA + 7;
                    stateB = i2 % 128;
                    encodeItem: {
                        if (i2 % 2 == 0) {
                            Object item = iterator.next();
                            Object valueBytes;
                            try {
                                byte[] key = decodeKey;
                                byte b = key[4];
                                valueBytes = Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                        .getMethod(decodeString((short) (key[204] + 1), (byte) key[92], (byte) key[104]), null)
                                        .invoke(item, null);
                            } catch (Throwable e1) {
                                try {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                } catch (IOException e2) {
                                    break encodeItem;
                                }
                            }
                            try {
                                Object[] args = {valueBytes};
                                byte b = (byte) (decodeBytes[12] + 1);
                                ByteArrayOutputStream.class.getMethod(decodeName(b, b, b), byteArrayClass).invoke(encoded, args);
                            } catch (Throwable e1) {
                                try {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                } catch (IOException e2) {
                                }
                            }
                        } else {
                            Object item = iterator.next();
                            Object valueBytes;
                            try {
                                byte[] key = decodeKey;
                                byte b = key[4];
                                valueBytes = Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                        .getMethod(decodeString((short) (key[204] + 1), (byte) key[92], (byte) key[104]), null)
                                        .invoke(item, null);
                            } catch (Throwable e1) {
                                try {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                } catch (IOException e2) {
                                    break encodeItem;
                                }
                            }
                            try {
                                Object[] args = {valueBytes};
                                byte b = (byte) (decodeBytes[12] + 1);
                                ByteArrayOutputStream.class.getMethod(decodeName(b, b, b), byteArrayClass).invoke(encoded, args);
                            } catch (Throwable e1) {
                                try {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                } catch (IOException e2) {
                                }
                            }
                        }
                    }
                    i = stateA + 17;
                    stateB = i % 128;
                    continue;
                }
                int i2 = stateB + 89;
                stateA = i2 % 128;
                if (i2 % 2 == 0) {
                    return encoded;
                }
                ((CardTransactionThread) null).superHashCode();
                throw null;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void initCipherTables() {
        cipherTable = new char[]{};
        cipherSeed = '\u0005';
    }

    static Object readerHandleOf(CardTransactionThread thread) {
        int i = stateA + 115;
        int i1 = i % 128;
        stateB = i1;
        int i2 = i % 2;
        Object handle = thread.readerHandle;
        i1 += 107;
        stateA = i1 % 128;
        int i3 = i1 % 2;
        return handle;
    }

    private final void sendConfigTlvs() {
        try {
            Class byteArrayClass = byte[].class;
            int i = stateA + 121;
            stateB = i % 128;
            if (i % 2 != 0) {
                try {
                    ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable e1;
                    try {
                        byte b = (byte) decodeBytes[12];
                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                }
            } else {
                try {
                    ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable e1;
                    try {
                        byte b = (byte) decodeBytes[12];
                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                }
            }
            Iterator<BerTlv> iterator = context.loadDefaultTlvList().getListOfBerTlv().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    return;
                }
                int i1 = stateB + 17;
                stateA = i1 % 128;
                int i2 = i1 % 2;
                Object tlvItem = iterator.next();
                Object result = kernelHandle;
                byte[] key;
                Object tag;
                try {
                    key = decodeKey;
                    byte b = key[4];
                    tag = Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                            .getMethod(decodeString((short) 99, (byte) key[37], (byte) key[57]), null).invoke(tlvItem, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ByteArrayWrapper wrapper;
                try {
                    byte b = key[4];
                    wrapper = (ByteArrayWrapper) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                            .getMethod(decodeString((short) 94, (byte) key[92], (byte) key[57]), null).invoke(tlvItem, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte[] bytes = wrapper.getBytes();
                try {
                    Object[] args = {tag, true, bytes, true};
                    ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", byteArrayClass, boolean.class, byteArrayClass, boolean.class).invoke(result, args);
                } catch (Throwable e) {
                    Throwable e1;
                    try {
                        byte b = (byte) decodeBytes[12];
                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private final void sendCapabilities() throws LibraryCheckedException {
        try {
            Class byteArrayClass = byte[].class;
            int i = stateA + 69;
            stateB = i % 128;
            int i1 = i % 2;
            try {
                ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            Object result = kernelHandle;
            int firstTagId = TagId.UNPREDICTABLE_NUMBER.toInt();
            Object firstTlv;
            try {
                Object[] args = {firstTagId};
                firstTlv = ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class).invoke(result, args);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            byte[] key;
            Object firstTag;
            try {
                key = decodeKey;
                byte b = key[4];
                Class<?> tlvClass = Class.forName(decodeString((short) b, (byte) key[6], (byte) b));
                firstTag = tlvClass.getMethod(decodeString((short) 99, (byte) key[37], (byte) key[57]), null).invoke(firstTlv, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object firstValue;
            try {
                firstValue = ((Class) ClassResolver.invokeObjectMethod(6526, '\0', 38)).getMethod("", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            try {
                Object[] args = {firstTag, true, firstValue, true};
                ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", byteArrayClass, boolean.class, byteArrayClass, boolean.class).invoke(result, args);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            Object result2 = kernelHandle;
            int secondTagId = TagId.UNPREDICTABLE_NUMBER_NUMERIC.toInt();
            Object secondTlv;
            try {
                Object[] args = {secondTagId};
                secondTlv = ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class).invoke(result2, args);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            Object secondTag;
            try {
                byte b = key[4];
                secondTag = Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                        .getMethod(decodeString((short) 99, (byte) key[37], (byte) key[57]), null).invoke(secondTlv, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object secondValue;
            try {
                secondValue = ((Class) ClassResolver.invokeObjectMethod(6526, '\0', 38)).getMethod("", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            try {
                Object[] args = {secondTag, true, secondValue, true};
                ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", byteArrayClass, boolean.class, byteArrayClass, boolean.class).invoke(result2, args);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            int i2 = stateA + 101;
            stateB = i2 % 128;
            int i3 = i2 % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private final void startSession() throws LibraryCheckedException {
        try {
            tlvs = new ArrayList<>();
            LibraryConfiguration configuration = context;
            Object handle;
            try {
                Object[] args = {configuration};
                handle = ((Class) ClassResolver.invokeObjectMethod(1001, '\0', 37)).getDeclaredConstructor(LibraryConfiguration.class).newInstance(args);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            readerHandle = handle;
            sendCapabilities();
            TlvList imageOfTags = snapshotTlvs();
            sendCounterTlv();
            Object result = readerHandle;
            try {
                Object[] args = {imageOfTags};
                ((Class) ClassResolver.invokeObjectMethod(964, '\u86cb', 37)).getMethod("", TlvList.class).invoke(result, args);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            int i = stateA + 77;
            stateB = i % 128;
            int i1 = i % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    final TlvList snapshotTlvs() {
        try {
            int i = stateA + 13;
            stateB = i % 128;
            int i1 = i % 2;
            TlvList imageOfMappedTlvs = context.getTlvList().clone();
            Iterator<BerTlv> iterator = imageOfMappedTlvs.getListOfBerTlv().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    return imageOfMappedTlvs;
                }
                int i2 = stateB + 25;
                stateA = i2 % 128;
                if (i2 % 2 == 0) {
                    Object tlvItem = iterator.next();
                    Object result = kernelHandle;
                    byte[] key;
                    int tagId;
                    try {
                        key = decodeKey;
                        byte b = key[4];
                        tagId = ((Integer) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                .getMethod(decodeString((short) 231, (byte) key[28], (byte) key[57]), null).invoke(tlvItem, null))
                                .intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object kernelTlv;
                    try {
                        Object[] args = {tagId};
                        kernelTlv = ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class).invoke(result, args);
                    } catch (Throwable e) {
                        Throwable e1;
                        try {
                            byte b = (byte) decodeBytes[12];
                            e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        if (e1 != null) {
                            throw e1;
                        }
                        throw e;
                    }
                    Object value;
                    try {
                        byte b = key[4];
                        value = Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                .getMethod(decodeString((short) 94, (byte) key[92], (byte) key[57]), null).invoke(kernelTlv, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] args = {value};
                        byte b = key[4];
                        Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                .getMethod(decodeString((short) 154, (byte) key[92], (byte) key[154]), ByteArrayWrapper.class)
                                .invoke(tlvItem, args);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                Object tlvItem = iterator.next();
                Object result = kernelHandle;
                byte[] key;
                int tagId;
                try {
                    key = decodeKey;
                    byte b = key[4];
                    tagId = ((Integer) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                            .getMethod(decodeString((short) 231, (byte) key[28], (byte) key[57]), null).invoke(tlvItem, null))
                            .intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object kernelTlv;
                try {
                    Object[] args = {tagId};
                    kernelTlv = ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class).invoke(result, args);
                } catch (Throwable e) {
                    Throwable e1;
                    try {
                        byte b = (byte) decodeBytes[12];
                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                }
                Object value;
                try {
                    byte b = key[4];
                    value = Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                            .getMethod(decodeString((short) 94, (byte) key[92], (byte) key[57]), null).invoke(kernelTlv, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = {value};
                    byte b = key[4];
                    Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                            .getMethod(decodeString((short) 154, (byte) key[92], (byte) key[154]), ByteArrayWrapper.class)
                            .invoke(tlvItem, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void initDecodeKey() {
        decodeKey = new byte[]{};
        decodeOffset = 125;
    }

    final void sendCounterTlv() {
        try {
            Class byteArrayClass = byte[].class;
            TlvList config = context.getSelectedProfile().getInitTlvs().clone();
            Iterator<BerTlv> iterator = config.getListOfBerTlv().iterator();
            int i = stateA + 13;
            stateB = i % 128;
            int i1 = i % 2;
            while (iterator.hasNext()) {
                int i2 = stateA + 115;
                stateB = i2 % 128;
                int i3 = i2 % 2;
                Object tlvItem = iterator.next();
                Object result = kernelHandle;
                byte[] key;
                int tagId;
                try {
                    key = decodeKey;
                    byte b = key[4];
                    tagId = ((Integer) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                            .getMethod(decodeString((short) 231, (byte) key[28], (byte) key[57]), null).invoke(tlvItem, null))
                            .intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object kernelTlv;
                try {
                    Object[] args = {tagId};
                    kernelTlv = ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class).invoke(result, args);
                } catch (Throwable e) {
                    Throwable e1;
                    try {
                        byte b = (byte) decodeBytes[12];
                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                }
                Object liveTlv;
                try {
                    byte b = key[4];
                    Class<?> tlvClass = Class.forName(decodeString((short) b, (byte) key[6], (byte) b));
                    short methodOffset = (short) -key[21];
                    byte b1 = (byte) key[4];
                    liveTlv = tlvClass.getMethod(decodeString(methodOffset, b1, (byte) b1), null).invoke(kernelTlv, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (liveTlv != null) {
                    int isEmpty;
                    try {
                        byte b = key[4];
                        isEmpty = ((Integer) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                .getMethod(decodeString((short) key[123], (byte) key[30], (byte) key[57]), null).invoke(liveTlv, null))
                                .intValue() != 0 ? 0 : 1;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (isEmpty != 0) {
                        continue;
                    }
                    int i5 = stateB + 95;
                    stateA = i5 % 128;
                    int i6 = i5 % 2;
                    Object value;
                    try {
                        byte b = key[4];
                        value = Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                .getMethod(decodeString((short) 94, (byte) key[92], (byte) key[57]), null).invoke(liveTlv, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        Object[] args = {value};
                        byte b = key[4];
                        Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                .getMethod(decodeString((short) 154, (byte) key[92], (byte) key[154]), ByteArrayWrapper.class)
                                .invoke(tlvItem, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            int nextCounter = ++counter;
            Object newCounterTlvValue;
            try {
                Object[] args = {nextCounter, 4};
                byte[] key = decodeKey;
                Class<?> converterClass = Class.forName(decodeString((short) -key[36], (byte) -key[223], (byte) key[4]));
                byte b = (byte) key[30];
                newCounterTlvValue = converterClass.getMethod(decodeString((short) 144, b, (byte) b), int.class, int.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object result = kernelHandle;
            byte[] counterTag = TagId.SESSION_COUNTER.toBytes();
            try {
                Object[] args = {counterTag, true, newCounterTlvValue, false};
                ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", byteArrayClass, boolean.class, byteArrayClass, boolean.class).invoke(result, args);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            Object result2 = kernelHandle;
            int counterTagId = TagId.SESSION_COUNTER.toInt();
            BerTlv counterTlv;
            try {
                Object[] args = {counterTagId};
                counterTlv = (BerTlv) ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class).invoke(result2, args);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            config.addTLVtoList(counterTlv);
            Object reader = readerHandle;
            ArrayList<BerTlv> listOfBerTlv = config.getListOfBerTlv();
            try {
                Object[] args = {listOfBerTlv};
                ((Class) ClassResolver.invokeObjectMethod(964, '\u86cb', 37)).getMethod("", ArrayList.class).invoke(reader, args);
                return;
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private void sendEndOutcome() {
        try {
            try {
                ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            ReaderOutcome failedCallback = new ReaderOutcome();
            OutcomeParameterSet parameters = new OutcomeParameterSet();
            parameters.setStatus(OutcomeParameterSet.Status.END_APPLICATION);
            failedCallback.setOutcomeParameterSet(parameters);
            onOutcome(failedCallback);
            int i = stateA + 13;
            stateB = i % 128;
            int i1 = i % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private final void restartSession() throws LibraryCheckedException {
        try {
            resetFlags();
            tlvs = new ArrayList<>();
            LibraryConfiguration configuration = context;
            Object handle;
            try {
                Object[] args = {configuration};
                handle = ((Class) ClassResolver.invokeObjectMethod(1001, '\0', 37)).getDeclaredConstructor(LibraryConfiguration.class).newInstance(args);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            readerHandle = handle;
            sendCapabilities();
            int i = stateB + 39;
            stateA = i % 128;
            int i1 = i % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    protected final void finishSession() {
        try {
            int i = stateA + 95;
            stateB = i % 128;
            if (i % 2 == 0) {
                Object result = readerHandle;
                try {
                    ((Class) ClassResolver.invokeObjectMethod(964, '\u86cb', 37)).getMethod("", null).invoke(result, null);
                } catch (Throwable e) {
                    Throwable e1;
                    try {
                        byte b = (byte) decodeBytes[12];
                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                }
            } else {
                Object result = readerHandle;
                try {
                    ((Class) ClassResolver.invokeObjectMethod(964, '\u86cb', 37)).getMethod("", null).invoke(result, null);
                } catch (Throwable e) {
                    Throwable e1;
                    try {
                        byte b = (byte) decodeBytes[12];
                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                }
            }
            int i1 = stateB + 105;
            stateA = i1 % 128;
            int i2 = i1 % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    final void applyConfig(ReaderProfile profile, boolean refresh) {
        try {
            Class byteArrayClass = byte[].class;
            int reload;
            try {
                ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
                reload = refresh ? 78 : 44;
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            if (reload != 44) {
                Object result2 = kernelHandle;
                HashMap<Integer, Tag> dolTags = TagRegistry.getInstance().getConfigTags();
                try {
                    Object[] args = {dolTags, true};
                    ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", HashMap.class, boolean.class).invoke(result2, args);
                } catch (Throwable e) {
                    Throwable e1;
                    try {
                        byte b = (byte) decodeBytes[12];
                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                }
                sendConfigTlvs();
            }
            AbstractMap terminalMapping = profile.getTerminalTagValues();
            if (terminalMapping != null) {
                if (terminalMapping.isEmpty()) {
                    int i1 = stateA + 55;
                    stateB = i1 % 128;
                    int i2 = i1 % 2;
                    return;
                }
                for (String item : (Set<String>) terminalMapping.keySet()) {
                    Object thing = kernelHandle;
                    Object tagKey;
                    int missing;
                    try {
                        Object[] args = {item};
                        tagKey = ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", String.class).invoke(thing, args);
                        missing = tagKey != null ? 0 : 1;
                    } catch (Throwable e) {
                        Throwable e1;
                        try {
                            byte b = (byte) decodeBytes[12];
                            e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        if (e1 != null) {
                            throw e1;
                        }
                        throw e;
                    }
                    if (missing != 0) {
                        continue;
                    }
                    Object handle = kernelHandle;
                    byte[] tagValue = (byte[]) terminalMapping.get(item);
                    try {
                        Object[] args = {tagKey, true, tagValue, true};
                        ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", byteArrayClass, boolean.class, byteArrayClass, boolean.class)
                                .invoke(handle, args);
                    } catch (Throwable e) {
                        Throwable e1;
                        try {
                            byte b = (byte) decodeBytes[12];
                            e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        if (e1 != null) {
                            throw e1;
                        }
                        throw e;
                    }
                    int i2 = stateA + 31;
                    stateB = i2 % 128;
                    int i3 = i2 % 2;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    protected final void sendTransactionType(TransactionType transactionType) {
        try {
            Class byteArrayClass = byte[].class;
            int i = stateB + 21;
            stateA = i % 128;
            int i1 = i % 2;
            try {
                ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            Object result = kernelHandle;
            int typeTagId = TagId.TRANSACTION_TYPE.toInt();
            Object typeTlv;
            try {
                Object[] args = {typeTagId};
                typeTlv = ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class).invoke(result, args);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            String code = transactionType.getCode();
            byte[] key;
            Object inputValue;
            try {
                Object[] args = {code};
                key = decodeKey;
                inputValue = Class.forName(decodeString((short) -key[36], (byte) -key[223], (byte) key[4]))
                        .getMethod(decodeString((short) (decodeOffset + 4), (byte) key[123], (byte) key[55]), String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object handle = kernelHandle;
            Object tagKey;
            try {
                byte b = key[4];
                tagKey = Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                        .getMethod(decodeString((short) 99, (byte) key[37], (byte) key[57]), null).invoke(typeTlv, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                Object[] args = {tagKey, true, inputValue, true};
                ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", byteArrayClass, boolean.class, byteArrayClass, boolean.class).invoke(handle, args);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            int i2 = stateB + 125;
            stateA = i2 % 128;
            int i3 = i2 % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    protected final void sendTagList(ArrayList<Tag> tags) {
        try {
            Class byteArrayClass = byte[].class;
            int i = stateA + 89;
            stateB = i % 128;
            int i1 = i % 2;
            try {
                ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            sendingFlag = true;
            if (tags.size() > 0) {
                ByteArrayOutputStream tagKeys = new ByteArrayOutputStream();
                try {
                    Iterator<Tag> tagIterator = tags.iterator();
                    while (tagIterator.hasNext()) {
                        int i2 = stateB + 25;
                        stateA = i2 % 128;
                        int i3 = i2 % 2;
                        byte[] key = tagIterator.next().getTag();
                        try {
                            Object[] args = {key};
                            byte b = (byte) (decodeBytes[12] + 1);
                            ByteArrayOutputStream.class.getMethod(decodeName(b, b, b), byteArrayClass).invoke(tagKeys, args);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                } catch (IOException ex) {
                }
                Object result = kernelHandle;
                int readTagId = TagId.TAGS_TO_READ.toInt();
                Object readTlv;
                try {
                    Object[] args = {readTagId};
                    readTlv = ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class).invoke(result, args);
                } catch (Throwable e) {
                    Throwable e1;
                    try {
                        byte b = (byte) decodeBytes[12];
                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                }
                Object obj = kernelHandle;
                Object readTag;
                try {
                    byte[] key = decodeKey;
                    byte b = key[4];
                    readTag = Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                            .getMethod(decodeString((short) 99, (byte) key[37], (byte) key[57]), null).invoke(readTlv, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte[] collapsedKeys = tagKeys.toByteArray();
                try {
                    Object[] args = {readTag, false, collapsedKeys, true};
                    ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", byteArrayClass, boolean.class, byteArrayClass, boolean.class).invoke(obj, args);
                    return;
                } catch (Throwable e) {
                    Throwable e1;
                    try {
                        byte b = (byte) decodeBytes[12];
                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    protected final void prepareTransaction() throws ReaderBusyException, LibraryCheckedException {
        try {
            int i = stateA + 85;
            stateB = i % 128;
            if (i % 2 == 0 ? isBusy() : isBusy()) {
                throw new ReaderBusyException(decipherString("",
                        (byte) 26, 91).intern());
            }
            try {
                LibraryConfiguration configuration = context;
                Object handle;
                try {
                    Object[] args = {configuration};
                    handle = ((Class) ClassResolver.invokeObjectMethod(1001, '\0', 37)).getDeclaredConstructor(LibraryConfiguration.class).newInstance(args);
                } catch (Throwable e) {
                    Throwable e1;
                    try {
                        byte b = (byte) decodeBytes[12];
                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                }
                readerHandle = handle;
            } catch (LibraryCheckedException e) {
                throw e;
            }
            transactionActive = true;
            sendCapabilities();
            AbstractCollection collection = new ArrayList<>();
            Object result = kernelHandle;
            int firstTagId = TagId.UNPREDICTABLE_NUMBER.toInt();
            Object firstTlv;
            try {
                Object[] args = {firstTagId};
                firstTlv = ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class).invoke(result, args);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            byte[] key;
            Object firstLiveTlv;
            try {
                key = decodeKey;
                byte b = key[4];
                Class<?> tlvClass = Class.forName(decodeString((short) b, (byte) key[6], (byte) b));
                short methodOffset = (short) -key[21];
                byte b1 = (byte) key[4];
                firstLiveTlv = tlvClass.getMethod(decodeString(methodOffset, b1, (byte) b1), null).invoke(firstTlv, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            collection.add(firstLiveTlv);
            Object result2 = kernelHandle;
            int secondTagId = TagId.UNPREDICTABLE_NUMBER_NUMERIC.toInt();
            Object secondTlv;
            try {
                Object[] args = {secondTagId};
                secondTlv = ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class).invoke(result2, args);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            Object secondLiveTlv;
            try {
                byte b = key[4];
                Class<?> tlvClass = Class.forName(decodeString((short) b, (byte) key[6], (byte) b));
                short methodOffset = (short) -key[21];
                byte b1 = (byte) key[4];
                secondLiveTlv = tlvClass.getMethod(decodeString(methodOffset, b1, (byte) b1), null).invoke(secondTlv, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            collection.add(secondLiveTlv);
            Object reader = readerHandle;
            try {
                Object[] args = {collection};
                ((Class) ClassResolver.invokeObjectMethod(964, '\u86cb', 37)).getMethod("", ArrayList.class).invoke(reader, args);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            transactionActive = false;
            int i1 = stateB + 13;
            stateA = i1 % 128;
            int i2 = i1 % 2;
        } catch (Throwable undeclared) {
            transactionActive = false;
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void onOutcome(ReaderOutcome result) {
        try {
            int i = stateA + 93;
            stateB = i % 128;
            int i1 = i % 2;
            try {
                ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            CardTransactionThread.ready = false;
            sendingFlag = false;
            DiscretionaryData discData = result.getDiscretionaryData();
            if (tlvs != null && !tlvs.isEmpty()) {
                Iterator<BerTlv> dataIterator = tlvs.iterator();
                int i4 = stateB + 31;
                stateA = i4 % 128;
                int i5 = i4 % 2;
                while (dataIterator.hasNext()) {
                    discData.addContent(dataIterator.next());
                }
                tlvs.clear();
            }
            Object dispatcher;
            try {
                dispatcher = ((Class) ClassResolver.invokeObjectMethod(740, '\u644a', 37)).getMethod("", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            ThreadPoolExecutor tlvDispatchThreads;
            try {
                tlvDispatchThreads = (ThreadPoolExecutor) ((Class) ClassResolver.invokeObjectMethod(740, '\u644a', 37)).getMethod("", null).invoke(dispatcher, null);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            tlvDispatchThreads.shutdownNow();
            try {
                ((Class) ClassResolver.invokeObjectMethod(740, '\u644a', 37)).getMethod("", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            context.getTransactionOutcomeObserver().transactionOutcome(result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    protected final boolean isBusy() {
        int i = stateB + 7;
        int i1 = i % 128;
        stateA = i1;
        if ((i % 2 == 0 ? !ready : !ready) && !transactionActive) {
            return false;
        }
        i1 += 5;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        return true;
    }

    protected final Object createDataObject(Object dataToUnpack) {
        try {
            Class byteArrayClass = byte[].class;
            int i = stateB + 27;
            stateA = i % 128;
            int i1 = i % 2;
            Object newDataDEK = null;
            CardCommunicationProvider cardProvider;
            connected: {
                if (i1 == 0) {
                    try {
                        ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable e1;
                        try {
                            byte b = (byte) decodeBytes[12];
                            e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        if (e1 != null) {
                            throw e1;
                        }
                        throw e;
                    }
                    cardProvider = context.getCardCommunicationProvider();
                    if (providerInit) {
                        break connected;
                    }
                } else {
                    try {
                        ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable e1;
                        try {
                            byte b = (byte) decodeBytes[12];
                            e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        if (e1 != null) {
                            throw e1;
                        }
                        throw e;
                    }
                    cardProvider = context.getCardCommunicationProvider();
                    if (providerInit) {
                        break connected;
                    }
                }
                try {
                    byte[] key = decodeKey;
                    Class.forName(decodeString((short) 225, (byte) -key[87], (byte) key[4]))
                            .getMethod(decodeString((short) 164, (byte) key[92], (byte) key[4]), null).invoke(cardProvider, null);
                } catch (Throwable e) {
                    try {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    } catch (L1RSPException ex) {
                        return null;
                    }
                }
                int i2 = stateA + 119;
                stateB = i2 % 128;
                int i3 = i2 % 2;
                providerInit = true;
            }
            byte[] dataBytes;
            try {
                dataBytes = (byte[]) ((Class) ClassResolver.invokeObjectMethod(666, '\u59b7', 37)).getMethod("", null).invoke(dataToUnpack, null);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    try {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    } catch (L1RSPException ex) {
                        return newDataDEK;
                    }
                }
                try {
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                } catch (L1RSPException ex) {
                    return newDataDEK;
                }
            }
            Object response;
            try {
                Object[] args = {dataBytes};
                byte[] key = decodeKey;
                response = Class.forName(decodeString((short) 225, (byte) -key[87], (byte) key[4]))
                        .getMethod(decodeString((short) (decodeOffset & 0x1d6), (byte) key[92], (byte) key[154]), byteArrayClass).invoke(cardProvider, args);
            } catch (Throwable e) {
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (L1RSPException ex) {
                    return newDataDEK;
                }
            }
            try {
                Object[] args = {response};
                newDataDEK = ((Class) ClassResolver.invokeObjectMethod(703, '\u615e', 37)).getDeclaredConstructor(byteArrayClass).newInstance(args);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    try {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    } catch (L1RSPException ex) {
                        return newDataDEK;
                    }
                }
                try {
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                } catch (L1RSPException ex) {
                }
            }
            return newDataDEK;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    protected final void resetFlags() {
        int i = stateA + 45;
        stateB = i % 128;
        int odd = i % 2 == 0 ? 0 : 1;
        ready = true;
        if (odd != 0) {
            providerInit = false;
            return;
        }
        providerInit = true;
    }

    protected final void startPayment(PaymentData transactionData) throws LibraryCheckedException {
        try {
            Class byteArrayClass = byte[].class;
            int i = stateA + 33;
            stateB = i % 128;
            int i1 = i % 2;
            try {
                ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            Map dataItems = transactionData.getTagValues();
            if (dataItems == null) {
                throw new LibraryCheckedException(ExceptionCode.X0105);
            }
            sendCapabilities();
            Object resultBool = kernelHandle;
            byte[] typeTag = TagId.TRANSACTION_TYPE.toBytes();
            byte[] typeValue = new byte[1];
            try {
                Object[] args = {typeTag, true, typeValue, false};
                ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", byteArrayClass, boolean.class, byteArrayClass, boolean.class).invoke(resultBool, args);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            Iterator<BerTlv> iterator = context.getTlvList().getListOfBerTlv().iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                byte[] key;
                int tagKey;
                try {
                    key = decodeKey;
                    byte b = key[4];
                    Class<?> tlvClass = Class.forName(decodeString((short) b, (byte) key[6], (byte) b));
                    tagKey = ((Integer) tlvClass.getMethod(decodeString((short) 231, (byte) key[28], (byte) key[57]), null).invoke(item, null))
                            .intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (dataItems.containsKey(tagKey)) {
                    int hasValue;
                    try {
                        byte b = key[4];
                        Class<?> tlvClass = Class.forName(decodeString((short) b, (byte) key[6], (byte) b));
                        hasValue = tlvClass.getMethod(decodeString((short) 94, (byte) key[92], (byte) key[57]), null).invoke(item, null) == null ? 0
                                : 1;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object value;
                    if (hasValue != 1) {
                        // no stored value: convert the supplied hex string
                        int valueKey;
                        try {
                            byte b = key[4];
                            valueKey = ((Integer) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                    .getMethod(decodeString((short) 231, (byte) key[28], (byte) key[57]), null).invoke(item, null))
                                    .intValue();
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        String tagValue = (String) dataItems.get(valueKey);
                        try {
                            Object[] args = {tagValue};
                            value = Class.forName(decodeString((short) -key[36], (byte) -key[223], (byte) key[4]))
                                    .getMethod(decodeString((short) (decodeOffset + 4), (byte) key[123], (byte) key[55]), String.class)
                                    .invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int i3 = stateA + 97;
                        stateB = i3 % 128;
                        int i4 = i3 % 2;
                    } else {
                        ByteArrayWrapper wrapper;
                        try {
                            byte b = key[4];
                            wrapper = (ByteArrayWrapper) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                    .getMethod(decodeString((short) 94, (byte) key[92], (byte) key[57]), null).invoke(item, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        value = wrapper.getBytes();
                    }
                    Object handle = kernelHandle;
                    Object tag;
                    try {
                        byte b = key[4];
                        tag = Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                .getMethod(decodeString((short) 99, (byte) key[37], (byte) key[57]), null).invoke(item, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    boolean accepted;
                    try {
                        Object[] args = {tag, true, value, true};
                        accepted = (Boolean) ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37))
                                .getMethod("", byteArrayClass, boolean.class, byteArrayClass, boolean.class).invoke(handle, args);
                    } catch (Throwable e) {
                        Throwable e1;
                        try {
                            byte b = (byte) decodeBytes[12];
                            e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        if (e1 != null) {
                            throw e1;
                        }
                        throw e;
                    }
                    if (!accepted) {
                        throw new LibraryUncheckedException(ExceptionCode.X6F66);
                    }
                    int i3 = stateA + 89;
                    stateB = i3 % 128;
                    int i4 = i3 % 2;
                } else {
                    Object result = kernelHandle;
                    int missingKey;
                    try {
                        byte b = key[4];
                        missingKey = ((Integer) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                .getMethod(decodeString((short) 231, (byte) key[28], (byte) key[57]), null).invoke(item, null)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    boolean present;
                    try {
                        Object[] args = {missingKey};
                        present = (Boolean) ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class)
                                .invoke(result, args);
                    } catch (Throwable e) {
                        Throwable e1;
                        try {
                            byte b = (byte) decodeBytes[12];
                            e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        if (e1 != null) {
                            throw e1;
                        }
                        throw e;
                    }
                    if (present) {
                        throw new LibraryUncheckedException(ExceptionCode.X6F65);
                    }
                }
                int i2 = stateA + 55;
                stateB = i2 % 128;
                int i3 = i2 % 2;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    protected final void sendTlvList(ArrayList<BerTlv> tlvs) {
        try {
            Class byteArrayClass = byte[].class;
            int i = stateB + 71;
            stateA = i % 128;
            if (i % 2 == 0) {
                try {
                    ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable e1;
                    try {
                        byte b = (byte) decodeBytes[12];
                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                }
            } else {
                try {
                    ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable e1;
                    try {
                        byte b = (byte) decodeBytes[12];
                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                }
            }
            Iterator<BerTlv> tlvIterator = tlvs.iterator();
            while (tlvIterator.hasNext()) {
                Object tag = tlvIterator.next();
                Object result = kernelHandle;
                byte[] key;
                Object tagKey;
                try {
                    key = decodeKey;
                    byte b = key[4];
                    tagKey = Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                            .getMethod(decodeString((short) 99, (byte) key[37], (byte) key[57]), null).invoke(tag, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ByteArrayWrapper wrapper;
                try {
                    byte b = key[4];
                    wrapper = (ByteArrayWrapper) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                            .getMethod(decodeString((short) 94, (byte) key[92], (byte) key[57]), null).invoke(tag, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte[] bytes = wrapper.getBytes();
                try {
                    Object[] args = {tagKey, true, bytes, true};
                    ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", byteArrayClass, boolean.class, byteArrayClass, boolean.class).invoke(result, args);
                } catch (Throwable e) {
                    Throwable e1;
                    try {
                        byte b = (byte) decodeBytes[12];
                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                }
            }
            int i1 = stateA + 17;
            stateB = i1 % 128;
            int i2 = i1 % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    protected final void startExchange(byte[] dataBytes) throws LibraryCheckedException {
        restartSession();
        new TlvDispatchThread(this, dataBytes).start();
        int i = stateA + 21;
        stateB = i % 128;
        int i1 = i % 2;
    }

    @Override
    public final void dekSignal(ByteArrayWrapper dataDekBytes, DETListener detCallback) {
        try {
            Class byteArrayClass = byte[].class;
            int i = stateA + 1;
            stateB = i % 128;
            int i1 = i % 2;
            try {
                ((Class) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable e1;
                try {
                    byte b = (byte) decodeBytes[12];
                    e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                if (e1 != null) {
                    throw e1;
                }
                throw e;
            }
            ArrayList<BerTlv> dataItems;
            try {
                dataItems = TLVUtility.parseTlv(dataDekBytes.getBytes(), ContentType.TLV, decipherString("", (byte) 111, 1).intern());
            } catch (LibraryUncheckedException e) {
                dataItems = new ArrayList<>();
            }
            ArrayList<BerTlv> fciTlvs = new ArrayList<>();
            ArrayList<BerTlv> apduTlvs = new ArrayList<>();
            for (Object item : dataItems) {
                byte[] key;
                int tagId;
                try {
                    key = decodeKey;
                    byte b = key[4];
                    Class<?> tlvClass = Class.forName(decodeString((short) b, (byte) key[6], (byte) b));
                    tagId = ((Integer) tlvClass.getMethod(decodeString((short) 231, (byte) key[28], (byte) key[57]), null).invoke(item, null))
                            .intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (tagId != TagId.DATA_TO_SEND.toInt()) {
                    int tagId1;
                    try {
                        byte b = key[4];
                        tagId1 = ((Integer) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                .getMethod(decodeString((short) 231, (byte) key[28], (byte) key[57]), null).invoke(item, null)).intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (tagId1 == TagId.DATA_NEEDED.toInt()) {
                        ByteArrayWrapper neededValue;
                        try {
                            byte b = key[4];
                            neededValue = (ByteArrayWrapper) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                    .getMethod(decodeString((short) 94, (byte) key[92], (byte) key[57]), null).invoke(item, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        apduTlvs = extractTlvs(neededValue);
                    }
                    continue;
                }
                int i2 = stateB + 105;
                stateA = i2 % 128;
                int i3 = i2 % 2;
                ByteArrayWrapper sentValue;
                try {
                    byte b = key[4];
                    sentValue = (ByteArrayWrapper) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                            .getMethod(decodeString((short) 94, (byte) key[92], (byte) key[57]), null).invoke(item, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                fciTlvs = parseWrapperTlvs(sentValue);
                int i4 = stateB + 83;
                stateA = i4 % 128;
                int i5 = i4 % 2;
            }
            ByteArrayOutputStream readTlvs;
            if (context.getScriptProvider() == null) {
                int i2 = stateA + 61;
                stateB = i2 % 128;
                byte[] IgnoreExecution;
                int index;
                int flag;
                if (i2 % 2 == 0) {
                    IgnoreExecution = new byte[0];
                    if (!sendingFlag) {
                        index = 1;
                        flag = 17;
                    } else {
                        index = 1;
                        flag = 0;
                    }
                } else {
                    IgnoreExecution = new byte[1];
                    if (!sendingFlag) {
                        index = 0;
                        flag = 17;
                    } else {
                        index = 0;
                        flag = 0;
                    }
                }
                IgnoreExecution[index] = (byte) flag;
                Object result = kernelHandle;
                byte[] flagTag = TagId.PROCEED_FLAG.toBytes();
                try {
                    Object[] args = {flagTag, false, IgnoreExecution, true};
                    ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", byteArrayClass, boolean.class, byteArrayClass, boolean.class).invoke(result, args);
                } catch (Throwable e) {
                    Throwable e1;
                    try {
                        byte b = (byte) decodeBytes[12];
                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                }
                readTlvs = encodeTlvs(selectTlvsByTag(apduTlvs));
            } else {
                readTlvs = mergeTlvs(fciTlvs, apduTlvs);
            }
            detCallback.detSignal(readTlvStream(readTlvs));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    final void replaceTlv(ArrayList<BerTlv> tlvs) throws LibraryCheckedException {
        try {
            if (readerHandle == null || !CardTransactionThread.ready) {
                throw new LibraryCheckedException(ExceptionCode.X0104);
            }
            Iterator<BerTlv> tlvIterator = tlvs.iterator();
            while (true) {
                int uCap;
                if (!tlvIterator.hasNext()) {
                    uCap = -1;
                } else {
                    Object tlvItem = tlvIterator.next();
                    byte[] key;
                    int tagId;
                    try {
                        key = decodeKey;
                        byte b = key[4];
                        tagId = ((Integer) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                .getMethod(decodeString((short) 231, (byte) key[28], (byte) key[57]), null).invoke(tlvItem, null))
                                .intValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (tagId != TagId.REPLACEABLE_TAG.toInt()) {
                        continue;
                    }
                    int i1 = stateA + 125;
                    stateB = i1 % 128;
                    if (i1 % 2 == 0) {
                        int valueLength;
                        try {
                            byte b = key[4];
                            valueLength = ((Integer) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                    .getMethod(decodeString((short) key[123], (byte) key[30], (byte) key[57]), null)
                                    .invoke(tlvItem, null)).intValue();
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (valueLength >= 3) {
                            continue;
                        }
                    } else {
                        int longEnough;
                        try {
                            byte b = key[4];
                            longEnough = ((Integer) Class.forName(decodeString((short) b, (byte) key[6], (byte) b))
                                    .getMethod(decodeString((short) key[123], (byte) key[30], (byte) key[57]), null)
                                    .invoke(tlvItem, null)).intValue() < 2 ? 0 : 1;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (longEnough != 0) {
                            continue;
                        }
                    }
                    uCap = tlvs.indexOf(tlvItem);
                }
                Object handle = kernelHandle;
                int replaceTagId = TagId.REPLACEABLE_TAG.toInt();
                Object kernelItem;
                try {
                    Object[] args = {replaceTagId};
                    kernelItem = ((Class) ClassResolver.invokeObjectMethod(592, '\u1dcf', 37)).getMethod("", int.class).invoke(handle, args);
                } catch (Throwable e) {
                    Throwable e1;
                    try {
                        byte b = (byte) decodeBytes[12];
                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                }
                if (uCap != -1) {
                    int i1 = stateA + 105;
                    stateB = i1 % 128;
                    if (i1 % 2 == 0) {
                        ((CardTransactionThread) null).superHashCode();
                        throw null;
                    }
                    if (kernelItem != null) {
                        tlvs.remove(uCap);
                        ((AbstractCollection) tlvs).add(kernelItem);
                        int i2 = stateB + 81;
                        stateA = i2 % 128;
                        int i3 = i2 % 2;
                    }
                }
                Object result = readerHandle;
                try {
                    Object[] args = {tlvs};
                    ((Class) ClassResolver.invokeObjectMethod(964, '\u86cb', 37)).getMethod("", ArrayList.class).invoke(result, args);
                    return;
                } catch (Throwable e) {
                    Throwable e1;
                    try {
                        byte b = (byte) decodeBytes[12];
                        e1 = (Throwable) Throwable.class.getMethod(decodeName(b, b, b), null).invoke(e, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    if (e1 != null) {
                        throw e1;
                    }
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void run() {
        int i = stateA + 15;
        stateB = i % 128;
        int i1 = i % 2;
        resetFlags();
        try {
            startSession();
        } catch (LibraryCheckedException e) {
            sendEndOutcome();
            return;
        }
        int i2 = stateA + 7;
        stateB = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final String toString() {
        int i = stateA + 111;
        stateB = i % 128;
        int i1 = i % 2;
        String s = super.toString();
        int i2 = stateB + 119;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

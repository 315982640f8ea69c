/*
 * Collects the callbacks and providers that a caller supplies through chained with... methods,
 * then initializeLibrary checks the required ones, loads the shared registries from the resource
 * provider, creates the reader thread and returns a transaction processor over it. Card
 * communication providers are stored under a key that a reflective call on each provider returns,
 * and setInterface picks one of them by that key. Profile selection and interface changes both
 * pass through applyProfile, which can push an interface-specific reader profile to the reader
 * thread. Many runtime names come from decoded tables and are called by reflection, and the causes
 * of failed calls are rethrown unchecked. Methods that touch the reader thread need
 * initializeLibrary to have run first.
 */
package com.sylatix.terminalsdk.internal;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.sylatix.terminalsdk.ConfigurationInterface;
import com.sylatix.terminalsdk.TransactionInterface;
import com.sylatix.terminalsdk.exception.ConfigurationException;
import com.sylatix.terminalsdk.exception.ExceptionCode;
import com.sylatix.terminalsdk.exception.LibraryCheckedException;
import com.sylatix.terminalsdk.exception.LibraryUncheckedException;
import com.sylatix.terminalsdk.exception.ReaderBusyException;
import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.iso8825.TlvList;
import com.sylatix.terminalsdk.listeners.CardCommunicationProvider;
import com.sylatix.terminalsdk.listeners.CardholderConfirmationProvider;
import com.sylatix.terminalsdk.listeners.DEKListener;
import com.sylatix.terminalsdk.listeners.DisplayProvider;
import com.sylatix.terminalsdk.listeners.ResourceProvider;
import com.sylatix.terminalsdk.listeners.ScriptProvider;
import com.sylatix.terminalsdk.listeners.TransactionOutcomeObserver;
import com.sylatix.terminalsdk.listeners.TransactionProcessLogger;
import com.sylatix.terminalsdk.listeners.VerificationMethodProvider;
import com.sylatix.terminalsdk.objects.ContactBehavior;
import com.sylatix.terminalsdk.objects.ContentType;
import com.sylatix.terminalsdk.utility.TLVUtility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;

/*
 * Configuration class
 */

public final class LibraryConfiguration implements ConfigurationInterface {

    /**
     * Sets the byte table read by decodeTableName and the dashboard value; openReader passes
     * dashboard - 1, which is 64 here, as an index argument.
     */
    static void initTables() {
        tableBytes = new byte[]{};
        dashboard = 65;
    }

    static void initSeedBytes() {
        seedBytes = new byte[]{};
    }

    /**
     * Byte table read by decodeTableName; single entries of it are also used as the length, index
     * and seed arguments of the reflective name lookups.
     */
    private static byte[] tableBytes;

    /**
     * Mixed into every character by decodeText. Only the low 16 bits of each product reach the
     * result, because of the final char cast.
     */
    private static long decodeKey;

    private static char[] encodedChars;

    /**
     * Public and mutable: entries of this array are used as the arguments of decodeName, so any
     * change to it alters every name resolved through it.
     */
    public static byte[] seedBytes;

    public static int dashboard;

    static {
        // The seed and table arrays are set before the key and the character table. A failure here
        // stops the class from initializing.
        try {
            initSeedBytes();
            initTables();
            decodeKey = -2315057369398701804L;
            char[] msgMap = new char[823];
            // The bytes are read as a big-endian char view, two bytes to each char, so filling 823
            // chars takes 1646 bytes.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(msgMap, 0, 823);
            encodedChars = msgMap;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Decodes a name from the seed byte table.
    private static String decodeName(short seed, int index, byte lengthBase) {
        // Produces lengthBase + 7 bytes. The first byte is seed * 4 + 99, and each later byte is
        // the previous value minus data[position], with position starting at index + 4. For
        // example, seed 1 and lengthBase 0 give a 7-character name whose first code is 103.
        // Casting to byte keeps only the low 8 bits, so values wrap.
        int value = seed * 4 + 99;
        byte[] data = seedBytes;
        int length = lengthBase + 7;
        int position = index + 4;
        byte[] out = new byte[length];
        int count = 0;
        if (data == null) {
            value += -position;
            position++;
        }
        while (true) {
            int next = count + 1;
            out[count] = (byte) value;
            if (next == length) {
                // The two-argument String(byte[], int) constructor uses 0 as the high byte, so
                // each byte maps to a char from 0 to 255.
                return new String(out, 0);
            }
            value += -data[position];
            position++;
            count = next;
        }
    }

    // Decodes a name from the second byte table.
    private static String decodeTableName(short lengthBase, short index, short seed) {
        // Produces lengthBase + 8 characters. The first is 106 - seed * 3, and each later one is
        // the previous value minus the next data byte minus 3. For seed 2 the first code is 100.
        int position = index + 4;
        byte[] data = tableBytes;
        int length = lengthBase + 8;
        int value = 106 - seed * 3;
        byte[] out = new byte[length];
        int count = 0;
        if (data == null) {
            value = position - length - 3;
        }
        while (true) {
            // Position is advanced before the read, so the first byte used is data[index + 5]
            // rather than data[index + 4].
            position++;
            out[count] = (byte) value;
            if (++count == length) {
                return new String(out, 0);
            }
            value = value - data[position] - 3;
        }
    }

    // Decodes a text from the encoded character table.
    private static String decodeText(int offset, int length, char key) {
        // Each output char is the table char at offset + i, XORed with the low 16 bits of i *
        // decodeKey and then with key. At i = 0 the product is zero, so the first char is simply
        // the table char XORed with key.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }

    private CardCommunicationProvider cardComm;

    private VerificationMethodProvider verificationProvider;

    /**
     * Stays null until initializeLibrary loads it from the resource provider.
     */
    private CaptureSettings engine;

    /**
     * The profile last named in selectProfile; applyProfile reads its type and its
     * interface-specific sub-profile names.
     */
    private ReaderProfile currentProfile;

    /**
     * Replaced by each successful selectActProfile call.
     */
    private TlvList tlvList;

    /**
     * The profile last sent to the reader thread, either currentProfile itself or the sub-profile
     * that applyProfile chose.
     */
    private ReaderProfile selectedProfile;

    private ScriptProvider scriptProvider;

    private ResourceProvider resourceProvider;

    private CardholderConfirmationProvider confirmationProvider;

    private TransactionOutcomeObserver outcomeObserver;

    private DisplayProvider displayProvider;

    /**
     * Created by initializeLibrary; before that, selectProfile, setInterface, update and
     * updateContactBehaviour have no reader thread to work with.
     */
    private CardTransactionThread readerSession;

    private ContactBehavior contactBehavior;

    private DEKListener dekListener;

    /**
     * Written only once, by setSession.
     */
    private OutcomeListener session;

    /**
     * Target type for Gson: the JSON object's MANIFEST member is read into the field of the same
     * name.
     */
    class ManifestHolder {
        TerminalHashes MANIFEST;
    }

    /**
     * Static, so every instance shares it, and each withResourceProvider call replaces it.
     */
    public static TerminalHashes manifest;

    /**
     * Filled by withCardCommunication and read by setInterface and initializeLibrary; a second
     * provider with the same key replaces the first.
     */
    private HashMap<String, CardCommunicationProvider> providersByName = new HashMap<String, CardCommunicationProvider>();

    /**
     * Only missing values are filled, so a display provider supplied earlier is kept.
     */
    private final void initDefaults() {
        if (displayProvider == null)
            displayProvider = new NoOpDisplayProvider(this);

        if (contactBehavior == null)
            contactBehavior = new ContactBehavior();

    }

    public final ResourceProvider getResourceProvider() {
        return resourceProvider;
    }

    public final TransactionOutcomeObserver getTransactionOutcomeObserver() {
        return outcomeObserver;
    }

    public final TlvList getTlvList() {
        return tlvList;
    }

    public final CardCommunicationProvider getCardCommunicationProvider() {
        return cardComm;
    }

    /**
     * A non-null session is never replaced. Passing null while none is set leaves the field empty,
     * so a later call can still set it.
     */
    protected final void setSession(OutcomeListener session) {
        if (this.session == null)
            this.session = session;
    }

    public final OutcomeListener getSession() {
        return session;
    }

    public final CardholderConfirmationProvider getConfirmationProvider() {
        return confirmationProvider;
    }

    public final ScriptProvider getScriptProvider() {
        return scriptProvider;
    }

    public final VerificationMethodProvider getVerificationMethodProvider() {
        return verificationProvider;
    }

    public final CaptureSettings getEngine() {
        return engine;
    }

    public final DisplayProvider getDisplayProvider() {
        return displayProvider;
    }

    public final DEKListener getDekListener() {
        return dekListener;
    }

    /**
     * Acts only when the current profile's type equals a decoded five-character text, ignoring
     * case. It then asks the active provider for its interface type and applies the matching
     * sub-profile with the flag false. currentProfile must be set first, and selectProfile does
     * this.
     */
    private final void applyProfile() throws LibraryUncheckedException {
        try {
            if (currentProfile.getType().equalsIgnoreCase(decodeText(709, 5, '\0').intern())) {
                Object interfaceType;
                try {
                    byte[] bs = seedBytes;
                    interfaceType = Class.forName(decodeName(bs[53], bs[57], bs[128]))
                            .getMethod(decodeName(bs[62], bs[0], bs[42])).invoke(cardComm);
                } catch (Throwable e) {
                    // Reflection wraps a target's exception in another exception, so the cause is
                    // thrown instead and the caller sees the provider's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A null interface type makes the switch throw NullPointerException, which is
                // rethrown unchanged.
                switch ((CardCommunicationProvider.InterfaceType) interfaceType) {
                    case CONTACT:
                        selectedProfile = ProfileRegistry.getInstance().getReaderProfile(currentProfile.getContactProfile());

                        readerSession.applyConfig(selectedProfile, false);
                        break;
                    case CONTACTLESS_MC:

                        selectedProfile = ProfileRegistry.getInstance().getReaderProfile(currentProfile.getContactlessMcProfile());

                        readerSession.applyConfig(selectedProfile, false);
                        break;
                    case CONTACTLESS_MS:
                        selectedProfile = ProfileRegistry.getInstance().getReaderProfile(currentProfile.getContactlessMsProfile());

                        readerSession.applyConfig(selectedProfile, false);
                        break;
                    default:
                        // Any other interface type falls back to the reader profile registered
                        // under the empty name.
                        selectedProfile = ProfileRegistry.getInstance().getReaderProfile("");

                        readerSession.applyConfig(selectedProfile, false);
                        break;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }

    }

    @Override
    public final void selectActProfile(String ParamName) throws ReaderBusyException, LibraryUncheckedException {
        // The checks run in order: a missing reader thread gives error code X0120, then a busy
        // reader gives ReaderBusyException, and only then is the data profile replaced.
        if (readerSession == null)
            throw new LibraryUncheckedException(ExceptionCode.X0120);

        if (readerSession.isBusy())
            throw new ReaderBusyException(decodeText(714, 60, '\u55d8').intern());

        tlvList = ProfileRegistry.getInstance().getDataProfile(ParamName);
    }

    @Override
    public final void selectProfile(String ParamName) throws ReaderBusyException {
        // Requires initializeLibrary to have created the reader thread, because readerSession is
        // used here without a null check.
        if (readerSession.isBusy())
            throw new ReaderBusyException(decodeText(714, 60, '\u55d8').intern());

        currentProfile = ProfileRegistry.getInstance().getReaderProfile(ParamName);

        selectedProfile = currentProfile;

        // The named profile is sent first with the flag true. applyProfile may then send an
        // interface-specific sub-profile with the flag false, which leaves the sub-profile in
        // selectedProfile.
        readerSession.applyConfig(selectedProfile, true);
        applyProfile();

    }

    @Override
    public final boolean setInterface(String ParamName) throws ConfigurationException {

        // An unknown name gives a ConfigurationException whose message places the name between two
        // decoded texts. On success the method always returns true.
        if (providersByName.containsKey(ParamName) == false)
            throw new ConfigurationException(decodeText(635, 25, '\ue196').intern() + ParamName
                    + decodeText(660, 49, '\u90be').intern());

        // The new provider has to be stored before applyProfile runs, because applyProfile reads
        // the interface type from cardComm.
        cardComm = providersByName.get(ParamName);
        applyProfile();

        return true;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    @Override
    public final void updateContactBehaviour(ContactBehavior behaviour) throws ReaderBusyException, LibraryCheckedException {

        // The busy check comes first, so a busy reader reports ReaderBusyException even when the
        // argument is null.
        if (readerSession.isBusy())
            throw new ReaderBusyException(decodeText(714, 60, '\u55d8').intern());

        if (behaviour == null)
            throw new LibraryCheckedException(ExceptionCode.X6F42);
        contactBehavior = behaviour;

    }

    public final ContactBehavior getContactBehavior() {
        return contactBehavior;
    }

    @Override
    public final void update(BerTlv... list) throws ConfigurationException {
        try {
            Exception failure;
            try {
                for (BerTlv element : list) {
                    byte[] bs = seedBytes;
                    byte b = bs[53];
                    int value;
                    try {
                        value = (Integer) Class.forName(decodeName(b, (short) (b | 0x5f), (byte) -bs[64]))
                                .getMethod(decodeName(bs[62], (short) bs[53], (byte) bs[53])).invoke(element);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // only entries with the value 16744721 are parsed and passed to the reader
                    if (value != 16744721)
                        continue;

                    byte[] data;
                    try {
                        byte b1 = bs[62];
                        data = (byte[]) Class.forName(decodeName(b, (short) (b | 0x5f), (byte) -bs[64]))
                                .getMethod(decodeName(b1, (short) (b1 | 0x86), b1)).invoke(element);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Each element's bytes are parsed independently and sent before the next
                    // element is read, so a failure part way through leaves earlier lists already
                    // delivered.
                    ArrayList<BerTlv> list1 = TLVUtility.parseTlv(data, ContentType.TLV, decodeText(774, 1, '\0').intern());

                    readerSession.sendTlvList(list1);
                }
                return;
            } catch (Exception e) {
                failure = e;
            }
            String message;
            try {
                byte[] bs = tableBytes;
                byte b = (byte) -bs[53];
                message = (String) Exception.class.getMethod(decodeTableName(b, (byte) (b | 0x35), bs[58])).invoke(failure);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The ConfigurationException passes through the outer catch unchanged, because
            // rethrowUnchecked throws it as it is.
            throw new ConfigurationException(decodeText(775, 33, '\0').intern() + message);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * A reflective check runs first and any failure ends the call. A null array is rejected, and
     * so is any null element as it is reached. Providers before a null element stay registered.
     */
    @Override
    public final ConfigurationInterface withCardCommunication(CardCommunicationProvider... provider) throws ConfigurationException {
        try {
            // run-time check through a resolved class
            try {
                ((Class<?>) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("").invoke(null);
            } catch (Throwable e) {
                // The caught exception is passed to a Throwable method found by its decoded name;
                // a non-null result is thrown in its place, otherwise the original exception is
                // thrown.
                Throwable cause;
                try {
                    byte[] bs = tableBytes;
                    byte b = bs[12];
                    cause = (Throwable) Throwable.class.getMethod(decodeTableName(b, (byte) (b | 0x4a), bs[58])).invoke(e);
                } catch (Throwable e2) {
                    Throwable inner = e2.getCause();
                    if (inner != null) {
                        throw inner;
                    }
                    throw e2;
                }
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            if (provider == null)
                throw new ConfigurationException(decodeText(0, 80, '\ua251').intern());

            // Set from the first element before the loop checks it, so an empty array throws
            // ArrayIndexOutOfBoundsException here.
            cardComm = provider[0];

            for (CardCommunicationProvider cardCommunicationProvider : provider) {
                if (cardCommunicationProvider == null)
                    throw new ConfigurationException(decodeText(0, 80, '\ua251').intern());

                Object interfaceId;
                try {
                    byte[] bs = seedBytes;
                    interfaceId = Class.forName(decodeName(bs[53], bs[57], bs[128]))
                            .getMethod(decodeName(bs[62], 82, bs[55])).invoke(cardCommunicationProvider);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The raw map type lets the key be whatever object the reflective call returned.
                AbstractMap map = providersByName;
                map.put(interfaceId, cardCommunicationProvider);
            }

            return this;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * A null provider leaves the previous one in place and skips the check. The provider is stored
     * before the check, so it stays set even if the check throws. The display, script and
     * verification setters follow the same order.
     */
    @Override
    public final ConfigurationInterface withCardholderApplicationConfirmation(CardholderConfirmationProvider provider) {
        try {
            if (provider != null) {
                confirmationProvider = provider;
                // run-time check through a resolved class
                try {
                    ((Class<?>) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("").invoke(null);
                } catch (Throwable e) {
                    Throwable cause;
                    try {
                        byte[] bs = tableBytes;
                        byte b = bs[12];
                        cause = (Throwable) Throwable.class.getMethod(decodeTableName(b, (byte) (b | 0x4a), bs[58])).invoke(e);
                    } catch (Throwable e2) {
                        Throwable inner = e2.getCause();
                        if (inner != null) {
                            throw inner;
                        }
                        throw e2;
                    }
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            return this;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Unlike most setters here, null is accepted and clears the listener.
     */
    @Override
    public final ConfigurationInterface withDekListner(DEKListener listener) {
        dekListener = listener;
        return this;
    }

    @Override
    public final ConfigurationInterface withLogger(TransactionProcessLogger logger) {
        return this;
    }

    @Override
    public final ConfigurationInterface withMessageDisplayProvider(DisplayProvider provider) {
        try {
            if (provider != null) {
                displayProvider = provider;
                // run-time check through a resolved class
                try {
                    ((Class<?>) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("").invoke(null);
                } catch (Throwable e) {
                    Throwable cause;
                    try {
                        byte[] bs = tableBytes;
                        byte b = bs[12];
                        cause = (Throwable) Throwable.class.getMethod(decodeTableName(b, (byte) (b | 0x4a), bs[58])).invoke(e);
                    } catch (Throwable e2) {
                        Throwable inner = e2.getCause();
                        if (inner != null) {
                            throw inner;
                        }
                        throw e2;
                    }
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            return this;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public final ConfigurationInterface withScriptProvider(ScriptProvider provider) {
        try {
            if (provider == null)
                return this;

            scriptProvider = provider;
            // run-time check through a resolved class
            try {
                ((Class<?>) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("").invoke(null);
            } catch (Throwable e) {
                Throwable cause;
                try {
                    byte[] bs = tableBytes;
                    byte b = bs[12];
                    cause = (Throwable) Throwable.class.getMethod(decodeTableName(b, (byte) (b | 0x4a), bs[58])).invoke(e);
                } catch (Throwable e2) {
                    Throwable inner = e2.getCause();
                    if (inner != null) {
                        throw inner;
                    }
                    throw e2;
                }
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            return this;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * A null observer is rejected, because initializeLibrary requires one.
     */
    @Override
    public final ConfigurationInterface withTransactionObserver(TransactionOutcomeObserver observer) throws ConfigurationException {

        if (observer == null)
            throw new ConfigurationException(decodeText(80, 67, '\0').intern());

        outcomeObserver = observer;

        return this;
    }

    @Override
    public final ConfigurationInterface withVerificationMethodProvider(VerificationMethodProvider provider) {
        try {
            if (provider == null)
                return this;

            verificationProvider = provider;
            // run-time check through a resolved class
            try {
                ((Class<?>) ClassResolver.invokeObjectMethod(6642, '\0', 38)).getMethod("").invoke(null);
            } catch (Throwable e) {
                Throwable cause;
                try {
                    byte[] bs = tableBytes;
                    byte b = bs[12];
                    cause = (Throwable) Throwable.class.getMethod(decodeTableName(b, (byte) (b | 0x4a), bs[58])).invoke(e);
                } catch (Throwable e2) {
                    Throwable inner = e2.getCause();
                    if (inner != null) {
                        throw inner;
                    }
                    throw e2;
                }
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            return this;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * The provider is stored before the manifest is read, so it stays set even when reading the
     * manifest fails.
     */
    @Override
    public final ConfigurationInterface withResourceProvider(ResourceProvider provider) throws ConfigurationException {

        if (provider == null)
            throw new ConfigurationException(decodeText(147, 70, '\0').intern());

        resourceProvider = provider;

        try (BufferedReader reader = openReader(ResourceKeys.MANIFEST.getFileName())) {
            Gson gson = new Gson();

            manifest = gson.fromJson(reader, ManifestHolder.class).MANIFEST;
            // A JSON object without a MANIFEST member gives a null value here. This
            // ConfigurationException is not one of the caught types, so it reaches the caller as
            // it is.
            if (manifest == null)
                throw new ConfigurationException(decodeText(217, 35, '\u5f2c').intern());

        } catch (JsonSyntaxException | JsonIOException | IOException e) {
            // Syntax, JSON I/O and stream errors all become one ConfigurationException, and the
            // original cause is not attached.
            throw new ConfigurationException(decodeText(252, 54, '\0').intern());
        }

        return this;
    }

    /**
     * Wraps the named resource in a stream class found by decoded name. Its constructor takes the
     * resource stream and an instance that a static factory returns for a decoded algorithm name.
     */
    private BufferedReader openReader(String filename) throws ConfigurationException {
        try {
            InputStream inputStream;

            try {
                InputStream resource = resourceProvider.getResource(filename);

                String algorithm = decodeText(306, 5, '\ud67d').intern();
                Object algorithmInstance;
                try {
                    byte[] bs = tableBytes;
                    // The factory is looked up and called by reflection with the algorithm name as
                    // its only argument.
                    algorithmInstance = Class.forName(decodeTableName((byte) (bs[6] + 1), bs[10], bs[12]))
                            .getMethod(decodeTableName((byte) -bs[20], (byte) (dashboard - 1), bs[58]), String.class)
                            .invoke(null, algorithm);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                try {
                    byte[] bs = tableBytes;
                    Class<?> streamClass = Class.forName(decodeTableName((byte) -bs[83], (byte) -bs[43], bs[12]));
                    inputStream = (InputStream) streamClass.getDeclaredConstructor(InputStream.class,
                            Class.forName(decodeTableName((byte) (bs[6] + 1), bs[10], bs[12])))
                            .newInstance(resource, algorithmInstance);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (NoSuchAlgorithmException e) {

                // Only NoSuchAlgorithmException is mapped to a ConfigurationException; any other
                // failure is rethrown unchanged.
                throw new ConfigurationException(decodeText(311, 37, '\u2abb').intern());
            }
            // InputStreamReader without a charset decodes with the platform default. The caller's
            // try-with-resources closes the whole chain.
            return new BufferedReader(new InputStreamReader(inputStream));
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Looks the terminal profile up in the registry on every call; the result is not cached.
     */
    public final TlvList loadDefaultTlvList() {
        return ProfileRegistry.getInstance().getTerminalProfile(decodeText(808, 15, '\0').intern());
    }

    public final ReaderProfile getSelectedProfile() {
        return selectedProfile;
    }

    /**
     * The checks run in order (card providers, outcome observer, resource provider), and the first
     * one missing ends the call with its own ConfigurationException.
     */
    @Override
    public final TransactionInterface initializeLibrary() throws ConfigurationException, LibraryCheckedException {

        if (providersByName.size() == 0)
            throw new ConfigurationException(decodeText(348, 82, '\0').intern());

        if (outcomeObserver == null)
            throw new ConfigurationException(decodeText(430, 93, '\0').intern());

        if (resourceProvider == null)
            throw new ConfigurationException(decodeText(523, 88, '\uc37b').intern());

        // Every registry is initialized from the same resource provider before the reader thread
        // exists. A second call runs them all again and creates a new reader thread.
        ProfileRegistry.init(getResourceProvider());
        TagRegistry.initialize(getResourceProvider());
        CaPublicKeyStore.initialize(getResourceProvider());
        RevocationListManager.init(getResourceProvider());
        PanExceptionList.init(getResourceProvider());

        engine = AdditionalInfoLoader.load(getResourceProvider());

        // Must come before selectProfile, which sends profiles to this thread.
        readerSession = new CardTransactionThread(this);

        initDefaults();

        try {
            // A default reader profile is selected and then a data profile. selectProfile can also
            // switch to an interface-specific sub-profile through applyProfile.
            selectProfile(decodeText(611, 10, '\ude1a').intern());
            String p_name = decodeText(621, 14, '\0').intern();

            selectActProfile(p_name);
        } catch (ReaderBusyException e) {

            // A busy reader skips activating the data profile, but the caller still gets a
            // processor over the same thread.
            return new TransactionProcessor(readerSession);
        }

        return new TransactionProcessor(readerSession);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic type erasure removes the cast at runtime, so any throwable, checked or not, is
        // thrown unchanged. Call sites infer an unchecked type and write throw before the call so
        // the compiler treats the path as ending; the method never returns normally.
        throw (T) thrown;
    }

}

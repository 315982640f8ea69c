/*
 * Exercises the library's plain model classes without its normal start-up: Gson-built reader
 * profiles, AID registries, revocation and PAN lists, capture settings, the Lehmer state
 * generator, and the transaction API's refusals while busy. allocate creates objects without
 * running their constructors, so tests set the fields they need by hand. ProfileRegistry.instance
 * is set before any profile or registry work. clearSingletons resets that instance and
 * CardTransactionThread's static ready flag after every test, so no state carries into the next
 * one.
 */
package com.sylatix.terminalsdk.internal;

import com.google.gson.Gson;
import com.sylatix.terminalsdk.exception.LibraryCheckedException;
import com.sylatix.terminalsdk.exception.LibraryUncheckedException;
import com.sylatix.terminalsdk.exception.ReaderBusyException;
import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.iso8825.TlvList;
import com.sylatix.terminalsdk.objects.ContentType;
import com.sylatix.terminalsdk.objects.PaymentData;
import com.sylatix.terminalsdk.objects.TransactionType;
import com.sylatix.terminalsdk.utility.TLVUtility;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The parts of the library that run without its hidden names: registries, Gson models and
 * the transaction API's busy messages. Objects whose constructors need the hidden resources are
 * allocated without running them.
 */
public class PlainModelsTest {

    private static final Gson GSON = new Gson();

    /**
     * Reflection reaches the singleton in sun.misc.Unsafe and calls allocateInstance. That returns
     * an instance with every field null, zero or false, since no constructor runs.
     */
    private static <T> T allocate(Class<T> type) throws Exception {
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        Object unsafe = f.get(null);
        return type.cast(unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type));
    }

    /**
     * Builds an AidEntry with the given AID and an empty data list through Gson, the same way
     * profiles load them.
     */
    private static AidEntry entry(String aid) {
        return GSON.fromJson("{\"aid\":\"" + aid + "\",\"data\":[]}", AidEntry.class);
    }

    /**
     * Parses the hex as TLV content and keeps only the first element, so each string passed in
     * should hold exactly one TLV.
     */
    private static BerTlv tlv(String hex) {
        return TLVUtility.parseTlv(new com.sylatix.terminalsdk.utility.ByteArrayWrapper(hex).getBytes(),
                ContentType.TLV, "").get(0);
    }

    @After
    public void clearSingletons() throws Exception {
        ProfileRegistry.instance = null;
        // ready is a static field reached through reflection and set back to false.
        Field ready = CardTransactionThread.class.getDeclaredField("ready");
        ready.setAccessible(true);
        ready.set(null, false);
    }

    @Test
    public void readerProfileGivesAidRegistryForEachTransactionType() throws Exception {
        ProfileRegistry.instance = allocate(ProfileRegistry.class);
        ReaderProfile profile = GSON.fromJson("{\"name\":\"p\",\"type\":\"Single\",\"transactionData\":[{"
                + "\"supportedCombinations\":[{\"aid\":\"A0000000041010\",\"data\":[]},{\"aid\":\"A000000004\",\"data\":[]}],"
                + "\"transactionTypes\":[\"TRANSACTION_TYPE_PURCHASE\"]}]}", ReaderProfile.class);
        // buildTransactionConfigs is called before any lookup; it produces an AidRegistry for each
        // transaction type listed in transactionData.
        profile.buildTransactionConfigs();

        AidRegistry registry = profile.getTransactionConfig(TransactionType.TRANSACTION_TYPE_PURCHASE);
        assertEquals("A0000000041010", registry.getEntry("A0000000041010").getAid());
        // an unregistered AID falls back to the longest registered prefix
        assertEquals("A0000000041010", registry.findEntry("A0000000041010FF").getAid());
        // A0000000043060 differs from the longer entry after A000000004, so the shorter entry is
        // the longest registered prefix.
        assertEquals("A000000004", registry.findEntry("A0000000043060").getAid());
        try {
            // No registered entry is a prefix of this AID, so findEntry throws a
            // LibraryCheckedException with code X0102.
            registry.findEntry("A0000000031010");
            fail();
        } catch (LibraryCheckedException expected) {
            assertEquals("X0102", expected.getMessage());
        }
        // Only the transaction types listed in transactionData are reported.
        assertFalse(profile.getTransactionTypes().contains(TransactionType.TRANSACTION_TYPE_PINCHANGE));
        try {
            // A profile with an empty transactionData fails to build with an unchecked exception.
            GSON.fromJson("{\"name\":\"q\",\"type\":\"Single\",\"transactionData\":[]}", ReaderProfile.class)
                    .buildTransactionConfigs();
            fail();
        } catch (LibraryUncheckedException expected) {
            assertEquals("X012E", expected.getMessage());
        }
    }

    @Test
    public void profileBasedOnAnotherLeavesTheBaseProfileAsItWas() throws Exception {
        ProfileRegistry registry = allocate(ProfileRegistry.class);
        ProfileRegistry.instance = registry;
        // The allocated registry's maps are null, so the test supplies the init profile and both
        // reader profiles directly.
        registry.readerInitProfiles = new HashMap<String, TlvList>();
        registry.readerInitProfiles.put("init", new TlvList("init", new ArrayList<BerTlv>()));
        String data = ",\"transactionData\":[{\"supportedCombinations\":[{\"aid\":\"A0000000041010\",\"data\":[]}],"
                + "\"transactionTypes\":[\"TRANSACTION_TYPE_PURCHASE\"]}]}";
        registry.readerProfiles = new HashMap<String, ReaderProfile>();
        registry.readerProfiles.put("base", GSON.fromJson("{\"name\":\"base\",\"type\":\"Single\","
                + "\"initReaderData\":\"init\"" + data, ReaderProfile.class));
        // shop names base in basedOn and gives no initReaderData of its own.
        registry.readerProfiles.put("shop", GSON.fromJson("{\"name\":\"shop\",\"type\":\"Single\","
                + "\"basedOn\":\"base\"" + data, ReaderProfile.class));

        // Asking for shop first and then for base shows that building shop from base did not
        // rename the stored base profile.
        assertEquals("shop", registry.getReaderProfile("shop").getName());
        assertEquals("base", registry.getReaderProfile("base").getName());
    }

    @Test
    public void mergeMovesOptionalTlvsOutOfTheAidList() throws Exception {
        ProfileRegistry.instance = allocate(ProfileRegistry.class);
        AidRegistry target = new AidRegistry();
        target.addEntry(entry("A0000000041010"));
        // target's entry holds two AID TLVs: 9F1A with value 0826 and 9F33 with value E0F8C8.
        target.getEntry("A0000000041010").getAidTlvs().addTLVtoList(tlv("9F1A020826"));
        target.getEntry("A0000000041010").getAidTlvs().addTLVtoList(tlv("9F3303E0F8C8"));
        AidEntry before = target.getEntry("A0000000041010");
        AidRegistry other = new AidRegistry();
        other.addEntry(entry("A0000000041010"));
        other.addEntry(entry("A0000000031010"));
        // other gives 9F1A the new value 0840 and lists 9F33 as optional instead.
        other.getEntry("A0000000041010").getAidTlvs().addTLVtoList(tlv("9F1A020840"));
        other.getEntry("A0000000041010").getOptionalTlvs().addTLVtoList(tlv("9F3303000000"));

        target.mergeFrom(other);

        AidEntry merged = target.getEntry("A0000000041010");
        // After the merge, 9F1A takes other's value 0840 and 9F33 moves from the AID list to the
        // optional list, leaving one AID TLV.
        assertEquals(1, merged.getAidTlvs().getListOfBerTlv().size());
        assertEquals("0840", merged.getAidTlvs().getListOfBerTlv().get(0).getValue().toHexString());
        assertEquals(0x9F33, merged.getOptionalTlvs().getListOfBerTlv().get(0).getTagAsInt());
        // A0000000031010, which only other has, is not added to target.
        assertEquals(1, target.getEntries().size());
        // the entry merged into is a copy, so a profile still holding the old one keeps its values
        assertEquals(2, before.getAidTlvs().getListOfBerTlv().size());
    }

    @Test
    public void revocationListMatchesIndexAndSerialExactly() {
        RevocationList list = GSON.fromJson("{\"rid\":\"A000000004\",\"CRL\":[{\"CA_Public_Key_Index\":\"F1\","
                + "\"Certificate_Serial_Number\":\"001122\",\"Additional_Data\":\"\"}]}", RevocationList.class);
        // buildIndex is called after Gson fills the CRL list and before any lookup.
        list.buildIndex();
        assertTrue(list.isRevoked("F1", "001122"));
        assertFalse(list.isRevoked("F1", "001123"));
        // Matching is exact text, so lower-case f1 does not match the stored F1.
        assertFalse(list.isRevoked("f1", "001122"));
    }

    @Test
    public void panSequenceNumberIsMadeTwoDigits() {
        // A one-digit psn gets a leading zero, a longer one is cut to its first two digits, and an
        // empty one stays empty.
        assertEquals("01", GSON.fromJson("{\"pan\":\"5413330089010434\",\"psn\":\"1\"}", PanEntry.class).getPanSeqNumber());
        assertEquals("12", GSON.fromJson("{\"pan\":\"5413330089010434\",\"psn\":\"123\"}", PanEntry.class).getPanSeqNumber());
        assertEquals("", GSON.fromJson("{\"pan\":\"5413330089010434\",\"psn\":\"\"}", PanEntry.class).getPanSeqNumber());
    }

    @Test
    public void captureSettingsParseHexTagsAndApdus() {
        CaptureSettings settings = GSON.fromJson("{\"captureTags\":[\"9F26\",\"57\"],"
                + "\"captureCommand\":{\"gpo\":\"80\",\"generateAc\":\"00\"}}", CaptureSettings.class);
        // parseTags turns the hex tag strings into ints before getIntTags is read.
        settings.parseTags();
        // Hex 9F26 is 40742 in decimal.
        assertEquals(40742, (int) settings.getIntTags().get(0));
        assertEquals(0x57, (int) settings.getIntTags().get(1));
        // A GPO command is present with byte 0x80. A generateAc given as 00 reports as absent, and
        // with no response section hasResponseGpo is false.
        assertTrue(settings.hasCommandGpo());
        assertEquals(0x80, settings.getCommandGpo());
        assertFalse(settings.hasCommandGenerateAc());
        assertFalse(settings.hasResponseGpo());
    }

    @Test
    public void lehmerStateStaysBelowTheModulus() {
        long[] s = LehmerGenerator.createState(1, 2);
        // For arguments 1 and 2, the first state word is 0x100000002: 1 in the high 32 bits and 2
        // in the low.
        assertEquals(0x100000002L, s[0]);
        long[] c = new long[4];
        for (int i = 0; i < 8; i++) {
            // Each step's output is read from index (i + 3) % 4 of the four-word state and must be
            // at least 0 and below the modulus 2147483647.
            LehmerGenerator.advanceState(s, c, i);
            long next = s[(i + 3) % 4];
            assertTrue(next >= 0 && next < 2147483647L);
        }
        // The same arguments give the same state, and changing the second argument changes the
        // last word.
        assertEquals(LehmerGenerator.createState(1, 2)[3], LehmerGenerator.createState(1, 2)[3]);
        assertNotEquals(LehmerGenerator.createState(1, 2)[3], LehmerGenerator.createState(1, 3)[3]);
    }

    @Test
    public void busyTransactionApiRefusesWithItsMessages() throws Exception {
        CardTransactionThread core = allocate(CardTransactionThread.class);
        // After a first prepareForTransaction and then resetFlags on the allocated core, every API
        // call below throws ReaderBusyException.
        TransactionProcessor api = new TransactionProcessor(core);
        api.prepareForTransaction();
        core.resetFlags();

        Set<String> messages = new HashSet<String>();
        // Each pass makes one call, which must throw; reaching fail means the call went through.
        for (int call = 0; call < 5; call++) {
            try {
                if (call == 0) api.prepareForTransaction();
                if (call == 1) api.initiatePayment(new PaymentData(null));
                if (call == 2) api.clean();
                if (call == 3) api.resumeTransactionProcessing(new byte[0]);
                if (call == 4) api.changePin();
                fail("call " + call);
            } catch (ReaderBusyException expected) {
                String message = expected.getMessage();
                // Each message must be longer than ten characters and contain only printable
                // ASCII.
                assertTrue(message, message.length() > 10 && message.matches("[\\x20-\\x7E]+"));
                messages.add(message);
            }
        }
        // initiatePayment and changePin share prepareForTransaction's message; clean and resume have their own
        assertEquals(3, messages.size());
    }
}

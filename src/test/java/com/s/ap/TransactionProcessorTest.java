/*
 * Robolectric tests drive TransactionProcessor with a fake CardTransceiver. It returns one fixed
 * response to every command and records each command it is sent. TransactionFields is a
 * process-wide singleton, so the @Before step clears it and seeds the 9F02 and 009C entries before
 * each test. The processor both reads these input fields and writes into them.
 */
package com.s.ap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.visa.vac.tc.emvconverter.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransactionProcessorTest {
    /**
     * JUnit makes a new instance per test, so sent.get(0) is the first command of that test's
     * first transaction.
     */
    private final List<byte[]> sent = new ArrayList<>();

    /**
     * isCardPresent always answers true, and exchange returns the same bytes whatever it is sent,
     * including null.
     */
    private CardTransceiver card(byte[] response) {
        return new CardTransceiver() {
            @Override
            public boolean isCardPresent() {
                return true;
            }

            @Override
            public byte[] exchange(byte[] apdu) {
                sent.add(apdu);
                return response;
            }
        };
    }

    /**
     * The processor writes DF01 into the shared fields, so they are reset before each test.
     */
    @Before
    public void fields() {
        TransactionFields.getInstance().getFields().clear();
        TransactionFields.getInstance().getFields().put("9F02", new byte[]{0, 0, 0, 0, 0x12, 0x34});
        TransactionFields.getInstance().getFields().put("009C", new byte[]{0});
    }

    @Test
    public void aCompletedTransactionFillsTheResult() {
        // The response ends in 90 00, which the processor reports as statusWord, and the two bytes
        // before it come back as the AA field.
        TransactionResult result = TransactionProcessor.getInstance(RuntimeEnvironment.getApplication())
                .processTransaction(card(new byte[]{0x6F, 0x00, (byte) 0x90, 0x00}));
        assertEquals(TransactionStatus.COMPLETED, result.status);
        // The first command sent has class byte 00 and instruction byte A4.
        assertEquals(0x00, sent.get(0)[0]);
        assertEquals((byte) 0xA4, sent.get(0)[1]);
        assertArrayEquals(new byte[]{(byte) 0x90, 0x00}, result.statusWord);
        // DF03 holds CVM_NOT_REQUIRED wrapped as a full TLV. It appears only in sdkFields, not in
        // getOtherFields.
        assertArrayEquals(Utils.toTlv("DF03", new byte[]{CvmMethod.CVM_NOT_REQUIRED.getCode()}), result.sdkFields.get("DF03"));
        assertArrayEquals(new byte[]{0x6F, 0x00}, result.sdkFields.get("AA"));
        // the DF01 default is echoed, and stays in the input fields
        assertArrayEquals(new byte[]{-103, -103, -103, -103, -103, -103}, result.sdkFields.get("DF01"));
        assertArrayEquals(result.sdkFields.get("DF01"), TransactionFields.getInstance().getFields().get("DF01"));
        assertNull(result.getOtherFields().get("DF03"));
    }

    /**
     * The card's status word picks the outcome: 6A 82 gives TRYNEXT and 69 85 gives DECLINED. A
     * null card answer gives ABORTED rather than an exception. The same processor instance is
     * reused across all four calls.
     */
    @Test
    public void statusFollowsTheKernelAndFailuresAbort() {
        TransactionProcessor processor = TransactionProcessor.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(TransactionStatus.TRYNEXT, processor.processTransaction(card(new byte[]{0x6A, (byte) 0x82})).status);
        assertEquals(TransactionStatus.DECLINED, processor.processTransaction(card(new byte[]{0x69, (byte) 0x85})).status);
        assertEquals(TransactionStatus.ABORTED, processor.processTransaction(card(null)).status);
        // Once 9F02 is removed, even a 90 00 answer ends in ABORTED.
        TransactionFields.getInstance().getFields().remove("9F02");
        assertEquals(TransactionStatus.ABORTED, processor.processTransaction(card(new byte[]{(byte) 0x90, 0x00})).status);
    }
}

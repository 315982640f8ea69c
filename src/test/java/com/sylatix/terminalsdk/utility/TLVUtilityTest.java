/*
 * Tests TLVUtility.parseTlv and the containers built from its output. The cases cover reading
 * tag-length-value bytes with multi-byte tags and long-form lengths and writing them back, reading
 * bare tag lists, and rejecting data that ends early. They also cover TlvList's one-entry-per-tag
 * updates and deep clone, and ByteArrayWrapper's hex parsing, equality and hashing. Every input is
 * built from hex text through ByteArrayWrapper.
 */
package com.sylatix.terminalsdk.utility;

import com.sylatix.terminalsdk.exception.LibraryUncheckedException;
import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.iso8825.TlvList;
import com.sylatix.terminalsdk.objects.ContentType;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class TLVUtilityTest {

    /**
     * ByteArrayWrapper parses the hex text and throws IllegalArgumentException on bad input, as
     * the last test shows.
     */
    private static byte[] hex(String s) {
        return new ByteArrayWrapper(s).getBytes();
    }

    @Test
    public void parsesAndRebuildsTlvData() throws Exception {
        // 9F02 (two-byte tag), FF8111 (three-byte tag, the config update tag) with a long-form length
        byte[] big = new byte[200];
        Arrays.fill(big, (byte) 0x5A);
        // 81C8 is a long-form BER length: 81 says one length byte follows, and C8 is 200, matching
        // the 200 value bytes.
        String data = "9F0206000000001000" + "FF811181C8" + new ByteArrayWrapper(big).toHexString() + "9C0100";

        ArrayList<BerTlv> tlvs = TLVUtility.parseTlv(hex(data), ContentType.TLV, "");

        assertEquals(3, tlvs.size());
        assertEquals(0x9F02, tlvs.get(0).getTagAsInt());
        assertEquals("000000001000", tlvs.get(0).getValue().toHexString());
        // 16744721 is 0xFF8111, the three tag bytes read as one int.
        assertEquals(16744721, tlvs.get(1).getTagAsInt());
        assertEquals(200, tlvs.get(1).getLength());
        assertEquals(0x9C, tlvs.get(2).getTagAsInt());
        ByteArrayOutputStream rebuilt = new ByteArrayOutputStream();
        for (BerTlv tlv : tlvs) {
            rebuilt.write(tlv.getBytes());
        }
        // Each TLV's getBytes gives back its tag, length and value as they were read, so joining
        // them reproduces the input, long-form length included.
        assertEquals(data, new ByteArrayWrapper(rebuilt.toByteArray()).toHexString());
    }

    @Test
    public void readsBareTagListAndNullData() {
        // With ContentType.T the bytes hold tags only, 9F02, 5F2A and 9C, with no length or value,
        // so getValue is null.
        ArrayList<BerTlv> tags = TLVUtility.parseTlv(hex("9F025F2A9C"), ContentType.T, "");
        assertEquals(3, tags.size());
        assertArrayEquals(hex("5F2A"), tags.get(1).getTagBytes());
        assertNull(tags.get(2).getValue());
        // Null input gives null rather than an empty list.
        assertNull(TLVUtility.parseTlv(null, ContentType.TDO, ""));
    }

    @Test
    public void rejectsCutShortData() {
        // Each input stops early or is refused. 9F0206000000 has 3 of 6 value bytes, 9F is a tag
        // cut after its first byte, and 9F02 has no length. 9F0283000001 gives a three-byte length
        // of 1 with no value byte, and 5A80 has the length byte 80.
        for (String bad : new String[]{"9F0206000000", "9F", "9F02", "9F0283000001", "5A80"}) {
            try {
                TLVUtility.parseTlv(hex(bad), ContentType.TLV, "");
                fail(bad);
            } catch (LibraryUncheckedException expected) {
                // Every one of these cases gives the same code.
                assertEquals("X6F42", expected.getMessage());
            }
        }
    }

    @Test
    public void tlvListKeepsOneTlvPerTagAndClonesDeeply() {
        ArrayList<BerTlv> parsed = TLVUtility.parseTlv(hex("9F1A0208269C0100"), ContentType.TLV, "");
        TlvList list = new TlvList("p", new ArrayList<BerTlv>(parsed));
        // The clone is taken before any change, so the copy keeps 9F1A with 0826 and 9C with 00.
        TlvList copy = list.clone();

        // Adding a TLV whose tag is already listed replaces that entry in place instead of
        // appending: the size stays 2, and 9F1A stays first with value 0840.
        list.addTLVtoList(TLVUtility.parseTlv(hex("9F1A020840"), ContentType.TLV, "").get(0));
        assertEquals(2, list.getListOfBerTlv().size());
        assertEquals("0840", list.getListOfBerTlv().get(0).getValue().toHexString());

        // Removal matches on tag alone, since 9C with value 09 removes the stored 9C with value
        // 00.
        list.removeTlvFromList(TLVUtility.parseTlv(hex("9C0109"), ContentType.TLV, "").get(0));
        assertEquals(1, list.getListOfBerTlv().size());

        // Changing a value in the copy leaves the parsed TLV it came from untouched, so clone
        // copied the TLVs themselves and not just the list.
        copy.getListOfBerTlv().get(1).setValue(new ByteArrayWrapper("20"));
        assertEquals("00", parsed.get(1).getValue().toHexString());
        assertEquals(2, copy.getListOfBerTlv().size());
    }

    @Test
    public void wrapperEqualityMatchesPanPlusSequenceNumber() {
        // PanExceptionList stores pan+psn as hex text and looks it up from the card's bytes
        ByteArrayWrapper fromCard = new ByteArrayWrapper(hex("5413330089010434"));
        fromCard.append(hex("01"));
        assertEquals(new ByteArrayWrapper("541333008901043401"), fromCard);
        assertEquals(new ByteArrayWrapper("541333008901043401").hashCode(), fromCard.hashCode());
        // Lower- and upper-case hex text give the same bytes.
        assertEquals(new ByteArrayWrapper("ff8111"), new ByteArrayWrapper(hex("FF8111")));
        for (String bad : new String[]{"ABC", "GG"}) {
            try {
                new ByteArrayWrapper(bad);
                fail(bad);
            } catch (IllegalArgumentException expected) {
                // odd length or not hex
            }
        }
    }
}

package com.sylatix.terminalsdk.iso8825;

import com.sylatix.terminalsdk.emv.Tag;
import com.sylatix.terminalsdk.utility.ByteArrayWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * One BER-TLV data object (ISO/IEC 8825-1): a dictionary tag and its value.
 */
public class BerTlv {

    private final Tag tag;
    private ByteArrayWrapper value;

    /**
     * @param value the value, or null for a data object that has none yet
     */
    public BerTlv(Tag tag, ByteArrayWrapper value) {
        this.tag = tag;
        this.value = value;
    }

    public Tag getTag() {
        return tag;
    }

    /** @return the tag bytes read as a big-endian number, e.g. 9F02 gives 0x9F02 */
    public int getTagAsInt() {
        int id = 0;
        for (byte b : tag.getTag()) {
            id = id << 8 | (b & 0xFF);
        }
        return id;
    }

    public byte[] getTagBytes() {
        return tag.getTag().clone();
    }

    public ByteArrayWrapper getValue() {
        return value;
    }

    public void setValue(ByteArrayWrapper value) {
        this.value = value;
    }

    /** @return the length of the value in bytes; 0 when there is none */
    public int getLength() {
        return value == null ? 0 : value.length();
    }

    public byte[] getValueBytes() {
        return value == null ? new byte[0] : value.getBytes();
    }

    /** @return tag, definite length and value, as they go on the wire */
    public byte[] getBytes() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag.getTag());
        int length = getLength();
        if (length > 0x7F) {
            int count = length > 0xFFFF ? (length > 0xFFFFFF ? 4 : 3) : (length > 0xFF ? 2 : 1);
            out.write(0x80 | count);
            for (int i = count - 1; i >= 0; i--) {
                out.write(length >>> (8 * i));
            }
        } else {
            out.write(length);
        }
        out.write(getValueBytes());
        return out.toByteArray();
    }

    public BerTlv copy() {
        return new BerTlv(tag.clone(), value == null ? null : value.clone());
    }
}

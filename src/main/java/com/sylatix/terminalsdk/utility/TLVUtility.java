package com.sylatix.terminalsdk.utility;

import com.sylatix.terminalsdk.emv.Tag;
import com.sylatix.terminalsdk.exception.ExceptionCode;
import com.sylatix.terminalsdk.exception.LibraryUncheckedException;
import com.sylatix.terminalsdk.iso8825.BerTlv;
import com.sylatix.terminalsdk.objects.ContentType;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads BER-TLV data (ISO/IEC 8825-1) into TLV objects.
 */
public class TLVUtility {

    /**
     * @param data  the encoded data objects, one after another
     * @param type  T for a bare list of tags (each TLV has no value), else tag-length-value
     * @param label names the data in the caller; not part of the result
     * @return the TLVs in their order in data, or null when there is no data
     * @throws LibraryUncheckedException X6F42 when the data is cut short or a length is too long
     */
    public static ArrayList<BerTlv> parseTlv(byte[] data, ContentType type, String label) {
        if (data == null)
            return null;
        ArrayList<BerTlv> result = new ArrayList<BerTlv>();
        int pos = 0;
        while (pos < data.length) {
            int start = pos;
            if ((data[pos++] & 0x1F) == 0x1F) {
                // later tag bytes follow while bit 8 is set
                while (pos < data.length && (data[pos] & 0x80) != 0)
                    pos++;
                pos++;
            }
            if (pos > data.length)
                throw new LibraryUncheckedException(ExceptionCode.X6F42);
            Tag tag = new Tag(Arrays.copyOfRange(data, start, pos), null, 0, 0, "");
            if (type == ContentType.T) {
                result.add(new BerTlv(tag, null));
                continue;
            }
            if (pos >= data.length)
                throw new LibraryUncheckedException(ExceptionCode.X6F42);
            int length = data[pos++] & 0xFF;
            if (length > 0x80) {
                int count = length & 0x7F;
                if (count > 3 || pos + count > data.length)
                    throw new LibraryUncheckedException(ExceptionCode.X6F42);
                length = 0;
                for (int i = 0; i < count; i++)
                    length = length << 8 | (data[pos++] & 0xFF);
            } else if (length == 0x80) {
                // the indefinite form is not used in this data
                throw new LibraryUncheckedException(ExceptionCode.X6F42);
            }
            if (length > data.length - pos)
                throw new LibraryUncheckedException(ExceptionCode.X6F42);
            result.add(new BerTlv(tag, new ByteArrayWrapper(Arrays.copyOfRange(data, pos, pos + length))));
            pos += length;
        }
        return result;
    }
}

package com.sylatix.terminalsdk.internal;

import com.google.gson.annotations.SerializedName;
import com.sylatix.terminalsdk.utility.ByteArrayWrapper;

import java.io.UnsupportedEncodingException;

/**
 * Class to hold hashes for terminal data resources.
 *
 */
@SuppressWarnings("unused")
final class TerminalHashes {

    public static byte[] stringTable = null;
    public static int stringTableSeed = 0;
    private static boolean decodeChars;
    private static boolean decodeBytes;
    private static char[] alphabet;
    private static int alphabetShift;

    @SerializedName("readerProfile")
    private String mReaderProfileHash;
    @SerializedName("rederActivate")
    private String mReaderActivateHash;
    @SerializedName("readerData")
    private String mReaderDataHash;
    @SerializedName("readerInit")
    private String mReaderInitHash;
    @SerializedName("capKeys")
    private String mCapKeysHash;
    @SerializedName("certificateRevocationList")
    private String mCertificateRevocationListHash;
    @SerializedName("v3DataDictionary")
    private String mV3DataDictionaryHash;
    @SerializedName("terminalDictionary")
    private String mTerminalDictionaryHash;
    @SerializedName("emvDataDictionary")
    private String mEmvDataDictionaryHash;
    @SerializedName("defaultTerminalData")
    private String mDefaultTerminalDataHash;
    @SerializedName("nonv3TagNames")
    private String mNonV3TagNamesHash;
    @SerializedName("exceptionFile")
    private String mExceptionFileHash;
    @SerializedName("referenceTags")
    private String mReferenceTagsHash;
    @SerializedName("additionalInfo")
    private String mAdditionalInformation;

    static {
        initStringTable();
        decodeChars = true;
        decodeBytes = true;
        alphabet = new char[]{'\u00ea'};
        alphabetShift = 186;
    }

    // Builds a string from the string table, starting at a seed value
    private static String decodeString(short valueSeed, int lengthSeed, short indexSeed) {
        int length = 7 - lengthSeed * 2;
        byte[] table = stringTable;
        int index = indexSeed + 4;
        int value = valueSeed * 3 + 111;
        byte[] result = new byte[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            value = value + last - 1;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            if (pos == last) {
                return new String(result, 0);
            }
            index++;
            pos++;
            value = value + table[index] - 1;
        }
    }

    // Maps encoded input, read backwards, through the alphabet table
    private static String decode(int[] codes, String charText, String byteText, int offset) throws UnsupportedEncodingException {
        byte[] bytes = byteText != null ? byteText.getBytes("ISO-8859-1") : null;
        char[] chars = charText != null ? charText.toCharArray() : null;
        char[] table = alphabet;
        int shift = alphabetShift;
        if (decodeBytes) {
            int length = bytes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
            }
            return new String(result);
        }
        if (!decodeChars) {
            int length = codes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[codes[length - 1 - i] - offset] - shift);
            }
            return new String(result);
        }
        int length = chars.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (table[chars[length - 1 - i] - offset] - shift);
        }
        return new String(result);
    }

    static void initStringTable() {
        stringTable = new byte[]{};
        stringTableSeed = 111;
    }

    /**
     * Get the hash as bytes for the specified resource.
     * @param resourceKey resource type key
     * @return hash value
     */
    public final ByteArrayWrapper getHash(ResourceKeys resourceKey){
        try {
            String notFound = decode(null, null, "\u0081\u0081\u0081\u0081", 127).intern();
            String hash = notFound;
            int[] switchMap = ResourceKeysSwitchMap.$SwitchMap$com$sylatix$terminalsdk$internal$ResourceKeys;
            int keyIndex;
            try {
                byte zero = 0;
                keyIndex = (Integer) ResourceKeys.class.getMethod(decodeString(zero, zero, (byte) (zero - 1)), null).invoke(resourceKey, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            switch (switchMap[keyIndex]){
                case 1:
                    hash = mCapKeysHash;
                    break;
                case 2:
                    hash = mCertificateRevocationListHash;
                    break;
                case 3:
                    hash = mReaderProfileHash;
                    break;
                case 4:
                    hash = mReaderInitHash;
                    break;
                case 5:
                    hash = mReaderDataHash;
                    break;
                case 6:
                    hash = mReaderActivateHash;
                    break;
                case 7:
                    hash = mV3DataDictionaryHash;
                    break;
                case 8:
                    hash = mTerminalDictionaryHash;
                    break;
                case 9:
                    hash = mEmvDataDictionaryHash;
                    break;
                case 10:
                    hash = mDefaultTerminalDataHash;
                    break;
                case 11:
                    hash = mNonV3TagNamesHash;
                    break;
                case 12:
                    hash = mExceptionFileHash;
                    break;
                case 13:
                    hash = mReferenceTagsHash;
                    break;
                case 14:
                    hash = mAdditionalInformation;
                    break;
                default:
                    break;
            }
            return new ByteArrayWrapper(hash);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.sylatix.terminalsdk.internal;

import com.google.gson.annotations.SerializedName;
import com.sylatix.terminalsdk.exception.ExceptionCode;
import com.sylatix.terminalsdk.exception.LibraryCheckedException;
import com.sylatix.terminalsdk.exception.LibraryUncheckedException;

import java.util.Arrays;

/**
 * Public key of a certificate authority used for offline payment security.
 */
@SuppressWarnings("unused")
public final class CaPublicKey{
    @SerializedName("CA_Public_Key_Modulus")
    private String mModulus;
    @SerializedName("CA_Public_Key_Exponent")
    private String mExponent;
    @SerializedName("CA_Public_Key_Checksum")
    private String mChecksum;
    @SerializedName("CA_Public_Key_Index")
    private String mPublicKeyIndex;
    @SerializedName("CA_Public_Key_Algorithm_Indicator")
    private String mPublicKeyAlgorithm;
    @SerializedName("CA_Hash_Algorithm_Indicator")
    private String mHashAlgorithm;

    @Override
    public final String toString() {
        return describe(0);
    }

    /**
     * Gets certificate authority key index
     * @return certificate authority key index
     */
    @SuppressWarnings("WeakerAccess")
    public final String getPublicKeyIndex(){
        return mPublicKeyIndex;
    }

    /**
     * Construct a description of the certificate authority key
     * @param i not used
     * @return description
     */
    public final String describe(int i) {
        return super.toString();
    }

    public final byte[] getModulusBytes() throws LibraryCheckedException {
        try {
            try {
                String modulus = mModulus;
                try {
                    byte[] table = stringTable;
                    byte classSeed = table[4];
                    Class<?> decoderClass = Class.forName(decodeString(classSeed, classSeed, classSeed));
                    byte methodSeed = table[8];
                    return (byte[]) decoderClass.getMethod(decodeString(methodSeed, methodSeed, methodSeed), String.class).invoke(null, new Object[]{modulus});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            } catch (LibraryUncheckedException e){
                throw new LibraryCheckedException(ExceptionCode.XCA02);
            } catch (Exception e){
                throw new LibraryCheckedException(ExceptionCode.XCA03);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final byte[] getExponentBytes() throws LibraryCheckedException {
        try {
            try {
                String exponent = mExponent;
                try {
                    byte[] table = stringTable;
                    byte classSeed = table[4];
                    Class<?> decoderClass = Class.forName(decodeString(classSeed, classSeed, classSeed));
                    byte methodSeed = table[8];
                    return (byte[]) decoderClass.getMethod(decodeString(methodSeed, methodSeed, methodSeed), String.class).invoke(null, new Object[]{exponent});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            } catch (LibraryUncheckedException e){
                throw new LibraryCheckedException(ExceptionCode.XCA02);
            } catch (Exception e){
                throw new LibraryCheckedException(ExceptionCode.XCA03);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    final void verifyChecksum(String rid) throws LibraryCheckedException {
        try {
            StringBuffer buffer = new StringBuffer();
            buffer.append(rid);
            buffer.append(mPublicKeyIndex);
            buffer.append(mModulus);
            buffer.append(mExponent);
            Object rid9 = ((Class) ClassResolver.invokeObjectMethod(6912, 'ネ', 40)).getField("").get(null);
            Object messageDigest;
            try {
                messageDigest = ((Class) ClassResolver.invokeObjectMethod(6756, '\uf94c', 38))
                        .getMethod("", (Class) ClassResolver.invokeObjectMethod(6912, 'ネ', 40))
                        .invoke(null, new Object[]{rid9});
            } catch (Throwable t) {
                Throwable cause;
                try {
                    cause = (Throwable) Throwable.class.getMethod(decodeMethodName(), null).invoke(t, null);
                } catch (Throwable reflectionError) {
                    Throwable reflectionCause = reflectionError.getCause();
                    if (reflectionCause != null) {
                        throw reflectionCause;
                    }
                    throw reflectionError;
                }
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            byte[] table;
            Object checkedBytes;
            try {
                String checkedText = buffer.toString();
                try {
                    table = stringTable;
                    byte classSeed = table[4];
                    Class<?> decoderClass = Class.forName(decodeString(classSeed, classSeed, classSeed));
                    byte methodSeed = table[8];
                    checkedBytes = decoderClass.getMethod(decodeString(methodSeed, methodSeed, methodSeed), String.class).invoke(null, new Object[]{checkedText});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            } catch (LibraryUncheckedException e){
                throw new LibraryCheckedException(ExceptionCode.XCA02);
            } catch (Exception e){
                throw new LibraryCheckedException(ExceptionCode.XCA03);
            }
            int checkedLength = buffer.length() / 2;
            byte[] digestBytes;
            try {
                digestBytes = (byte[]) ((Class) ClassResolver.invokeObjectMethod(6874, '\uc753', 38))
                        .getMethod("", byte[].class, int.class, int.class)
                        .invoke(messageDigest, checkedBytes, 0, checkedLength);
            } catch (Throwable t) {
                Throwable cause;
                try {
                    cause = (Throwable) Throwable.class.getMethod(decodeMethodName(), null).invoke(t, null);
                } catch (Throwable reflectionError) {
                    Throwable reflectionCause = reflectionError.getCause();
                    if (reflectionCause != null) {
                        throw reflectionCause;
                    }
                    throw reflectionError;
                }
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            String checksum = mChecksum;
            byte[] suppliedChecksumBytes;
            try {
                byte classSeed = table[4];
                Class<?> decoderClass = Class.forName(decodeString(classSeed, classSeed, classSeed));
                byte methodSeed = table[8];
                suppliedChecksumBytes = (byte[]) decoderClass.getMethod(decodeString(methodSeed, methodSeed, methodSeed), String.class).invoke(null, new Object[]{checksum});
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            if(!Arrays.equals(digestBytes, suppliedChecksumBytes)){
                throw new LibraryCheckedException(ExceptionCode.XCA04);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    public static byte stringTable[];

    public static int stringTableSeed;

    public static final int keySeed = 215;

    private static String decodeString(int seed, byte modBaseOne, byte modBaseTwo) {
        byte[] key = stringTable;
        int resultSize = 20 + modBaseOne * 26;
        byte[] result = new byte[resultSize];
        int prevVal = 104 - seed * 5;
        int keyIndex = 4 + modBaseTwo * 19;
        int i = 0;
        if(key == null){
            prevVal = (resultSize - 1) + -keyIndex - 2;
            keyIndex ++;
        }

        for(;;){
            result[i] = (byte) prevVal;
            i++;
            if(i == resultSize){
                break;
            }

            prevVal = prevVal + -key[keyIndex] - 2;
            keyIndex++;
        }
        return new String(result, 0);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static byte scrambledKey[] = new byte[]{};

    private static String decodeMethodName() {
        byte[] key = scrambledKey;
        int resultSize = 8;
        byte[] result = new byte[resultSize];
        int prevVal = 103;
        int keyIndex = 3;
        int i = 0;
        if(key == null){
            prevVal = keyIndex + prevVal - 9;
        }

        for(;;){
            result[i] = (byte) prevVal;
            keyIndex++;
            i++;
            if(i == resultSize){
                break;
            }

            prevVal = prevVal + key[keyIndex] - 9;
        }
        return new String(result, 0);
    }

    static { initStringTable(); }

    static void initStringTable()
    {
        stringTable = new byte[] {  };
        stringTableSeed = 106;
    }
}

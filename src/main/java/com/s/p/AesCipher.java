/*
 * Builds AES tables once at class load and derives round keys from a 16-byte key. The static block
 * fills the S-box, its inverse, four inverse-MixColumns lookup tables and the round constants.
 * expandKey runs the key expansion, and prepareDecryptKey reorders the result for table-driven
 * decryption. splitBytes is independent and cuts an int into sixteen 2-bit fields.
 */
package com.s.p;

public final class AesCipher
{
  static final int[] te0 = new int[256];
  static final int[] te1 = new int[256];
  static final int[] te2 = new int[256];
  static final int[] te3 = new int[256];
  static final byte[] invSBox = new byte[256];
  private static byte[] sBox = new byte[256];
  private static int[] roundConstants = new int[10];
  
  /**
   * byte1 is multiplied by 3 in GF(2^8) on each pass and byte2 by the inverse of 3, so byte2
   * always holds byte1's multiplicative inverse. After 255 passes byte1 returns to 1 and the loop
   * ends.
   */
  static
  {
    byte byte1 = 1;byte byte2 = 1;
    while (true)
    {
      byte1 = (byte)(((byte1 & 0x80) != 0 ? 0x1B : 0) ^ (byte1 << 1 ^ byte1));
      
      byte2 = (byte)(byte2 ^ (byte2 << 1));
      
      byte2 = (byte)(byte2 ^ (byte2 << 2));
      
      byte2 = (byte)(byte2 ^ (byte2 << 4));
      
      if ((byte2 & 0x80) != 0) {
        byte2 = (byte)(byte2 ^ 0x9);
      }
      
      int i = byte1 & 0xFF;
      int j = byte2 & 0xFF;
      // Each entry is the affine transform of the inverse: the inverse xored with 0x63 and with
      // four left rotations of itself.
      sBox[i] = ((byte)(byte2 ^ 0x63 ^ (j << 1 | j >> 7) ^ (j << 2 | j >> 6) ^ (j << 3 | j >> 5) ^ (j >> 4 | j << 4)));
      if (i != 1) {
        continue;
      }
      
      // The walk never reaches zero, which has no inverse, so its entry is set directly to 0x63.
      sBox[0] = 99;
      int i3;
      for (int i2 = 0; i2 < 256; i2++)
      {
        i3 = sBox[i2] & 0xFF;
        invSBox[i3] = ((byte)i2);
        // k, l and i1 are 2x, 4x and 8x in GF(2^8), reduced by 283 (0x11B) whenever a shift passes
        // 8 bits. i4 is then 9x.
        int k = i2 << 1;
        if (k >= 256) {
          k ^= 283;
        }
        int l = k << 1;
        if (l >= 256) {
          l ^= 283;
        }
        int i1 = l << 1;
        if (i1 >= 256) {
          i1 ^= 283;
        }
        int i4 = i1 ^ i2;
        
        // i7 packs 14x, 9x, 13x and 11x, which is one inverse MixColumns column. It is stored at
        // index S(x), so te0[sBox[b]] gives the inverse MixColumns of b. te1 to te3 hold the same
        // word rotated for the other byte positions.
        int i7 = (k ^ l ^ i1) << 24 | i4 << 16 | (i4 ^ l) << 8 | i4 ^ k;
        te0[i3] = i7;
        te1[i3] = (i7 << 24 | i7 >>> 8);
        te2[i3] = (i7 << 16 | i7 >>> 16);
        te3[i3] = (i7 << 8 | i7 >>> 24);
      }
      
      // The first constant is 0x01000000; each later one is the previous one doubled in the field,
      // kept in the top byte.
      roundConstants[0] = 16777216;
      i3 = 1;
      for (int i4 = 1; i4 < 10; i4++)
      {
        i3 <<= 1;
        if (i3 >= 256) {
          i3 ^= 283;
        }
        roundConstants[i4] = (i3 << 24);
      }
      break;
    }
  }
  
  /**
   * Byte i of the int, counting from the lowest, becomes row i, split into four 2-bit values, low
   * bits first. For example, 0x000000E4 gives row 0 = {0,1,2,3} and zero rows after it.
   */
  public static byte[][] splitBytes(int paramInt)
  {
    byte[][] arrayOfByte = new byte[4][];
    for (int i = 0; i < 4; i++)
    {
      int j = paramInt >>> (i << 3);
      arrayOfByte[i] = new byte[] { (byte)(j & 0x3), (byte)(j >> 2 & 0x3), (byte)(j >> 4 & 0x3), (byte)(j >> 6 & 0x3) };
    }
    return arrayOfByte;
  }
  
  // Builds the key schedule and returns it in decryption order.
  static int[] expandKey(byte[] paramArrayOfByte, int paramInt)
    throws IllegalArgumentException
  {
    int[] arrayOfInt;
    // paramInt is the number of rounds and must be between 1 and 10, because one round constant is
    // used per round and only 10 exist. The schedule holds 4*(paramInt+1) words, for example 44
    // for 10 rounds.
    if (paramArrayOfByte.length != 16) {
      throw new IllegalArgumentException();
    }
    int i = paramInt * 4;
    arrayOfInt = new int[i + 4];
    int j = 0;
    for (int k = 0; k < 4; k++) {
      // The first byte is not masked, but shifting it left by 24 drops its sign-extension bits
      // anyway.
      arrayOfInt[k] = ((paramArrayOfByte[(j++)] << 24) | ((paramArrayOfByte[(j++)] & 0xFF) << 16) | ((paramArrayOfByte[(j++)] & 0xFF) << 8) | paramArrayOfByte[(j++)] & 0xFF);
    }
    j = 0;int k = 4;
    int m = 0;
    int n;
    for (;;)
    {
      if (k >= 4 + i) {
        break;
      }
      n = arrayOfInt[(k - 1)];
      // j counts down to the next key-schedule core. On every fourth word, the previous word is
      // rotated left one byte, passed through the S-box and xored with the next round constant.
      if (j == 0)
      {
        n = sBox[(n >>> 16 & 0xFF)] << 24 | (sBox[(n >>> 8 & 0xFF)] & 0xFF) << 16 | (sBox[(n & 0xFF)] & 0xFF) << 8 | sBox[(n >>> 24)] & 0xFF;
        
        n ^= roundConstants[(m++)];
        j = 4;
      }
      arrayOfInt[k] = (n ^ arrayOfInt[(k - 4)]);
      j--;k++;
    }
    return prepareDecryptKey(paramArrayOfByte, arrayOfInt, paramInt);
  }
  
  /**
   * The output starts with the last round key and ends with the first round key unchanged. The
   * middle round keys go from last to first, each passed through inverse MixColumns using sBox and
   * te0 to te3.
   */
  private static int[] prepareDecryptKey(byte[] paramArrayOfByte, int[] paramArrayOfInt, int paramInt)
    throws IllegalArgumentException
  {
    if (paramArrayOfByte.length != 16) {
      throw new IllegalArgumentException();
    }
    int j = 0;
    int k = 4;
    int[] arrayOfInt = new int[(paramInt + 1) * 4];
    
    int m = paramInt * 4;
    arrayOfInt[0] = paramArrayOfInt[(m++)];
    arrayOfInt[1] = paramArrayOfInt[(m++)];
    arrayOfInt[2] = paramArrayOfInt[(m++)];
    arrayOfInt[3] = paramArrayOfInt[(m++)];
    // i points at the second-to-last round key. Each pass reads that key's four words forward,
    // then steps back 8 words to the key before it.
    int i = m - 4 - 4;
    for (j = 1; j < paramInt; j++)
    {
      m = paramArrayOfInt[(i++)];
      // The & 0xFF after each sBox lookup stops sign extension from producing negative table
      // indices.
      arrayOfInt[(k++)] = (te0[(sBox[(m >>> 24)] & 0xFF)] ^ te1[(sBox[(m >>> 16 & 0xFF)] & 0xFF)] ^ te2[(sBox[(m >>> 8 & 0xFF)] & 0xFF)] ^ te3[(sBox[(m & 0xFF)] & 0xFF)]);
      
      m = paramArrayOfInt[(i++)];
      arrayOfInt[(k++)] = (te0[(sBox[(m >>> 24)] & 0xFF)] ^ te1[(sBox[(m >>> 16 & 0xFF)] & 0xFF)] ^ te2[(sBox[(m >>> 8 & 0xFF)] & 0xFF)] ^ te3[(sBox[(m & 0xFF)] & 0xFF)]);
      
      m = paramArrayOfInt[(i++)];
      arrayOfInt[(k++)] = (te0[(sBox[(m >>> 24)] & 0xFF)] ^ te1[(sBox[(m >>> 16 & 0xFF)] & 0xFF)] ^ te2[(sBox[(m >>> 8 & 0xFF)] & 0xFF)] ^ te3[(sBox[(m & 0xFF)] & 0xFF)]);
      
      m = paramArrayOfInt[(i++)];
      arrayOfInt[(k++)] = (te0[(sBox[(m >>> 24)] & 0xFF)] ^ te1[(sBox[(m >>> 16 & 0xFF)] & 0xFF)] ^ te2[(sBox[(m >>> 8 & 0xFF)] & 0xFF)] ^ te3[(sBox[(m & 0xFF)] & 0xFF)]);
      i -= 8;
    }
    arrayOfInt[(k++)] = paramArrayOfInt[(i++)];
    arrayOfInt[(k++)] = paramArrayOfInt[(i++)];
    arrayOfInt[(k++)] = paramArrayOfInt[(i++)];
    arrayOfInt[(k++)] = paramArrayOfInt[(i++)];
    
    return arrayOfInt;
  }
}

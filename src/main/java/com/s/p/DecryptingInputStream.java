/*
 * Decrypts the wrapped stream in 8-byte blocks as bytes are requested. refill reads a full
 * ciphertext block plus one byte ahead, decrypts the block with transformBlock using four 32-bit
 * keys set up by the constructor, and uses the look-ahead byte to detect the last block and drop
 * its padding. pos and limit mark the unread part of the decrypted block. Mode 3 chains blocks
 * through an IV; other modes decrypt each block on its own.
 */
package com.s.p;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DecryptingInputStream extends FilterInputStream
{
  /**
   * Integer.MAX_VALUE means no look-ahead byte has been read yet. Otherwise the field holds the
   * next ciphertext byte, or -1 at end of input.
   */
  private int nextByte = Integer.MAX_VALUE;
  private byte[] block = new byte[8];
  private byte[] iv = new byte[8];
  private byte[] ivBackup = new byte[8];
  /**
   * pos == 8 means the current block is used up; starting at 8 makes the first refill load a
   * block.
   */
  private int pos = 8;
  private int limit = 8;
  private int rounds;
  private int mode;
  private int key0;
  private int key1;
  private int key2;
  private int key3;
  /**
   * (sqrt(5) - 1) * 2^15 is about 40503.5. Truncated to 40503, it overflows a short and wraps to
   * -25033, and all key and round arithmetic uses this negative value.
   */
  private static final short delta = (short)(int)((Math.sqrt(5.0D) - 1.0D) * Math.pow(2.0D, 15.0D));
  
  public DecryptingInputStream(InputStream paramInputStream, int[] paramArrayOfInt, int paramInt1, byte[] paramArrayOfByte, int paramInt2, int paramInt3)
    throws IOException
  {
    super(paramInputStream);
    
    // The round count is clamped to 5..16; for example, 3 becomes 5 and 20 becomes 16.
    this.rounds = Math.min(Math.max(paramInt2, 5), 16);
    
    this.mode = paramInt3;
    if (paramInt3 == 3) {
      // Only mode 3 reads the IV, and it needs at least 8 bytes; other modes ignore
      // paramArrayOfByte.
      System.arraycopy(paramArrayOfByte, 0, this.iv, 0, 8);
    }
    // The first two key ints form one 64-bit value, with the first int in the high half.
    long l = (paramArrayOfInt[0] & 0xFFFFFFFFL) << 32 | paramArrayOfInt[1] & 0xFFFFFFFFL;
    if (paramInt1 == 0)
    {
      // With paramInt1 zero, key0 is the low word and key2 the high word. key1 and key3 come from
      // l signed-shifted right by 3, multiplied by delta (upper 32 bits kept) and added to delta.
      this.key0 = ((int)l);
      long l1 = l >> 3;
      this.key1 = ((int)(delta * l1 >> 32));
      this.key2 = ((int)(l >> 32));
      this.key3 = ((int)(l1 + delta));
    }
    else
    {
      // With nonzero paramInt1, the low word is mixed with paramInt1 by multiplication and by xor,
      // and key3 takes the high word.
      int i = (int)l;
      this.key0 = i;
      this.key1 = (i * paramInt1);
      this.key2 = (i ^ paramInt1);
      this.key3 = ((int)(l >> 32));
    }
  }
  
  @Override
  public final int read()
    throws IOException
  {
    refill();
    if (this.pos >= this.limit) {
      return -1;
    }
    // Masking returns bytes as 0..255, so -1 can only mean end of stream.
    return this.block[(this.pos++)] & 0xFF;
  }
  
  @Override
  public final int read(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
    throws IOException
  {
    int i = paramInt1 + paramInt2;
    for (int j = paramInt1; j < i; j++)
    {
      refill();
      if (this.pos >= this.limit)
      {
        if (j == paramInt1) {
          return -1;
        }
        // This returns the bytes copied so far. For example, with offset 2 and length 10, stopping
        // at j = 5 gives 10 - (12 - 5) = 3.
        return paramInt2 - (i - j);
      }
      paramArrayOfByte[j] = this.block[(this.pos++)];
    }
    return paramInt2;
  }
  
  @Override
  public final long skip(long paramLong)
    throws IOException
  {
    long l;
    // Skipping decrypts every skipped byte through read, one at a time.
    for (l = 0L; (l < paramLong) && (read() != -1); l += 1L) {}
    return l;
  }
  
  @Override
  public final int available()
    throws IOException
  {
    refill();
    // The count covers only the rest of the current decrypted block, from 0 to 8. It may read from
    // the wrapped stream to produce it.
    return this.limit - this.pos;
  }
  
  @Override
  public final boolean markSupported()
  {
    return false;
  }
  
  // Decrypts the current 8-byte block in place; mode 3 chains it with the previous ciphertext block.
  private void transformBlock()
  {
    int i2;
    if (this.mode == 3) {
      // The ciphertext is saved before decryption because in mode 3 it becomes the IV for the next
      // block.
      System.arraycopy(this.block, 0, this.ivBackup, 0, this.block.length);
    }
    int k = (this.block[0] << 24 & 0xFF000000) + (this.block[1] << 16 & 0xFF0000) + (this.block[2] << 8 & 0xFF00) + (this.block[3] & 0xFF);
    
    int m = (this.block[4] << 24 & 0xFF000000) + (this.block[5] << 16 & 0xFF0000) + (this.block[6] << 8 & 0xFF00) + (this.block[7] & 0xFF);
    
    int n = this.rounds;
    // The round sum starts at delta times rounds and falls by delta after each round. Java's
    // precedence makes every term in the update below a sum, and the terms are combined with xor.
    int i1 = delta * n;
    for (int j = 0; j < this.rounds; j++)
    {
      // Each round first updates m from k using key2 and key3, then k from m using key0 and key1.
      // All arithmetic wraps modulo 2^32.
      m -= (k << 4) + this.key2 ^ k + i1 ^ (k >>> 5) + this.key3;
      k -= (m << 4) + this.key0 ^ m + i1 ^ (m >>> 5) + this.key1;i1 -= delta;
    }
    this.block[0] = (byte)(k >> 24);
    this.block[1] = (byte)(k >> 16);
    this.block[2] = (byte)(k >> 8);
    this.block[3] = (byte)k;
    this.block[4] = (byte)(m >> 24);
    this.block[5] = (byte)(m >> 16);
    this.block[6] = (byte)(m >> 8);
    this.block[7] = (byte)m;
    if (this.mode == 3)
    {
      for (i2 = 0; i2 < 8; i2++) {
        // After decryption, the block is xored with the previous ciphertext block, or with the IV
        // for the first block.
        this.block[i2] = (byte)(this.block[i2] ^ this.iv[i2]);
      }
      System.arraycopy(this.ivBackup, 0, this.iv, 0, this.ivBackup.length);
    }
  }
  
  private int refill()
    throws IOException
  {
    if (this.nextByte == Integer.MAX_VALUE) {
      this.nextByte = this.in.read();
    }
    // A new block is loaded only once the current one is fully read. If the wrapped stream is
    // empty, the first read throws IllegalStateException instead of returning -1.
    if (this.pos == 8)
    {
      this.block[0] = ((byte)this.nextByte);
      if (this.nextByte < 0) {
        throw new IllegalStateException("unexpected block size");
      }
      int i = 1;
      // in.read may return fewer bytes than asked, so reading repeats until 8 bytes arrive. A
      // shorter final block throws.
      do
      {
        int j = this.in.read(this.block, i, 8 - i);
        if (j <= 0) {
          break;
        }
        i += j;
      } while (i < 8);
      if (i < 8) {
        throw new IllegalStateException("unexpected block size");
      }
      transformBlock();
      
      // One byte is read past the block so the last block is known before any of its bytes are
      // returned. On that last block, if byte 7 is 3, limit becomes 5 and only 5 bytes are
      // delivered.
      int j = this.in.read();
      this.nextByte = j;
      
      // after the last block, its final byte gives the padding length
      this.pos = 0;this.limit = (j < 0 ? 8 - (this.block[7] & 0xFF) : 8);
    }
    return this.limit;
  }
}

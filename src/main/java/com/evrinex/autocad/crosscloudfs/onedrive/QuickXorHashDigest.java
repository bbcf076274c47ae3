/*
 * A MessageDigest that produces the 20-byte QuickXorHash. Each input byte is XORed into a 160-bit
 * register held in three longs, at a bit offset that advances 11 bits per byte and wraps after bit
 * 159. engineUpdate carries that offset across calls in bitPosition. engineDigest writes the
 * register out little-endian and XORs in byteCount.
 */
package com.evrinex.autocad.crosscloudfs.onedrive;

import java.security.MessageDigest;
import kotlin.jvm.internal.Intrinsics;

public final class QuickXorHashDigest extends MessageDigest {

  /** The number of bits in each long */
  private static final int longBits = 64;

  /** The width of the hash in bits. */
  private static final int outputBits = 160;

  /** The number of bits used in the last state word. */
  private static final int specialBits = 32;

  /** The position of the next bit to set */
  public int bitPosition;

  /** The number of bytes hashed so far */
  public long byteCount;

  /** The current state of the hasher. */
  public long[] stateWords;

  /**
   * Returns an 8-element array holding the bytes of {@code value} in little-endian order.
   */
  public static byte[] toLittleEndianBytes(long value) {
    byte[] bytes =
        new byte[] {
          (byte) (0xffL & value >> Byte.SIZE * 0),
          (byte) (0xffL & value >> Byte.SIZE * 1),
          (byte) (0xffL & value >> Byte.SIZE * 2),
          (byte) (0xffL & value >> Byte.SIZE * 3),
          (byte) (0xffL & value >> Byte.SIZE * 4),
          (byte) (0xffL & value >> Byte.SIZE * 5),
          (byte) (0xffL & value >> Byte.SIZE * 6),
          (byte) (0xffL & value >> Byte.SIZE * 7)
        };
    return bytes;
  }

  public QuickXorHashDigest() {
    super("QuickXorHash");
    stateWords = new long[3];
    bitPosition = 0;
    byteCount = 0L;
  }

  @Override
  public final byte[] engineDigest() {
    byte[] result = new byte[20];
    // Words 0 and 1 fill bytes 0 to 15, and only the low 4 bytes of word 2 follow, for 160 bits in
    // all.
    for (int i = 0; i < stateWords.length - 1; i++) {
      byte[] bytes = toLittleEndianBytes(stateWords[i]);
      System.arraycopy(bytes, 0, result, i * 8, 8);
    }
    byte[] bytes = toLittleEndianBytes(stateWords[stateWords.length - 1]);
    System.arraycopy(bytes, 0, result, (stateWords.length - 1) * 8,
        20 - (stateWords.length - 1) * 8);
    // The length is XORed into bytes 12 to 19; after 3 bytes, result[12] is XORed with 3.
    byte[] byteCount = toLittleEndianBytes(this.byteCount);
    for (int i = 0; i < 8; i++) {
      result[12 + i] = (byte) (result[12 + i] ^ byteCount[i]);
    }
    return result;
  }

  @Override
  public final void engineReset() {
    stateWords = new long[3];
    bitPosition = 0;
    byteCount = 0L;
  }

  @Override
  public final void engineUpdate(byte input) {
    throw new kotlin.NotImplementedError("An operation is not implemented: not implemented");
  }

  @Override
  public final void engineUpdate(byte[] array, int offset, int count) {
    Intrinsics.checkNotNullParameter(array, "array");
    int wordIndex = this.bitPosition / 64;
    int bitShiftIndex = this.bitPosition % 64;
    // Bytes i and i+160 share an offset, because 160 bytes advance 1760 bits, a multiple of 160.
    // So the inner loops fold every 160th byte together.
    int bytesLeft = Math.min(count, outputBits);
    for (int i = 0; i < bytesLeft; i++) {
      boolean isLastWord = wordIndex == stateWords.length - 1;
      int bits = isLastWord ? specialBits : longBits;
      if (bitShiftIndex <= bits - 8) {
        for (int j = offset + i; j < count + offset; j = j + outputBits) {
          stateWords[wordIndex] = stateWords[wordIndex] ^ (array[j] & 0xffL) << bitShiftIndex;
        }
      } else {
        // A byte that does not fit splits across two words, and word 2 wraps to word 0. At offset
        // 28 in word 2, 4 bits stay and the byte shifted right by 4 goes into word 0. Bits set
        // above bit 31 of word 2 are never copied by engineDigest.
        int nextWordIndex = isLastWord ? 0 : wordIndex + 1;
        byte shiftAmount = (byte) (bits - bitShiftIndex);
        long byteValue = 0;
        for (int j = offset + i; j < count + offset; j = j + outputBits) {
          byteValue = byteValue ^ array[j] & 0xffL;
        }
        stateWords[wordIndex] = stateWords[wordIndex] ^ byteValue << bitShiftIndex;
        stateWords[nextWordIndex] = stateWords[nextWordIndex] ^ byteValue >> shiftAmount;
      }
      // Example: offset 60 in word 0 becomes 71, which is offset 7 in word 1.
      bitShiftIndex += 11;
      while (bitShiftIndex >= bits) {
        if (isLastWord) {
          wordIndex = 0;
        } else {
          wordIndex += 1;
        }
        bitShiftIndex -= bits;
      }
    }
    // The next start is the old position plus 11 bits per byte, modulo 160. Taking count modulo
    // 160 first keeps the product small, so starting from 0, 3 bytes give 33.
    bitPosition = (count % outputBits * 11 + this.bitPosition) % outputBits;
    byteCount += count;
  }
}

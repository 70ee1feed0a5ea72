package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * A class to wrap a byte array and read it at bit positions.
 */
public final class BitReader {

  /**
   * Entry i is the top bit of a first byte whose varint is i + 1 bytes long; 0x80 means one byte,
   * 0x01 means eight.
   */
  public static final long[] VARINT_MASKS = new long[] {
      0b10000000,
      0b01000000,
      0b00100000,
      0b00010000,
      0b00001000,
      0b00000100,
      0b00000010,
      0b00000001
  };

  public final byte[] data;

  public int bytePosition;
  public int bitOffset;

  /**
   * @param data a byte array to read.
   */
  public BitReader(byte[] data) {
    this(data, 0, 0);
  }

  /**
   * @param data a byte array to read.
   * @param bytePosition a byte position index of the {@code data}.
   * @param bitOffset a bit position index (0..7) in the current byte of the {@code data}.
   */
  public BitReader(byte[] data, int bytePosition, int bitOffset) {
    this.data = data;
    this.bytePosition = bytePosition;
    this.bitOffset = bitOffset;
  }

  /**
   * Leaves position and offset at zero, with an eight-byte buffer big enough for the longest
   * varint.
   */
  public BitReader() {
    this.data = new byte[8];
  }

  /**
   * Returns the number of bits yet to be read.
   *
   * @return the number of bits yet to be read.
   */
  public int bitsLeft() {
    // Example: 4 bytes at position 1 with offset 3 leave 3 * 8 - 3 = 21 bits.
    return ((data.length - bytePosition) * 8) - bitOffset;
  }

  /**
   * Reads 1 to 32 bits, most significant first, and advances the position; any other count or more
   * bits than remain throws.
   */
  public int readBits(int bits) {
    if (bits < 1 || bits > 32 || bits>bitsLeft()) {
      throw new IllegalArgumentException(String.valueOf(bits));
    }

    int returnValue = 0;

    // Read the bits that lie within the current byte.
    if (bitOffset > 0) {
      int nextBits = 8 - bitOffset;
      int bitsToRead = Math.min(bits, nextBits);
      int bitsToNotRead = nextBits - bitsToRead;
      // Example: offset 2 and 3 bits gives nextBits 6, bitsToNotRead 3, mask 0b00111000.
      int mask = (0xFF >> (8 - bitsToRead)) << bitsToNotRead;
      returnValue = (data[bytePosition] & mask) >> bitsToNotRead;
      bits -= bitsToRead;
      bitOffset += bitsToRead;
      if (bitOffset == 8) {
        bitOffset = 0;
        bytePosition++;
      }
    }

    if (bits > 0) {
      // Read the remaining whole bytes.
      for (; bits >= 8; bits -= 8) {
        returnValue = (returnValue << 8) | (data[bytePosition] & 0xFF);
        bytePosition++;
      }

      // Read the remaining bits from the high end of the final byte.
      if (bits > 0) {
        int bitsToNotRead = 8 - bits;
        int mask = (0xFF >> bitsToNotRead) << bitsToNotRead;
        // Earlier bits move up by the count just read, so the value keeps bit order.
        int result = ((data[bytePosition] & mask) >> bitsToNotRead) | (returnValue << bits);
        bitOffset += bits;
        return result;
      }
    }

    return returnValue;
  }

  /**
   * Computes a length of a variable-length integer (varint).
   */
  public static int varintLength(int firstByte) {
    for (int i = 0; i < 8; i++) {
      if ((VARINT_MASKS[i] & firstByte) != 0) {
        return i + 1;
      }
    }
    return -1;
  }

  public static long readVarintValue(byte[] buffer, int len, boolean masked) {
    long value = buffer[0] & 0xFF;
    if (masked) {
      // Clears only the length marker bit, leaving the value bits of the first byte.
      value &= (~VARINT_MASKS[len - 1]);
    }
    for (int i = 1; i < len; i++) {
      value = (value << 8) | (buffer[i] & 0xFF);
    }
    return value;
  }

  /**
   * Reads an EBML variable length integer (varint).
   *
   * @param input The input to read from.
   * @param strict Passed on to the first read of the input.
   * @param removeMasks A flag for removing the length mask in the most significant bits of
   *     the varint vector.
   * @param maxLengthValue The max length of the varint.
   * @return The value, -1 if the first byte could not be read, or -2 if the length exceeds
   *     {@code maxLengthValue}.
   */
  public long readVarint(ExtractorInput input, boolean strict, boolean removeMasks, int maxLengthValue) throws IOException {
    byte[] buffer = data;

    // If this is the first time the reader is called for this read position, initialize it.
    if (bytePosition == 0) {
      if (!input.readFully(buffer, 0, 1, strict)) {
        return -1;
      }
      int value = buffer[0] & 0xFF;
      bitOffset = varintLength(value);
      if (bitOffset == -1) {
        throw new IllegalStateException("No valid varint length mask found");
      }
      bytePosition = 1;
    }

    if (bitOffset > maxLengthValue) {
      // Resetting here lets the next call start a fresh varint.
      bytePosition = 0;
      return -2;
    }

    // Read all requested bytes.
    if (bitOffset != 1) {
      // The remaining bytes are read without strict mode, whatever was passed for the first byte.
      input.readFully(buffer, 1/*offset*/, bitOffset - 1/*length*/, false);
    }
    bytePosition = 0;

    return readVarintValue(buffer, bitOffset, removeMasks);
  }
}

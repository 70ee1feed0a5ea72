/*
 * Decrypts a buffer in place, counter-mode style, while feeding the same still-encrypted bytes to
 * a MAC. Each loop pass encrypts a counter built from blockIndex into keystream and XORs up to 16
 * bytes with it. blockIndex, counterBlock and keystream are fields that carry over between calls,
 * so successive decrypt calls must cover the stream in order.
 */
package unnamed;

import javax.crypto.Mac;

import net.lingala.zip4j.exception.ZipException;

final public class AesDecrypter implements Decryptor {

  public AesEngine aesEngine;
  public CacheState macHolder;

  public int keyStrength;
  public int passwordLength;
  public int saltLength;
  public byte[] aesKey;
  public byte[] macKey;
  public byte[] macBytes;
  public byte[] salt;

  public int blockIndex;
  public byte[] counterBlock;
  public byte[] keystream;
  public int blockLength;



  // Each chunk of up to 16 bytes is fed to the MAC, then XORed with the encrypted counter block
  @Override
  public int decrypt(byte[] data, int offset, int len) {
    try {
      byte[] keystream = this.keystream;
      byte[] counterBlock = this.counterBlock;

      int start;
      AesEngine aesEngine = this.aesEngine;
      if (aesEngine == null) {
        throw new ZipException("AES not initialized properly");
      }
      start = offset;
      while (start < offset + len) {
        int nextIndex = start + 16;
        // With offset 0 and len 20, the first pass takes 16 bytes because 16 <= 20; the second
        // starts at 16, sees 32 > 20, and takes 20 - 16 = 4.
        int lengthToUse = nextIndex <= offset + len ? 16 : (offset + len) - start;
        try {
          this.blockLength = lengthToUse;
          CacheState cacheState = this.macHolder;
          // Mac.update throws IllegalStateException on a Mac that was never initialised; that
          // wrapper is then turned into a ZipException below.
          try {
            ((Mac) cacheState.mac).update(data, start, lengthToUse);
          } catch (IllegalStateException e) {
            throw new RuntimeException(e);
          }

          ByteUtil.writeCounter(this.blockIndex, counterBlock);
          aesEngine.processBlock(counterBlock, keystream);
          for (int i2 = 0; i2 < this.blockLength; i2++) {
            data[start + i2] = (byte) (keystream[i2] ^ data[start + i2]);
          }
          // The counter advances even after a short chunk, so only the last call of a stream may
          // pass a length that is not a multiple of 16.
          this.blockIndex++;
          start = nextIndex;
        } catch (ZipException e2) {
          throw e2;
        } catch (Exception e3) {
          throw new ZipException(e3);
        }
      }
      return len;
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }

  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}

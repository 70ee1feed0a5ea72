/*
 * Holds the standard Base64 alphabet as bytes. The array is built once, in the static initializer,
 * from the 64-character alphabet string.
 */
package unnamed;

import okio.ByteString;

public abstract class OkioBase64 {



  public static final byte[] STANDARD_ALPHABET;



  static {
    ByteString ignored = ByteString.c_2;
    STANDARD_ALPHABET = OkioByteStrings.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").d();
    // The URL-safe alphabet is encoded but not kept
    OkioByteStrings.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
  }

}

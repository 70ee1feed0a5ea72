/*
 * Declares one operation: encoding a contents string into a bit matrix in a given barcode format.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public interface BarcodeWriter {

    BitMatrix encode(String contents, BarcodeFormat format) throws WriterException;


}

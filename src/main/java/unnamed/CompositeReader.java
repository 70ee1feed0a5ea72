package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;

/**
 * Mode 1 holds only UPC/EAN readers in a ProductReader[]; any other mode holds a general list of
 * one-dimensional readers led by a mode-1 instance.
 */
public final class CompositeReader extends OneDReader {

  public static final OneDReader[] EMPTY_READERS = new OneDReader[0];
  public static final ProductReader[] EMPTY_ONE_D_READERS = new ProductReader[0];
  public final OneDReader[] readers;
  public final int mode;

  public CompositeReader(EnumMap<DecodeHintType,?> hints, int i) {

    mode = i;

    Collection<BarcodeFormat> possibleFormats;
    boolean useCode39CheckDigit;
    ArrayList<OneDReader> oneDReaders;
    switch(i){
      case 1:
        possibleFormats = hints == null ? null : (Collection<BarcodeFormat>)hints.get(DecodeHintType.POSSIBLE_FORMATS);

        oneDReaders = new ArrayList<OneDReader>();
        if (possibleFormats != null) {
          // The EAN-13 reader also reads UPC-A, so a separate UPC-A variant is added only when
          // EAN-13 was not requested.
          if (possibleFormats.contains(BarcodeFormat.EAN_13)) {
            oneDReaders.add(new ProductVariantReader(0));
          } else if (possibleFormats.contains(BarcodeFormat.UPC_A)) {
            oneDReaders.add(new ProductVariantReader(3));
          }
          if (possibleFormats.contains(BarcodeFormat.EAN_8)) {
            oneDReaders.add(new ProductVariantReader(2));
          }
          if (possibleFormats.contains(BarcodeFormat.UPC_E)) {
            oneDReaders.add(new ProductVariantReader(1));
          }
        }
        // A null format list, or one naming none of these formats, gets EAN-13, EAN-8 and UPC-E;
        // UPC-A is covered by EAN-13.
        if (oneDReaders.isEmpty()) {
          oneDReaders.add(new ProductVariantReader(0));

          oneDReaders.add(new ProductVariantReader(2));
          oneDReaders.add(new ProductVariantReader(1));
        }
        // Typed as ProductReader[] because decodeRow casts the array back to that type in this
        // mode.
        this.readers = oneDReaders.toArray(EMPTY_ONE_D_READERS);
        break;
      default:
        possibleFormats = hints == null ? null : (Collection<BarcodeFormat>)hints.get(DecodeHintType.POSSIBLE_FORMATS);
        // Only the presence of the hint matters; its value is never inspected.
        useCode39CheckDigit = hints != null && hints.get(DecodeHintType.ASSUME_CODE_39_CHECK_DIGIT) != null;

        oneDReaders = new ArrayList<OneDReader>();
        if (possibleFormats != null) {
          // Any of the four UPC/EAN formats is served by one combined mode-1 reader rather than
          // one reader per format.
          if (possibleFormats.contains(BarcodeFormat.EAN_13) ||
              possibleFormats.contains(BarcodeFormat.UPC_A) ||
              possibleFormats.contains(BarcodeFormat.EAN_8) ||
              possibleFormats.contains(BarcodeFormat.UPC_E)) {
            oneDReaders.add(new CompositeReader(hints,1));
          }
          if (possibleFormats.contains(BarcodeFormat.CODE_39)) {
            oneDReaders.add(new Code39Reader(useCode39CheckDigit));
          }
          if (possibleFormats.contains(BarcodeFormat.CODE_93)) {
            oneDReaders.add(new Code93Reader());
          }
          if (possibleFormats.contains(BarcodeFormat.CODE_128)) {
            oneDReaders.add(new Code128Reader());
          }
          if (possibleFormats.contains(BarcodeFormat.ITF)) {
            oneDReaders.add(new ItfReader());
          }
          if (possibleFormats.contains(BarcodeFormat.CODABAR)) {
            oneDReaders.add(new CodabarUtil());
          }
          if (possibleFormats.contains(BarcodeFormat.RSS_14)) {
            oneDReaders.add(new Rss14Reader());
          }
          if (possibleFormats.contains(BarcodeFormat.RSS_EXPANDED)) {
            oneDReaders.add(new RssExpandedReader());
          }
        }
        // With no usable format hints, every reader is tried; Code 39 then runs without
        // check-digit validation.
        if (oneDReaders.isEmpty()) {
          oneDReaders.add(new CompositeReader(hints,1));

          oneDReaders.add(new Code39Reader(false));
          oneDReaders.add(new CodabarUtil());
          oneDReaders.add(new Code93Reader());
          oneDReaders.add(new Code128Reader());
          oneDReaders.add(new ItfReader());
          oneDReaders.add(new Rss14Reader());
          oneDReaders.add(new RssExpandedReader());
        }
        this.readers = oneDReaders.toArray(EMPTY_READERS);
        break;
    }
  }

  @Override
  public final ScanResult decodeRow(int rowNumber,
                                   ScanContext row,
                                   EnumMap hints)
      throws NotFoundException {

    ProductReader[] readers;
    switch(mode){
      default:
        readers = (ProductReader[]) this.readers;
        // The row is counted once and the counters are shared by all product readers.
        int[] startRanges = ProductReader.countRow(row);
        for (ProductReader reader : readers) {
          ScanResult result;
          try {
            // The first reader that succeeds wins; a ReaderException from any reader moves on to
            // the next one.
            result = reader.decodeRowWithCounters(rowNumber, row, startRanges, hints);
            // Special case: a 12-digit code encoded in UPC-A is identical to a "0"
            // followed by those 12 digits encoded as EAN-13. Each will recognize such a code,
            // UPC-A as a 12-digit string and EAN-13 as a 13-digit string starting with "0".
            // Individually these are correct and their readers will both read such a code
            // and correctly call it EAN-13, or UPC-A, respectively.
            //
            // In this case, if we've been looking for both types, we'd like to call it
            // a UPC-A code. But we only run the EAN-13 decoder to also read
            // UPC-A. So we special case it here, and convert an EAN-13 result to a UPC-A
            // result if appropriate.
            //
            // But, don't return UPC-A if UPC-A was not a requested format!
            boolean ean13MayBeUPCA =
                result.format == BarcodeFormat.EAN_13 &&
                    result.text.charAt(0) == '0';

            Collection<BarcodeFormat> possibleFormats =
                hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
            // A null format list allows every format, so the UPC-A conversion is permitted.
            boolean canReturnUPCA = possibleFormats == null || possibleFormats.contains(BarcodeFormat.UPC_A);

            if (ean13MayBeUPCA && canReturnUPCA) {
              // Transfer the metdata across
              ScanResult resultUPCA = new ScanResult(result.text.substring(1),
                  result.rawBytes,
                  result.resultPoints,
                  BarcodeFormat.UPC_A);
              resultUPCA.putMetadata(result.metadata);
              result = resultUPCA;
            }
            return result;
          } catch (ReaderException re) {
            // continue
          }
        }

        // Reached only when every reader has thrown.
        throw NotFoundException.getNotFoundInstance();
      case 0:
        // List order is priority order; the first reader to decode the row returns.
        for (OneDReader reader : this.readers) {
          try {
            return reader.decodeRow(rowNumber, row, hints);
          } catch (ReaderException re) {
            // continue
          }
        }

        throw NotFoundException.getNotFoundInstance();
    }
  }

  @Override
  public final void reset() {

    switch(mode){
      case 0:
        // Only the general list is reset; mode 1 has nothing to reset.
        for (OneDReader reader : this.readers) {
          reader.reset();
        }
        break;
      default:
        // nothing to reset for the UPC/EAN readers
        break;
    }

  }

}

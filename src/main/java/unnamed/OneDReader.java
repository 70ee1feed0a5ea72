package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultMetadataType;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * Base reader for one-dimensional barcodes, decoding the image row by row.
 */
public abstract class OneDReader implements BarcodeReader {

  /**
   * Determines how closely a set of observed counts of runs of black/white values matches
   * a given target pattern. This is reported as the ratio of the total variance from the
   * expected pattern proportions across all pattern elements, to the length of the pattern.
   * @param counters observed counters
   * @param pattern expected pattern
   * @param maxIndividualVariance The most any counter can differ before we give up
   * @return ratio of total variance between counters and pattern compared to total pattern size
   */
  public static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
    int numCounters = counters.length;
    int total = 0;
    int patternLength = 0;
    for (int i = 0; i < numCounters; i++) {
      total += counters[i];
      patternLength += pattern[i];
    }
    // With fewer pixels than pattern units, a unit bar would be under one pixel wide, so the match
    // is rejected.
    if (total < patternLength) {
      return Float.POSITIVE_INFINITY;
    }
    // For counters {2,2,4} and pattern {1,1,2}, the total is 8, the length is 4 and the unit is
    // 2.0, so a tolerance of 0.5 becomes 1.0 pixel.
    float unitBarWidth = (float) total / patternLength;
    maxIndividualVariance *= unitBarWidth;

    float totalVariance = 0.0f;
    for (int x = 0; x < numCounters; x++) {
      int counter = counters[x];
      float scaledPattern = pattern[x] * unitBarWidth;
      float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
      if (variance > maxIndividualVariance) {
        return Float.POSITIVE_INFINITY;
      }
      totalVariance += variance;
    }
    // Dividing by the pixel total makes the scores of different widths comparable; lower means a
    // closer match.
    return totalVariance / total;
  }

  /**
   * <p>Records the size of successive runs of white and black pixels in a row, starting at a given point.
   * The values are recorded in the given array, and the number of runs recorded is equal to the size
   * of the array. If the row starts on a white pixel at the given start point, then the first count
   * recorded is the run of white pixels starting from that point; likewise it is the count of a run
   * of black pixels if the row begin on a black pixels at that point.</p>
   *
   * @param start offset to start at
   * @param row row to count from
   * @param counters array into which to record counts
   * @throws NotFoundException if counters cannot be filled entirely from row before running out
   *  of pixels
   */
  public static void recordPattern(int start, ScanContext row, int[] counters)
      throws NotFoundException {
    int numCounters = counters.length;
    // Counters are cleared first because callers reuse the same array between calls.
    Arrays.fill(counters, 0, numCounters, 0);
    int end = row.size;
    // An empty or exhausted row cannot yield even the first run.
    if (start >= end) {
      throw NotFoundException.getNotFoundInstance();
    }
    boolean isWhite = !row.get(start);
    int counterPosition = 0;
    int i = start;
    while (i < end) {
      if (row.get(i) != isWhite) {
        counters[counterPosition]++;
      } else {
        counterPosition++;
        if (counterPosition == numCounters) {
          break;
        } else {
          counters[counterPosition] = 1;
          isWhite = !isWhite;
        }
      }
      i++;
    }
    // If we read fully the last section of pixels and filled up our counters -- or filled
    // the last counter but ran off the side of the image, OK. Otherwise, a problem.
    if (!(counterPosition == numCounters || (counterPosition == numCounters - 1 && i == end))) {
      throw NotFoundException.getNotFoundInstance();
    }
  }

  /**
   * Walks backwards from start past as many color changes as there are counters, then records
   * the pattern forwards from there.
   */
  public static void recordPatternInReverse(int start, ScanContext row, int[] counters)
      throws NotFoundException {
    int numTransitionsLeft = counters.length;
    boolean last = row.get(start);
    // The loop goes one transition past the counter count; for 3 counters that is 4 changes,
    // leaving start on the pixel before the first run.
    while (start > 0 && numTransitionsLeft >= 0) {
      if (row.get(--start) != last) {
        numTransitionsLeft--;
        last = !last;
      }
    }
    // The left edge was reached before enough colour changes were found.
    if (numTransitionsLeft >= 0) {
      throw NotFoundException.getNotFoundInstance();
    }
    // start + 1 is the first pixel of the earliest run that should be recorded.
    recordPattern(start + 1, row, counters);
  }

  @Override
  public Result decode(Builder image, EnumMap hints)
      throws FormatException, NotFoundException {
    try {
      return doDecode(image, hints);
    } catch (NotFoundException nfe) {
      // The rotated retry runs only with TRY_HARDER and a source that supports rotation; otherwise
      // the original failure is rethrown.
      boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
      if (tryHarder && ((LuminanceImage) ((ItemHeaderMyTripBinding) image.value).source).canRotate()) {
        LuminanceImage inverted = ((LuminanceImage) ((ItemHeaderMyTripBinding) image.value).source).rotate();
        Result result = doDecode(new Builder(new ItemHeaderMyTripBinding(inverted), 12), hints);
        Map metadata = result.metadata;
        int orientation = 270;
        if (metadata != null && metadata.containsKey(ResultMetadataType.ORIENTATION)) {
          // But if we found it reversed, doDecode() has also already compensated for that.
          orientation = (orientation +
              (Integer) metadata.get(ResultMetadataType.ORIENTATION)) % 360;
        }
        result.putMetadata(ResultMetadataType.ORIENTATION, orientation);
        // points are reversed, since the image is rotated 90 degrees
        Event[] points = result.points;
        if (points != null) {
          int height = inverted.height;
          for (int i = 0; i < points.length; i++) {
            // This maps a point in the rotated image back to the original; with height 100, (10,
            // 20) becomes (79, 10).
            points[i] = new Event(height - points[i].y - 1, points[i].x);
          }
        }
        return result;
      } else {
        throw nfe;
      }
    }
  }

  @Override
  public void reset() {
    // do nothing
  }

  /**
   * We're going to examine rows from the middle outward, searching alternately above and below the
   * middle, and farther out each time. rowStep is the number of rows between each successive
   * attempt above and below the middle. So we'd scan row middle, then middle - rowStep, then
   * middle + rowStep, then middle - (2 * rowStep), etc.
   * rowStep is bigger as the image is taller, but is always at least 1. Unless trying harder,
   * only 15 rows are examined; otherwise scanning goes on until it runs off the image.
   */
  public final Result doDecode(Builder image, EnumMap hints)
      throws NotFoundException {
    LuminanceImage bitmap = (LuminanceImage) ((ItemHeaderMyTripBinding) image.value).source;

    int width = bitmap.width;
    int height = bitmap.height;
    ScanContext row = new ScanContext(width);
    boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
    // For height 480 the step is 15 normally and 1 with TRY_HARDER; images shorter than 32 rows
    // would give 0, hence the minimum of 1.
    int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));
    int maxLines;
    if (tryHarder) {
      maxLines = height; // Look at the whole image, not just the center
    } else {
      maxLines = 15; // 15 rows spaced 1/32 apart is roughly the middle half of the image
    }

    int middle = height / 2;
    for (int x = 0; x < maxLines; x++) {

      // Scanning from the middle out. Determine which row we're looking at next:
      int rowStepsAboveOrBelow = (x + 1) / 2;
      boolean isAbove = (x & 0x01) == 0; // i.e. is x even?
      // With middle 240 and step 15, rows go 240, 225, 255, 210, 270 and so on.
      int rowNumber = middle + rowStepsAboveOrBelow * rowStep * (isAbove ? 1 : -1);
      if (rowNumber < 0 || rowNumber >= height) {
        // Oops, if we run off the top or bottom, stop
        break;
      }

      // Estimate black point for this row and load it:
      try {
        row = image.getRow(row, rowNumber);
      } catch (NotFoundException ignored) {
        // A row that fails to load still counts toward maxLines.
        continue;
      }

      // While we have the image data in a BitArray, it's fairly cheap to reverse it in place to
      // handle decoding upside down barcodes.
      for (int attempt = 0; attempt < 2; attempt++) {
        if (attempt == 1) { // trying again?
          // The reversal is in place; the next getRow call overwrites the row anyway.
          row.reverse();
          // Remove NEED_RESULT_POINT_CALLBACK for reversed attempt to avoid callback being called twice
          // for the same point.
          if (hints != null && hints.containsKey(DecodeHintType.NEED_RESULT_POINT_CALLBACK)) {
            // The copy keeps the caller's map unchanged, but it replaces hints for the rest of
            // this call, so later rows also run without the callback.
            EnumMap newHints = new EnumMap(DecodeHintType.class);
            newHints.putAll(hints);
            newHints.remove(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            hints = newHints;
          }
        }
        try {
          // Look for a barcode
          Result result = decodeRow(rowNumber, row, hints);
          if (attempt == 1) { // If we had to reverse the row
            result.putMetadata(ResultMetadataType.ORIENTATION, 180);
            // Points are reversed too.
            Event[] points = result.points;
            if (points != null) {
              // Only the first two points are mirrored; with width 640, x = 100 becomes 539.
              points[0] = new Event(width - points[0].x - 1, points[0].y);
              points[1] = new Event(width - points[1].x - 1, points[1].y);
            }
          }
          return result;
        } catch (ReaderException re) {
          // continue -- just try the next row
        }
      }
    }

    // No row decoded in either direction.
    throw NotFoundException.getNotFoundInstance();
  }

  /**
   * Attempts to decode a barcode from a single row of the image.
   */
  public abstract Result decodeRow(int rowNumber, ScanContext row, EnumMap hints)
      throws ChecksumException, FormatException, NotFoundException;

}

/*
 * Reads one row of black and white modules as Code 39 text. It finds the start pattern preceded by
 * a quiet zone, then decodes nine-element patterns until the stop pattern. Next it checks the
 * whitespace after the stop pattern and, if enabled, a trailing modulo-43 check character. The
 * result carries two points marking the start and stop patterns. The counters array and the text
 * buffer are instance fields that each call resets and reuses.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.Arrays;
import java.util.EnumMap;
import com.google.zxing.Result;

public final class Code39Reader extends RowReader {

   /**
    * Holds 43 characters, and each character's index matches the entry at the same position in
    * CHARACTER_ENCODINGS.
    */
   private static final String ALPHABET_STRING = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%";
   // pattern mask of the '*' start/stop character
   private static final int ASTERISK_ENCODING = 148;
   public static final int[] CHARACTER_ENCODINGS;
   public final boolean usingCheckDigit;
   public final StringBuilder decodedChars;
   /**
    * Stores the widths of the nine elements of one character, five bars and four spaces in turn.
    */
   public final int[] counters;

   public Code39Reader(boolean usingCheckDigit) {
      this.usingCheckDigit = usingCheckDigit;
      this.decodedChars = new StringBuilder(20);
      this.counters = new int[9];
   }

   @Override
   public final Result decodeRow(int rowNumber, ScanContext row, EnumMap hints) throws ChecksumException, NotFoundException {
      int[] counters = this.counters;
      Arrays.fill(counters, 0);
      StringBuilder result = this.decodedChars;
      result.setLength(0);
      int end = row.size;
      // Scanning begins at the first black module, so counters[0] always measures a bar.
      int rowOffset = row.nextSet(0);
      int patternLength = counters.length;
      boolean isWhite = false;
      int counterPosition = 0;
      int patternStart = rowOffset;

      // Counts run lengths. When the colour changes, the next counter starts, and once all nine
      // are full the window is tested for the start pattern.
      for(; rowOffset < end; ++rowOffset) {
         if(row.get(rowOffset) != isWhite) {
            ++counters[counterPosition];
         } else {
            if(counterPosition == patternLength - 1) {
               // The start pattern only counts if the area before it, half the pattern's width
               // long, is all white. For example, with patternStart 100 and rowOffset 140, modules
               // 80 to 100 must be clear.
               if(toPatternMask(counters) == ASTERISK_ENCODING && row.isRangeClear(Math.max(0, patternStart - (rowOffset - patternStart) / 2), patternStart)) {
                  int[] startRange = new int[]{patternStart, rowOffset};
                  int nextStart = row.nextSet(startRange[1]);
                  int rowEnd = row.size;

                  while(true) {
                     recordPattern(nextStart, row, counters);
                     int pattern = toPatternMask(counters);
                     // Any element group that does not form a valid pattern ends the decode at
                     // once.
                     if(pattern < 0) {
                        throw NotFoundException.getNotFoundInstance();
                     }

                     int index = 0;
                     char decodedChar;
                     while(true) {
                        // When none of the 43 encodings matches, the only other pattern accepted
                        // is the start/stop asterisk.
                        if(index >= 43) {
                           if(pattern != ASTERISK_ENCODING) {
                              throw NotFoundException.getNotFoundInstance();
                           }
                           decodedChar = '*';
                           break;
                        }
                        if(CHARACTER_ENCODINGS[index] == pattern) {
                           decodedChar = ALPHABET_STRING.charAt(index);
                           break;
                        }
                        ++index;
                     }

                     result.append(decodedChar);
                     int length = counters.length;
                     int patternEnd = nextStart;
                     // Adding up the nine widths gives the position just past this character,
                     // which is where the search for the next bar begins.
                     for(int i = 0; i < length; ++i) {
                        patternEnd += counters[i];
                     }

                     int following = row.nextSet(patternEnd);
                     if(decodedChar == '*') {
                        // The stop asterisk itself is not part of the decoded text.
                        result.setLength(result.length() - 1);
                        int lastPatternSize = 0;
                        for(int counter : counters) {
                           lastPatternSize += counter;
                        }

                        // The gap after the stop pattern must be at least half the stop pattern's
                        // width, unless the row ends right there. For example, a 40-module stop
                        // followed by a 15-module gap gives 30 < 40, so no barcode is reported.
                        if(following != rowEnd && (following - nextStart - lastPatternSize) * 2 < lastPatternSize) {
                           throw NotFoundException.getNotFoundInstance();
                        }

                        if(this.usingCheckDigit) {
                           int max = result.length() - 1;
                           int total = 0;

                           // Sums the alphabet indices of every character except the last. For
                           // "AB" the sum is 10 + 11 = 21, so the last character must be 'L', and
                           // it is removed on success.
                           for(int i = 0; i < max; ++i) {
                              total += ALPHABET_STRING.indexOf(result.charAt(i));
                           }

                           if(result.charAt(max) != ALPHABET_STRING.charAt(total % 43)) {
                              throw ChecksumException.getChecksumInstance();
                           }

                           result.setLength(max);
                        }

                        if(result.length() == 0) {
                           throw NotFoundException.getNotFoundInstance();
                        }

                        String resultString = result.toString();
                        // The left point is the middle of the start pattern and the right point is
                        // the middle of the stop pattern, both on this row.
                        float left = (float)(startRange[1] + startRange[0]) / 2.0F;
                        DecodePoint[] points = new DecodePoint[2];
                        float y = (float)rowNumber;
                        points[0] = new DecodePoint(left, y);
                        points[1] = new DecodePoint((float)lastPatternSize / 2.0F + (float)nextStart, y);
                        Result decodeResult = new Result(resultString, null, points, BarcodeFormat.CODE_39);
                        decodeResult.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]A0");
                        return decodeResult;
                     }

                     nextStart = following;
                  }
               }

               // No start pattern was found here, so the window slides by one bar and one space.
               // patternStart moves past the first two widths, seven counters shift left by two,
               // the last two are cleared, and counting resumes in slot 7.
               patternStart += counters[0] + counters[1];
               int last = counterPosition - 1;
               System.arraycopy(counters, 2, counters, 0, last);
               counters[last] = 0;
               counters[counterPosition] = 0;
               --counterPosition;
            } else {
               ++counterPosition;
            }

            counters[counterPosition] = 1;
            isWhite = !isWhite;
         }
      }

      throw NotFoundException.getNotFoundInstance();
   }

   // bit mask of the wide bars and spaces, or -1 when the counters do not hold exactly three wide elements
   public static int toPatternMask(int[] counters) {
      int numCounters = counters.length;
      int index = 0;
      int maxNarrowCounter = 0;

      while(true) {
         int minCounter = Integer.MAX_VALUE;
         for(int counter : counters) {
            if(counter < minCounter && counter > maxNarrowCounter) {
               minCounter = counter;
            }
         }

         int wideCounters = 0;
         int pattern = 0;
         int totalWideCountersWidth = 0;

         for(int i = 0; i < numCounters; ++i) {
            int counter = counters[i];
            if(counter > minCounter) {
               pattern |= 1 << numCounters - 1 - i;
               ++wideCounters;
               totalWideCountersWidth += counter;
            }
         }

         if(wideCounters == 3) {
            for(; index < numCounters && wideCounters > 0; ++index) {
               int counter = counters[index];
               if(counter > minCounter) {
                  --wideCounters;
                  if(counter * 2 >= totalWideCountersWidth) {
                     return -1;
                  }
               }
            }

            return pattern;
         }

         if(wideCounters <= 3) {
            return -1;
         }

         maxNarrowCounter = minCounter;
      }
   }

   static {
      // Holds 43 masks, one for each position in ALPHABET_STRING.
      CHARACTER_ENCODINGS = new int[]{52, 289, 97, 352, 49, 304, 112, 37, 292, 100, 265, 73, 328, 25, 280, 88, 13, 268, 76, 28, 259, 67, 322, 19, 274, 82, 7, 262, 70, 22, 385, 193, 448, 145, 400, 208, 133, 388, 196, 168, 162, 138, 42};
   }
}

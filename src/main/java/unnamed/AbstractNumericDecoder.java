/*
 * Reads a bit field from the general decoder's shared bit data and lets a subclass append a code
 * for the raw value. It then appends the subclass-transformed value padded with leading zeros.
 */
package unnamed;

public abstract class AbstractNumericDecoder extends ExpandedDecoder {
    public abstract void appendCode(StringBuilder builder, int value);

    public abstract int transformValue(int value);

    public final void appendPaddedValue(StringBuilder builder, int start, int bitCount) {
        int value = com.google.zxing.oned.rss.expanded.decoders.b.c(start, bitCount,
                ((com.google.zxing.oned.rss.expanded.decoders.b) generalDecoder).a);
        appendCode(builder, value);
        int transformed = transformValue(value);
        int divisor = 100000;
        // pads the value with leading zeros to six digits
        for (int digit = 0; digit < 5; digit++) {
            // Example: a transformed value of 42 appends a zero for each of the divisors 100000,
            // 10000, 1000 and 100. It stops adding zeros at 10, giving 000042; a transformed 0
            // gives five zeros followed by 0.
            if (transformed / divisor == 0) {
                builder.append('0');
            }
            divisor /= 10;
        }
        builder.append(transformed);
    }

    public AbstractNumericDecoder(ScanContext informationText) {
        super(informationText);
    }
}

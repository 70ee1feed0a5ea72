/*
 * Adds coefficients with XOR and multiplies them through field.multiply. Every operation builds a
 * raw result array and passes it through the constructor, which drops leading zeros, so all
 * instances stay normalized.
 */
package unnamed;

/** A polynomial over a GaloisField; coefficients[0] holds the highest-degree term. */
public final class GaloisPoly {

    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        // Leading zeros are skipped but the last entry is always kept. For example, {0, 0, 3, 1}
        // becomes {3, 1} of degree 1, and {0, 0} becomes {0}, the zero polynomial.
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        int[] kept = new int[coefficients.length - first];
        System.arraycopy(coefficients, first, kept, 0, kept.length);
        this.coefficients = kept;
    }

    public int degree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        // Valid only because the constructor leaves a nonzero leading entry for every polynomial
        // other than zero.
        return coefficients[0] == 0;
    }

    public int coefficient(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }

    public int evaluateAt(int a) {
        int result = 0;
        for (int c : coefficients) {
            // Horner's rule from the highest term: each step multiplies the running result by a
            // and adds the next coefficient with XOR.
            result = field.multiply(a, result) ^ c;
        }
        return result;
    }

    public GaloisPoly addOrSubtract(GaloisPoly other) {
        int[] longer = coefficients.length >= other.coefficients.length ? coefficients : other.coefficients;
        int[] shorter = longer == coefficients ? other.coefficients : coefficients;
        int[] sum = longer.clone();
        // The shorter array lines up with the low-degree end. Example: {1, 2, 3} + {5, 6} has
        // offset 1 and gives {1, 2^5, 3^6} = {1, 7, 5}; {1, 2} + {1, 3} gives {0, 1}, which is
        // trimmed to {1}.
        int offset = longer.length - shorter.length;
        for (int i = 0; i < shorter.length; i++) {
            sum[offset + i] ^= shorter[i];
        }
        return new GaloisPoly(field, sum);
    }

    public GaloisPoly times(GaloisPoly other) {
        if (isZero() || other.isZero()) {
            return field.zero;
        }
        int[] product = new int[coefficients.length + other.coefficients.length - 1];
        for (int i = 0; i < coefficients.length; i++) {
            for (int j = 0; j < other.coefficients.length; j++) {
                // Both arrays run highest first, so term i times term j lands at index i + j of
                // the m + n - 1 slots.
                product[i + j] ^= field.multiply(coefficients[i], other.coefficients[j]);
            }
        }
        return new GaloisPoly(field, product);
    }

    public GaloisPoly scale(int scalar) {
        return multiplyByMonomial(0, scalar);
    }

    public GaloisPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.zero;
        }
        // The degree extra trailing slots stay zero, which raises every term by that degree. For
        // example, {3, 1} with degree 2 gives four slots, the last two of them 0.
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GaloisPoly(field, product);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Terms are printed from the highest degree, skipping zeros: {3, 0, 1} gives "3x^2 + 1",
        // and the zero polynomial gives "0".
        for (int d = degree(); d >= 0; d--) {
            int c = coefficient(d);
            if (c != 0) {
                if (sb.length() > 0) {
                    sb.append(" + ");
                }
                sb.append(c);
                if (d > 0) {
                    sb.append("x^").append(d);
                }
            }
        }
        return sb.length() == 0 ? "0" : sb.toString();
    }
}

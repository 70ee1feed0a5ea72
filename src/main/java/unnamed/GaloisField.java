/*
 * Implements finite-field arithmetic on integers below size using exp and log tables that the
 * constructor fills by repeated doubling reduced with the primitive value. Multiplication and
 * inversion then become addition or negation of logarithms modulo size - 1. The static block
 * builds the shared instances, and each one holds its own zero and one polynomials.
 */
package unnamed;

public final class GaloisField {

    public static final GaloisField GF_4096;
    public static final GaloisField GF_1024;
    public static final GaloisField GF_64;
    public static final GaloisField GF_16;
    public static final GaloisField GF_256_BASE0;
    public static final GaloisField GF_256_BASE1;
    public static final GaloisField GF_256_DEFAULT;
    public static final GaloisField GF_64_DEFAULT;
    public final int size;
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly zero;
    public final GaloisPoly one;
    public final int primitive;
    public final int generatorBase;

    static {
        GF_4096 = new GaloisField(4201, 4096, 1);
        GF_1024 = new GaloisField(1033, 1024, 1);
        GF_64 = new GaloisField(67, 64, 1);
        GF_16 = new GaloisField(19, 16, 1);
        GF_256_BASE0 = new GaloisField(285, 256, 0);
        GF_256_BASE1 = new GaloisField(301, 256, 1);
        // Both defaults alias existing instances rather than building new fields.
        GF_256_DEFAULT = GF_256_BASE1;
        GF_64_DEFAULT = GF_64;
    }

    public GaloisField(int primitive, int size, int b) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = b;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x *= 2;
            if (x >= size) {
                // On overflow the value is XORed with primitive and masked to the field width; for
                // GF_16 (19, 16) the sequence 1, 2, 4, 8 reaches 16, which becomes 3.
                x = (x ^ primitive) & (size - 1);
            }
        }

        // Logs are recorded only for exponents 0 to size - 2.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }

        zero = new GaloisPoly(this, new int[]{0});
        one = new GaloisPoly(this, new int[]{1});
    }

    public final GaloisPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        // A zero coefficient returns the shared zero regardless of degree; otherwise the
        // coefficient sits at index 0, followed by degree zeros.
        if (coefficient == 0) {
            return zero;
        } else {
            int[] res = new int[degree + 1];
            res[0] = coefficient;
            return new GaloisPoly(this, res);
        }
    }


    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // Computes exp(size - 1 - log a); in GF_16, log 2 = 1, so the result is expTable[14].
        return expTable[size - logTable[a] - 1];
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }

        // The sum of logs wraps at size - 1; in GF_16, multiply(2, 8) is expTable[1 + 3] = 3.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }


    @Override
    public final String toString() {
        return StringHelper.finish(new StringBuilder("GF(0x")
                .append(Integer.toHexString(primitive)).append(','),
                size, ')');
    }
}

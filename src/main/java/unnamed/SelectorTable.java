package unnamed;

/**
 * Passes all eight constructor arguments unchanged to SelectorTableBase and fixes the table at ten
 * symbols.
 */
public final class SelectorTable extends SelectorTableBase {

        public SelectorTable(
                       boolean wasFinalIsSeen,
                       int xIndexLimit,
                       int xRawInputLength,
                       int xFreeCodeBegin,
                       int yFreeCodeBegin,
                       int zIndex,
                       int xExtRawLength,
                       int inputEndingCode
        ) {
            super(wasFinalIsSeen, xIndexLimit, xRawInputLength, xFreeCodeBegin, yFreeCodeBegin, zIndex, xExtRawLength, inputEndingCode);
        }

        @Override
        public final int getSymbolCount() {
            return 10;
        }

        @Override
        public final int getCodeForIndex(int i) {
            // Indices up to 8, negative ones included, map to 156 and all others to 155, so
            // symbols 0 to 8 share one code and symbol 9 gets the other.
            return (i <= 8) ? 156 : 155;
        }
    }

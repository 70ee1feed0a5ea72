/*
 * Collects stack frame properties and builds a StackFrame only when every required one is present,
 * otherwise naming the missing ones in an IllegalStateException.
 */
package unnamed;

public final class StackFrameBuilder {
    public long pc;
    public String symbol;
    public String file;
    public long offset;
    public int importance;
    // bit 1: pc, bit 2: offset, bit 4: importance
    public byte initBits;

    public StackFrameBuilder() {
        super();
    }

    public final StackFrame build() {
        // 7 means all three primitive bits are set. symbol is checked separately because null
        // marks it unset, while file may stay null.
        if (this.initBits == 7) {
            if (this.symbol != null) {
                return new StackFrame(this.pc, this.symbol, this.file, this.offset, this.importance);
            }
        }
        StringBuilder builder = new StringBuilder();
        // Example: initBits 5 with symbol set lists only " offset" after the prefix.
        if ((this.initBits & 1) == 0) {
            builder.append(" pc");
        }
        if (this.symbol == null) {
            builder.append(" symbol");
        }
        if ((this.initBits & 2) == 0) {
            builder.append(" offset");
        }
        if ((this.initBits & 4) == 0) {
            builder.append(" importance");
        }
        throw new IllegalStateException(StringUtils2.withPrefix(builder, "Missing required properties:"));
    }
}

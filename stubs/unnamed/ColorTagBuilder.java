// Stand-in for the driving-detection SDK's builder of a Thrift struct: keeps the values the carried codecs read until the struct is made (ColorTagBuilder).
package unnamed;

public final class ColorTagBuilder {
    public Object second;
    public Object first;
    public ColorTagBuilder(int arg0, boolean arg1) {
    }

    public ColorTagValue build() {
        return new ColorTagValue((Long) first, (Byte) second);
    }
}

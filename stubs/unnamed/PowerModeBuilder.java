// Stand-in for the driving-detection SDK's builder of a Thrift struct: keeps the values the carried codecs read until the struct is made (PowerModeBuilder).
package unnamed;

public final class PowerModeBuilder {
    public Object value;
    public PowerModeBuilder(int arg0) {
    }

}

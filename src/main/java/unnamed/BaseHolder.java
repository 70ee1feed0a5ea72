package unnamed;

/**
 * Base of the holder classes (written from callers: ValueHolder and DefaultBaseHolder pass it an
 * int, which it keeps as kind).
 */
public class BaseHolder {
    public final int kind;

    public BaseHolder(int kind) {
        this.kind = kind;
    }
}

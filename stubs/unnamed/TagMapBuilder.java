// Stand-in for the driving-detection SDK builder of the Thrift struct TagMapVariant (a field of the Detail union); the int is the caller's builder kind.
package unnamed;

import java.util.Map;

public final class TagMapBuilder {
    public final int kind;
    public Map entries;

    public TagMapBuilder(int kind) {
        this.kind = kind;
    }
}

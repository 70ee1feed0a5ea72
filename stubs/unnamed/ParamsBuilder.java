// Stand-in for the driving-detection SDK's builder of KeyedParams (a sensor start request): its tag and its attributes.
package unnamed;

import java.util.HashMap;

public final class ParamsBuilder {
    private String tag;
    private final HashMap attributes = new HashMap();

    public ParamsBuilder(String tag) {
        this.tag = tag;
    }

    public static String tagOf(ParamsBuilder builder) {
        return builder.tag;
    }

    public static HashMap attributesOf(ParamsBuilder builder) {
        return builder.attributes;
    }
}

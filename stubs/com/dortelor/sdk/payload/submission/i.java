// Stand-in for the driving-detection SDK's payload-submission check (R8 name i): c tells whether a payload of the data type key may be sent; keys it was given as withheld are refused.
package com.dortelor.sdk.payload.submission;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class i {
    private final Set<String> withheld;

    public i(String... withheldKeys) {
        this.withheld = new HashSet<>(Arrays.asList(withheldKeys));
    }

    public boolean c(String key) {
        return !withheld.contains(key);
    }
}

/*
 * Filename filter whose filterType picks which prefix a file name must have in order to be
 * accepted.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashlyticsFileFilter implements FilenameFilter {
    public final int filterType;

    public CrashlyticsFileFilter(int i) {
        this.filterType = i;
    }

    @Override
    public final boolean accept(File file, String str) {
        switch (this.filterType) {
            case 0:
                return str.startsWith("aqs.");
            case 1:
                return str.startsWith(".ae");
            case 2:
                return str.startsWith("event");
            // Every other type accepts names such as "event1" but rejects "event1_".
            default:
                return str.startsWith("event") && !str.endsWith("_");
        }
    }
}

/*
 * Identifies an artifact by group, name and a "major.minor" version, and precomputes the id
 * "group.name.major.minor" that alone decides equality and hashing. For example, group "g", name
 * "n", major 1 and minor 2 give "g.n.1.2".
 */
package unnamed;

import java.io.File;

public class VersionedId {
    private final File file;
    private final String group;
    private final String name;
    private final String version;
    private final int major;
    private final int minor;
    private final String id;

    public VersionedId(File file, String group, String name, int major, int minor) {
        this.file = file;
        this.group = group;
        this.name = name;
        this.version = major + "." + minor;
        this.major = major;
        this.minor = minor;
        // computeId reads version, so version must be assigned before this line.
        this.id = computeId();
    }

    public final File getFile() {
        return this.file;
    }

    public final String getName() {
        return this.name;
    }

    public final String computeId() {
        return this.group + "." + this.name + "." + this.version;
    }

    public final int getMajor() {
        return this.major;
    }

    public final int getMinor() {
        return this.minor;
    }

    /**
     * Equality needs the exact same class and id, and the file is ignored. Because the parts are
     * joined with dots, group "a.b" with name "c" equals group "a" with name "b.c".
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VersionedId that = (VersionedId) obj;
        return this.id.equals(that.id);
    }

    public final String getGroup() {
        return this.group;
    }

    public final String getVersion() {
        return this.version;
    }

    public final int hashCode() {
        return this.id.hashCode();
    }
}

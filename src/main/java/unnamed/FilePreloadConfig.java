package unnamed;

/** File preload configuration with a fixed number of parallel downloads (4). */
public final class FilePreloadConfig {

    @Override
    public final boolean equals(Object object) {
        // There is no state, so all instances are equal.
        if (this == object) return true;
        if (!(object instanceof FilePreloadConfig)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, because every instance hashes the same constant.
        return Integer.hashCode(4);
    }

    @Override
    public final String toString() {
        return "FilePreloadConfig(parallelDownloads=" + 4 + ')';
    }
}

/*
 * Immutable value that records a native library's build id for one CPU architecture. Equality,
 * hashing and the text form are all based on arch, libraryName and buildId.
 */
package unnamed;

public final class ArchBuildIdMapping extends CrashReport
{
    public final String arch;
    public final String buildId;
    public final String libraryName;
    
    public ArchBuildIdMapping( final String arch,  final String libraryName,  final String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    @Override
    public final boolean equals( final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ArchBuildIdMapping)) {
            return false;
        }
        // The cast passes through CrashReport before reaching ArchBuildIdMapping. All three fields
        // must be non-null, because equals is called on each of them.
        final CrashReport crashReport = (CrashReport)o;
        final ArchBuildIdMapping mapping  = (ArchBuildIdMapping)crashReport;
        return this.arch.equals(mapping.arch) && this.libraryName.equals(mapping.libraryName) && this.buildId.equals(mapping.buildId);
    }
    
    @Override
    public final int hashCode() {
        // Each field hash is xored in and multiplied by 1000003 in the fixed order arch,
        // libraryName, buildId. This matches the fields equals compares, so equal mappings hash
        // alike.
        return ((this.arch.hashCode() ^ 0xF4243) * 1000003 ^ this.libraryName.hashCode()) * 1000003 ^ this.buildId.hashCode();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("BuildIdMappingForArch{arch=");
        sb.append(this.arch);
        sb.append(", libraryName=");
        sb.append(this.libraryName);
        sb.append(", buildId=");
        sb.append(this.buildId);
        sb.append("}");
        return sb.toString();
    }
}

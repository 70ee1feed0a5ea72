/*
 * Gathers four process properties in public fields and builds a ProcessInfo from them only when
 * every one is set. Otherwise it throws with the names of those still missing.
 */
package unnamed;

public final class ProcessInfoBuilder {
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;
    // bits 1, 2 and 4 mark pid, importance and defaultProcess as set
    public byte initBits;

    /**
     * Succeeds only when initBits is exactly 7 and a name is present. For example, initBits 5 with
     * a name fails only the importance check, so only " importance" is listed.
     */
    public final ProcessInfo build() {
        if(this.initBits == 7 && this.processName != null) {
            return new ProcessInfo(this.processName, this.pid, this.importance, this.defaultProcess);
        }

        StringBuilder missing = new StringBuilder();
        if(this.processName == null) {
            missing.append(" processName");
        }

        if((this.initBits & 1) == 0) {
            missing.append(" pid");
        }

        if((this.initBits & 2) == 0) {
            missing.append(" importance");
        }

        if((this.initBits & 4) == 0) {
            missing.append(" defaultProcess");
        }

        throw new IllegalStateException(StringUtils2.prependText(missing, "Missing required properties:"));
    }
}

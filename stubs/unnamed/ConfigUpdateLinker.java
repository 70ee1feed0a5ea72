// Stand-in for the driving-detection SDK's linker that links the user again after a configuration update: the logger it reports the outcome to.
package unnamed;

public class ConfigUpdateLinker {
    private final TaggedFileLogger logger;

    public ConfigUpdateLinker(TaggedFileLogger logger) {
        this.logger = logger;
    }

    public static TaggedFileLogger getLogger(ConfigUpdateLinker linker) {
        return linker.logger;
    }
}

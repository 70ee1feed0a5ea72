package unnamed;

/**
 * Fired once to run its action (MetadataSource hands its screen event to the coordinator).
 */
public interface Trigger {
    void fire();
}

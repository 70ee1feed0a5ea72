// Stand-in for the driving-detection SDK's heartbeat task: when its timer fires it stores the time of the last heartbeat and posts a heartbeat event of its level on the bus.
package unnamed;

public class ValueOwner {
    private final EventBus bus;
    private final ModeStore modeStore;
    private final Clock clock;
    private final byte tagByte;
    private final LoadTask<Long> loadTask = new LoadTask<Long>() {
        @Override
        public Long create() {
            return null;
        }
    };
    private boolean running;

    public ValueOwner(EventBus bus, ModeStore modeStore, Clock clock, byte tagByte) {
        this.bus = bus;
        this.modeStore = modeStore;
        this.clock = clock;
        this.tagByte = tagByte;
    }

    public static EventBus getBus(ValueOwner owner) {
        return owner.bus;
    }

    // The time of the last heartbeat; null before the first.
    public static LoadTask<Long> getLoadTask(ValueOwner owner) {
        return owner.loadTask;
    }

    public static Clock getClock(ValueOwner owner) {
        return owner.clock;
    }

    public static ModeStore getModeStore(ValueOwner owner) {
        return owner.modeStore;
    }

    public static byte getTagByte(ValueOwner owner) {
        return owner.tagByte;
    }

    public synchronized void setRunning(boolean running) {
        this.running = running;
    }
}

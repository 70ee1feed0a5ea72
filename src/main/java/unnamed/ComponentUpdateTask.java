package unnamed;

/** A library component's update call (kind 8 of MultiTaskRunnable); no constructor call in the app. */
public final class ComponentUpdateTask implements Runnable {
    public final int taskType;
    public final Object payload;

    public ComponentUpdateTask(Object obj, int i) {
        this.taskType = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 8:
                ((UpdatableComponent) this.payload).update();
                return;
        }
    }
}

package unnamed;

/** ExoPlayer's styled player control view update (kind 10 of MultiTaskRunnable); no constructor call in the app. */
public final class PlayerControlViewTask implements Runnable {
    public final int taskType;
    public final Object payload;

    public PlayerControlViewTask(Object obj, int i) {
        this.taskType = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 10:
                ((uu4) this.payload).o();
                return;
        }
    }
}

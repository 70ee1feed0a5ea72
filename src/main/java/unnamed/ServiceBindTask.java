/*
 * Runs one step chosen by taskType. Type 17 completes a bind request's task with a null result, 18
 * puts a new ShareEtaHolder of kind 18 for the service worker on its TaskQueue, and any other
 * value does nothing.
 */
package unnamed;

/** The service bind and queue steps of Firebase's in-app service connection (kinds 17 and 18 of MultiTaskRunnable). */
public final class ServiceBindTask implements Runnable {
    public final int taskType;
    public final Object payload;

    public ServiceBindTask(Object obj, int i) {
        this.taskType = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 17:
                ServiceBindRequest bindRequest = (ServiceBindRequest) this.payload;
                bindRequest.intent.getAction();
                // trySetResult leaves a task that is already complete unchanged.
                bindRequest.taskSource.trySetResult(null);
                return;
            case 18:
                ServiceWorker serviceWorker = (ServiceWorker) this.payload;
                serviceWorker.getClass();
                ((TaskQueue) serviceWorker.queue).enqueue(new ShareEtaHolder(serviceWorker, 18));
                return;
        }
    }
}

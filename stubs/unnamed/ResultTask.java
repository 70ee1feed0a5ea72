// Stand-in for the driving-detection SDK's background task that computes one result (submitted to an executor as a Callable).
package unnamed;

import java.util.concurrent.Callable;

public abstract class ResultTask<T> implements Callable<T> {
    @Override
    public abstract T call();
}

// Stand-in for the driving-detection SDK's queued action type (an R8-renamed Runnable): one unit of SDK work.
package unnamed;

public interface SdkAction extends Runnable {
    default void execute() {
        run();
    }

    @Override
    default void run() {
        execute();
    }
}

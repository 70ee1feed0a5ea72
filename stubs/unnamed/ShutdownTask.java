// Stand-in for the driving-detection SDK's internal shutdown task type.
package unnamed;

public interface ShutdownTask extends Runnable {
}

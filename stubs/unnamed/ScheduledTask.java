// Stand-in for the driving-detection SDK's scheduled task type: a task the SDK's task manager starts and stops.
package unnamed;

public interface ScheduledTask {
}

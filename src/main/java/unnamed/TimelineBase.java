/*
 * Abstract task carrying a start time in milliseconds; subclasses supply execute.
 */
package unnamed;

public abstract class TimelineBase extends BaseTask2
{
    public long startTimeMillis;
    
    public abstract void execute();
}

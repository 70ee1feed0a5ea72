/*
 * Abstract Task3 implementation whose subclasses provide the execute body.
 */
package unnamed;

public abstract class BaseTask implements Task3 {
    public abstract void execute();
}

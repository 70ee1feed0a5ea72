/*
 * Subtype of BaseTaskListener that adds no methods of its own.
 */
package unnamed;

public interface TaskListener2 extends BaseTaskListener {}

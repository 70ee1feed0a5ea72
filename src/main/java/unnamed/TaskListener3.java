/*
 * A ResourceRef subtype that declares no members of its own.
 */
package unnamed;

public interface TaskListener3 extends ResourceRef {}

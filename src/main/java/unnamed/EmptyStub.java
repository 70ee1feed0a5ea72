/*
 * An empty class; both constructors do nothing with their input.
 */
package unnamed;

public class EmptyStub {
    public EmptyStub() {
    }

    public EmptyStub(int i) {
    }

}

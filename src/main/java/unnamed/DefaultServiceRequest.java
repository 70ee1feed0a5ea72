/*
 * Both constructors call the parent with 0; the int argument is ignored.
 */
package unnamed;

public class DefaultServiceRequest extends FlowBuilder {

    public DefaultServiceRequest() {
        super(0);
    }

    public DefaultServiceRequest(int i) {
        super(0);
    }
}

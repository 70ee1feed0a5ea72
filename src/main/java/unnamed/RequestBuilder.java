package unnamed;

public interface RequestBuilder {

    /**
     * Builds a response from the given request.
     */
    Response2 build(Request request);
}

/*
 * Builder base for a JSON service client. Every setter delegates to ClientBuilder and returns this
 * as ServiceClientBase, so a chain of calls keeps this type rather than falling back to
 * ClientBuilder. The object parser is narrowed to JsonBodyParser, and the JSON codec is reached
 * through that parser.
 */
package unnamed;

public abstract class ServiceClientBase extends ClientBuilder {

    public ServiceClientBase(Transport httpTransport, String rootUrl, JsonBodyParser objectParser, RequestInitializer httpRequestInitializer) {
        super(httpTransport, rootUrl, objectParser, httpRequestInitializer);
    }

    @Override // unnamed.ClientBuilder
    public ServiceClientBase setGoogleClientRequestInitializer(ClientRequestInitializer googleClientRequestInitializer) {
        // Covariant return: the effect is the same as the base setter, but the result is typed as
        // ServiceClientBase so the chain can continue with this class's methods.
        super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
        return this;
    }

    @Override // unnamed.ClientBuilder
    public ServiceClientBase setHttpRequestInitializer(RequestInitializer httpRequestInitializer) {
        super.setHttpRequestInitializer(httpRequestInitializer);
        return this;
    }

    @Override // unnamed.ClientBuilder
    public ServiceClientBase setApplicationName(String applicationName) {
        super.setApplicationName(applicationName);
        return this;
    }

    @Override // unnamed.ClientBuilder
    public ServiceClientBase setSuppressPatternChecks(boolean suppressPatternChecks) {
        super.setSuppressPatternChecks(suppressPatternChecks);
        return this;
    }

    @Override // unnamed.ClientBuilder
    public ServiceClientBase setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
        super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
        return this;
    }

    @Override // unnamed.ClientBuilder
    public ServiceClientBase setRootUrl(String rootUrl) {
        super.setRootUrl(rootUrl);
        return this;
    }

    @Override // unnamed.ClientBuilder
    public ServiceClientBase setServicePath(String servicePath) {
        super.setServicePath(servicePath);
        return this;
    }

    /**
     * Reaches the codec through the narrowed object parser, so this works only while that parser
     * is a JsonBodyParser.
     */
    public final JsonCodec getJsonFactory() {
        JsonBodyParser objectParser = getObjectParser();
        return objectParser.jsonFactory;
    }

    @Override // unnamed.ClientBuilder
    public final JsonBodyParser getObjectParser() {
        // The cast narrows the base class's parser. A parser of any other type makes this throw
        // ClassCastException.
        return (JsonBodyParser) super.getObjectParser();
    }
}

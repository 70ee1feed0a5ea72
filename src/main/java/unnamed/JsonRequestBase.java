/*
 * Request initializer that first runs the base initialization and then a JSON-specific step that
 * subclasses supply. Every request passed to initialize must be a JsonClientRequest, or the cast
 * throws ClassCastException.
 */
package unnamed;

import java.io.IOException;

public abstract class JsonRequestBase extends RequestInitializerBase {

  public JsonRequestBase(RequestInitializerBuilder requestFactory) {
    super(requestFactory);
  }

  public JsonRequestBase(String s, String part2) {
    super(s, part2);
  }


  @Override
  public final void initialize(ClientRequest httpRequest) throws IOException {
    super.initialize(httpRequest);
    initializeJsonRequest((JsonClientRequest) httpRequest);
  }

  public abstract void initializeJsonRequest(JsonClientRequest jsonHttpRequest);

}

/*
 * Parses a JSON stream into an instance of a given class. When wrapper keys are configured, it
 * first skips ahead to one of them, so the value under that key is parsed instead of the whole
 * document.
 */
package unnamed;

import com.google.api.client.json.JsonToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;

public final class WrappedJsonParser implements StreamObjectParser {

  /** JSON factory. */
  public final JsonFactoryBase jsonFactory;

  /** Set of wrapper keys. */
  public final HashSet<String> wrapperKeys;

  /** @param builder JSON object parser builder */
  public WrappedJsonParser(ProductsCallback builder) {
    this.jsonFactory = (JsonFactoryBase) builder.factory;
    // Copies the builder's keys, so later changes to the builder's collection do not affect this
    // parser.
    this.wrapperKeys = new HashSet<String>((Collection<? extends String>) builder.wrapperKeys);
  }

  @SuppressWarnings("unchecked")
  public final <T> T parse(InputStream content, Charset charset, Class<T> dataClass)
      throws IOException {
    StreamingJsonFactory parser = (StreamingJsonFactory) jsonFactory;
    // A null charset falls back to UTF-8.
    StreamingJsonParser jp = charset == null
        ? new StreamingJsonParser(parser, new JsonStreamReader(new InputStreamReader(content, StandardCharsets.UTF_8)))
        : new StreamingJsonParser(parser, new JsonStreamReader(new InputStreamReader(content, charset)));
    HashSet<String> wrapperKeys2 = wrapperKeys;
    if (!wrapperKeys2.isEmpty()) {
      try {
        // Fails when no wrapper key is found or when the parser sits at the end of an object.
        StringUtils2.checkArgument(jp.skipToKey(wrapperKeys2) != null && jp.currentToken != JsonToken.END_OBJECT,
            "wrapper key(s) not found: %s", wrapperKeys2);
      } catch (Throwable e) {
        // Closes the parser before rethrowing, so a failed lookup does not leave it open.
        jp.close();
        throw e;
      }
    }
    return (T) jp.parse(dataClass, true);
  }

}

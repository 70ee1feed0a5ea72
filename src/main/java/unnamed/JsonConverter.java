package unnamed;

/**
 * The JSON helper under the name some screens use; see JsonParser.
 */
public class JsonConverter extends JsonParser {
}

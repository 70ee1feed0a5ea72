package unnamed;

import org.json.JSONException;

/**
 * Classes can implement this interface to indicate the behavior of the json conversion.
 */
public interface JsonReadable {

  /**
   * Returns this object as JSON text. JSONException signals a failed conversion.
   */
  String toJsonString() throws JSONException;
}
